/*
 * Gives activities a login gate. processWithLogin reads the current user once from userViewModel
 * and passes it to a callback, or, when there is none, passes null and opens LoginActivity for a
 * result. The same stored callback is then called a second time from onActivityResult with the
 * user that login returned, so callers should expect a null call followed by a non-null one. The
 * callback lives in a field between the two calls and is cleared in onDestroy.
 */
package com.qt300061.village.ui.base

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.inject.Injectable
import app.livedata.observeOnce
import app.util2.Navigator
import app.factory.UserViewModel
import app.data.model.LogHelper.Logger
import com.qt300061.village.bean.User
import com.qt300061.village.ui.user.LoginActivity
import javax.inject.Inject

open class AppAuthBaseActivity : AppBaseActivity(), Injectable {
    var loginCallback: ((User?) -> Unit)? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val userViewModel: UserViewModel by viewModels { viewModelFactory }

    fun startLogin() {
        val intent = Intent(this, LoginActivity::class.java)
            .putExtra("from_auth", true)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task forward and
        // finishes the activities above it, rather than stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        Navigator.startActivityForResult(this, intent, REQUEST_CODE_LOGIN)
    }

    fun processWithLogin(loginCallback: (User?) -> Unit) {
        this.loginCallback = loginCallback
        Logger.log(activityName, "processWithLogin called.")
        val observer = Observer<User> { user ->
            if (null != user) {
                // Removes every observer this activity holds on currentUser, not only this one, so
                // a later emission cannot call the callback again.
                userViewModel.currentUser.removeObservers(this@AppAuthBaseActivity)
                loginCallback(user)

                Logger.log(activityName, "processWithLogin already login.")
            } else {
                loginCallback(null)
                startLogin()

                Logger.log(activityName, "processWithLogin not login.")
            }
        }
        userViewModel.currentUser.observeOnce(this, observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK with request code 1 reaches the callback, so a cancelled login gives no
        // second call. The user comes from the intent_user parcelable extra and is null if that
        // extra is absent.
        if (Activity.RESULT_OK == resultCode
            && requestCode == REQUEST_CODE_LOGIN) {
            loginCallback?.invoke(data?.getParcelableExtra("intent_user"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a login result arriving after destruction calls nothing, and so the
        // lambda, which may capture this activity, is released.
        this.loginCallback = null
    }

    companion object {
        private const val REQUEST_CODE_LOGIN = 1
    }
}
