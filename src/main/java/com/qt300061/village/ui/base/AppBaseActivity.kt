/*
 * Base activity that manages the action bar title, status bar styling, a loading HUD, the
 * version-update dialog and Umeng session tracking, and supplies the Dagger injector for its
 * fragments. In onPostCreate, updateActionBar replaces the action bar content with a custom
 * TextView and keeps it as titleView. setTitleText writes to that view once it exists, or to a
 * title_tv view in the layout before then. In both cases it stores the value in titleValue, so the
 * custom view can pick it up later. Subclasses control all of this through isActionBarVisible,
 * shouldShowHomeAsUp and getTitleText.
 */
package com.qt300061.village.ui.base

import android.annotation.TargetApi
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.data.model.LogHelper.Logger
import app.ui.base.BaseActivity
import app.util.UiHelper
import com.kaopiz.kprogresshud.KProgressHUD
import com.qt300061.village.R
import com.qt300061.village.bean.VersionInfo
import com.qt300061.village.ui.common.VersionUpdateFragment
import com.umeng.analytics.MobclickAgent
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

open class AppBaseActivity : BaseActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    var loadingDialog: KProgressHUD? = null

    private var titleView: TextView? = null

    /**
     * Kept apart from the view so that a title set before onPostCreate survives until
     * updateActionBar builds the custom view and reads it through getTitleText.
     */
    var titleValue: String? = null
        private set
    open fun getTitleText(): String? = titleValue

    fun setTitleText(value: String?) {
        titleView?.text = value
        if (titleView == null) {
            // no custom action bar view, fall back to the layout's own title view
            findViewById<TextView>(R.id.title_tv)?.text = value
        }
        titleValue = value
    }

    /**
     * True on devices that navigate with a directional pad; on those devices the immersive styling
     * below is skipped entirely.
     */
    fun isDpadNavigation(): Boolean {
        return resources.configuration.navigation == Configuration.NAVIGATION_DPAD
    }

    fun applyImmersiveStatusBar() {
        if (isDpadNavigation()) {
            return
        }

        // On Lollipop and newer, the translucent flag set here is cleared again just below and
        // replaced by a transparent bar colour with content drawn underneath it. Only KitKat ends
        // up with a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setImmersiveFlag(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    open val activityName: String
        get() = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The up arrow closes this activity rather than navigating to a declared parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Paired with MobclickAgent.onResume so that Umeng measures the time this activity spends in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateActionBar()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * By default the up arrow is shown exactly when the action bar is shown.
     */
    open fun shouldShowHomeAsUp(): Boolean = isActionBarVisible()

    fun showHomeAsUp(enable: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enable)
    }

    /**
     * The message is only logged; the user always sees the generic system_error string.
     */
    fun handleHttpError(msg: String) {
        Logger.log(TAG, "processHttpError ${msg}")
        UiHelper.showToast(this, getString(R.string.system_error))
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS with a bitwise OR or AND-NOT on the window
     * attributes, leaving other flags alone, and writes them back so the window applies the
     * change.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setImmersiveFlag(on: Boolean) {
        val lp = window.attributes

        if (on) {
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        } else {
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }

        window.attributes = lp
    }

    open fun isActionBarVisible(): Boolean = true

    /**
     * Runs from onPostCreate, after the subclass has set its content view, and does nothing when
     * the theme provides no action bar.
     */
    fun updateActionBar() {
        supportActionBar?.let {
            if (!isActionBarVisible()) {
                it.hide()
                return
            }

            it.show()
            // setDisplayOptions replaces every option with DISPLAY_SHOW_CUSTOM, which drops the
            // default title and logo. The next call then adds only the up arrow, if enabled.
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            showHomeAsUp(shouldShowHomeAsUp())

            supportActionBar?.setCustomView(R.layout.actionbar_layout)
            (supportActionBar?.customView as TextView?)?.run {
                text = getTitleText()
                this@AppBaseActivity.titleView = this
            }
        }
    }

    fun showLoadingDialog(msg: String? = null) {
        // Each call builds a fresh HUD and overwrites loadingDialog, so dismissLoadingDialog
        // reaches only the most recent one. setCancellable lets the user close it with back.
        loadingDialog = KProgressHUD.create(this).apply {
            setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            setLabel(msg)
            setCancellable(true)
            setAnimationSpeed(2)
            setDimAmount(0.5f)
        }
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun showVersionUpdate(versionInfo: VersionInfo) {
        VersionUpdateFragment.newInstance(versionInfo).show(supportFragmentManager, "app:VersionUpdateFragment")
    }

    /**
     * Lets Dagger's support-fragment injection find the injector held by this activity.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    companion object {
        private const val TAG = "LocalApplication"
    }
}
