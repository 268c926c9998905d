/*
 * Shows the signed-in user's account details on the account-security screen. When the view model's
 * current user arrives, its token and uniqueNo go to requestLogin, and each successful mineInfo
 * result is bound into the inflated layout while other results are only logged. The view model is
 * created lazily from the injected factory, so injection has to be complete before onCreate first
 * reads it.
 */
package com.qt300061.village.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qt300061.village.R
import com.qt300061.village.ui.base.AppBaseActivity
import javax.inject.Inject
import app.databinding.AccountManageBinding
import app.inject.Injectable
import app.factory.UserViewModel
import app.data.model.LogHelper.Logger
import app.data.model.Status

class AccountManageActivity: AppBaseActivity(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val mUserInfoViewModel: UserViewModel by viewModels {
        viewModelFactory
    }

    override fun getTitleText(): String {
        return getString(R.string.account_security)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dataBinding = AccountManageBinding.inflate(LayoutInflater.from(this))

        setContentView(dataBinding.root)

        // A null current user sends no request.
        mUserInfoViewModel.currentUser.observe(this, Observer {
            it?.apply {
                mUserInfoViewModel.requestLogin(token, uniqueNo)
            }
        })

        mUserInfoViewModel.mineInfo.observe(this, Observer {
            if (Status.SUCCESS == it.status) {
                dataBinding.setUser(it.data)
                // Applies the bound user at once instead of waiting for the next frame.
                dataBinding.executePendingBindings()
            } else {
                Logger.d(activityName, it.message.toString())
            }
        })
    }
}
