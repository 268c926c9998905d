/*
 * Gives fragments the same login gate as the activity version. processWithLogin reads the current
 * user once, tied to the fragment's view lifecycle, and hands it to the callback, or hands null
 * and starts LoginActivity for a result through this fragment. A successful login result then
 * calls the stored callback a second time with the returned user. Unlike the activity version, no
 * observers are removed here when a user is found.
 */
package com.qt300061.village.ui.base

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.viewModels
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

open class AppAuthBaseFragment : AppBaseFragment(), Injectable {
    var loginCallback: ((User?) -> Unit)? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val userViewModel: UserViewModel by viewModels { viewModelFactory }

    fun startLogin() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
            .putExtra("from_auth", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        Navigator.startFragmentForResult(this, intent, REQUEST_CODE_LOGIN)
    }

    /**
     * Call this only while the fragment has a view, because viewLifecycleOwner throws before
     * onCreateView and after onDestroyView.
     */
    fun processWithLogin(loginCallback: (User?) -> Unit) {
        this.loginCallback = loginCallback
        Logger.log(getPageName(), "processWithLogin called.")
        val observer = Observer<User> { user ->
            if (!isAdded) {
                Logger.log(getPageName(), "processWithLogin: Fragment is not added.")
                return@Observer
            }
            if (null != user) {
                loginCallback(user)

                Logger.log(getPageName(), "processWithLogin already login.")
            } else {
                loginCallback(null)
                startLogin()

                Logger.log(getPageName(), "processWithLogin not login.")
            }
        }
        userViewModel.currentUser.observeOnce(viewLifecycleOwner, observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK for request code 1 triggers the second call; any other result leaves the
        // callback untouched.
        if (Activity.RESULT_OK == resultCode
            && requestCode == REQUEST_CODE_LOGIN) {
            loginCallback?.invoke(data?.getParcelableExtra("intent_user"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here means a result delivered after destruction invokes nothing.
        this.loginCallback = null
    }

    companion object {
        private const val REQUEST_CODE_LOGIN = 1
    }
}
