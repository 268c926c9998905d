/*
 * Runs the settings screen for the signed-in area of the app. A logout button is shown or hidden
 * as the current user LiveData changes. The account row opens account management, but only when
 * processWithLogin hands back a user. The about row opens a version-specific web page. Logout asks
 * for confirmation, clears stored users on the disk executor and then opens the login screen.
 */
package com.qt300061.village.ui.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.data.model.AppExecutors
import app.inject.Injectable
import app.util2.Navigator
import app.station.data.WebUrls
import com.qt300061.village.BuildConfig
import com.qt300061.village.R
import com.qt300061.village.ui.base.AppAuthBaseActivity
import com.qt300061.village.widget.AppButton
import javax.inject.Inject

class SettingsActivity : AppAuthBaseActivity(), Injectable {

    /**
     * Injected executors are used only to run clearUsers off the main thread in the logout
     * confirmation.
     */
    @Inject lateinit var mExecutors: AppExecutors

    private fun showConfirmDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirm_logout_title))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    mExecutors.diskIO().execute {
                        userViewModel.clearUsers()
                    }
                    dialog.dismiss()
                    // Logout does not wait for the users to be cleared; the login screen opens
                    // straight after the dialog closes.
                    Navigator.startActivity(this, Intent(this, LoginActivity::class.java))
                }
                .show()
    }

    override fun getTitleText() = this.getString(R.string.settings)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        //用户登录时才显示注销按钮
        userViewModel.currentUser.observe(this, Observer {
            val logoutBtn = findViewById<AppButton>(R.id.logout_btn)

            logoutBtn.visibility = if (it != null) View.VISIBLE else View.GONE
        })

        findViewById<TextView>(R.id.account_tv).setOnClickListener {
            // processWithLogin passes the block a user that may be null, and account management
            // opens only for a non-null one.
            processWithLogin {
                if (it != null) {
                    Navigator.startActivity(this, Intent(this, AccountManageActivity::class.java))
                }
            }
        }

        findViewById<TextView>(R.id.about_tv).setOnClickListener {
            // The URL comes from version_prefix_exp formatted with the build's VERSION_NAME and
            // turned into a full address by WebUrls.buildRelateUrl.
            Navigator.openWebPage(this,
                    WebUrls.buildRelateUrl(getString(R.string.version_prefix_exp, BuildConfig.VERSION_NAME)),
                    getString(R.string.about))
        }

        findViewById<AppButton>(R.id.logout_btn).setOnClickListener { showConfirmDialog() }
    }
}
