/*
 * Hosts three tab screens in one container and checks for a newer release on start. Each tab pairs
 * a label with a fragment factory. Selecting a tab runs one fragment transaction that adds the
 * chosen fragment by tag the first time, and afterwards only shows it while hiding the others. The
 * version check observes loadVersion and compares the server's version with the build's version
 * name through isNewerVersion. It calls showVersionUpdate only when the server's version is
 * higher.
 */
package com.qt300061.village.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.factory.VillageInfoViewModel
import com.google.android.material.tabs.TabLayout
import com.qt300061.village.BuildConfig
import com.qt300061.village.R
import com.qt300061.village.ui.base.AppBaseActivity
import com.qt300061.village.ui.home.HomeFragment
import com.qt300061.village.ui.user.UserFragment
import com.qt300061.village.ui.village.InformationListFragment
import javax.inject.Inject

/**
 * 主页：首页、资讯、我的三个标签；启动时检查新版本
 */
class MainActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val villageInfoViewModel: VillageInfoViewModel by viewModels { viewModelFactory }

    /**
     * The order sets both the tab position and the fragment tag suffix. Each lambda runs only when
     * no fragment with that tag exists yet.
     */
    private val tabs = listOf(
        R.string.tab_home to { HomeFragment() as Fragment },
        R.string.tab_news to { InformationListFragment.newInstance(false) },
        R.string.tab_mine to { UserFragment.newInstance() }
    )

    override fun isActionBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val tabLayout = findViewById<TabLayout>(R.id.main_tabs)
        // Tabs are added unselected, so no tab is selected before the listener below is attached.
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first), false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Because nothing is selected yet, this select fires onTabSelected and so shows the first
        // tab.
        tabLayout.getTabAt(0)?.select()

        villageInfoViewModel.loadVersion().observe(this) { result ->
            val info = result.data?.data?.data ?: return@observe
            if (isNewerVersion(info.version, BuildConfig.VERSION_NAME)) {
                showVersionUpdate(info)
            }
        }
    }

    /**
     * Each tab's fragment is created once and then shown or hidden.
     */
    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, tab ->
            val tag = TAG_TAB + index
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (index == position) {
                if (fragment == null) transaction.add(R.id.main_container, tab.second(), tag)
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    companion object {
        private const val TAG_TAB = "main:tab"

        /**
         * Compares dotted version numbers part by part; a missing part counts as 0.
         */
        fun isNewerVersion(version: String, current: String): Boolean {
            // Parts that are not numbers become 0; for example, "1.2b" gives [1, 0].
            val a = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
            // For "1.10" against "1.9", the lists [1,10] and [1,9] first differ at the second part
            // by +1, so the result is true. "1.2" against "1.2.0" never differs and returns false.
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (diff != 0) return diff > 0
            }
            return false
        }
    }
}
