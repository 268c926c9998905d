/*
 * Signs a user in by mobile number and SMS code, then either opens MainActivity as a fresh task
 * or, when started with the from_auth extra, returns the user to the caller as a result. Button
 * clicks in initViews validate the fields and call requestSmsCode or requestLogin, whose LiveData
 * results are observed against this activity. A countdown on the send-code button limits how
 * quickly codes can be re-requested. A clickable agreement text opens the register protocol or
 * privacy policy page. Pressing home clears stored users on a disk thread before deciding where to
 * go.
 */
package com.qt300061.village.ui.user

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.igexin.sdk.PushManager
import com.qt300061.village.R
import com.qt300061.village.ui.MainActivity
import com.qt300061.village.ui.base.AppBaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import mlxy.countdownbutton.CountdownButton
import app.station.data.WebUrls
import app.util2.Navigator
import app.factory.LoginViewModel
import app.factory.UserViewModel
import app.data.model.AppExecutors
import app.data.model.LogHelper.Logger
import app.data.model.Status
import app.util.PreferenceStore

class LoginActivity: AppBaseActivity() {
    /**
     * Read once in onCreate from the from_auth extra; picks between returning a result and
     * restarting MainActivity after login.
     */
    private var fromAuth = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mExecutors: AppExecutors

    private val mLoginViewModel: LoginViewModel by viewModels {
        viewModelFactory
    }

    private val mUserInfoViewModel: UserViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The mobile number is saved before the request, so initViews can prefill it next time even if
     * login fails. The push client id is sent with the credentials. A success with null data is
     * ignored, and so is any failure.
     */
    private fun requestLogin() {
        val mobile = mobile_et.text.toString()
        val code = sms_code_et.text.toString()
        PreferenceStore.putStringPref("key_mobile", mobile)

        Logger.d(activityName, "processLoginRequest mobile = $mobile")
        val liveData = mLoginViewModel.checkSmsLogin(mobile, code, "code.h5.login", PushManager.getInstance().getClientid(this))

        liveData.observe(this, Observer {
            Logger.d(activityName, "processLoginRequest user = " + it.data + " mFromAuth = " + fromAuth)
            if (Status.SUCCESS == it.status && it.data != null) {
                if (!fromAuth) {
                    val intent = Intent(this, MainActivity::class.java)
                    // Clearing the task keeps this screen out of the back stack once MainActivity
                    // opens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    Navigator.startActivity(this, intent)
                    liveData.removeObservers(this)
                } else {
                    setResult(RESULT_OK, Intent().putExtra("intent_user", it.data))
                    finish()
                }
            }
        })
    }

    /**
     * Finds the two links by the 《 and 》 marks and includes the closing mark, hence the +1 on each
     * end. For "agree 《A》 and 《B》", the first span covers 6 to 9 and the second 14 to 17. Each
     * search starts after the previous mark, so the string must hold two pairs in order.
     */
    private fun setupProtocolText() {
        val protocolText = SpannableString(getString(R.string.protocol_tip))

        val registerProtocolClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWebPage(this@LoginActivity, WebUrls.registerProtocolUrl,
                    getString(R.string.register_protocol))
            }

            // Shows the link in the primary colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWebPage(this@LoginActivity, WebUrls.privacyPolicyUrl,
                    getString(R.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }

        val openingMarkOfRegisterProtocol = protocolText.indexOf("《")
        val closingMarkOfRegisterProtocol = protocolText.indexOf("》", openingMarkOfRegisterProtocol + 1)
        val openingMarkOfPrivacyPolicy =
            protocolText.indexOf("《", startIndex = closingMarkOfRegisterProtocol + 1)
        val closingMarkOfPrivacyPolicy = protocolText.indexOf("》", openingMarkOfPrivacyPolicy + 1)

        protocolText.setSpan(registerProtocolClickableSpan, openingMarkOfRegisterProtocol,
            closingMarkOfRegisterProtocol + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolText.setSpan(privacyPolicyClickableSpan, openingMarkOfPrivacyPolicy,
            closingMarkOfPrivacyPolicy + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        protocol_tv.text = protocolText
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        protocol_tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The result is only logged; the business code sits two data levels down and may be null at
     * either level.
     */
    private fun requestSmsCode() {
        val mobile = mobile_et.text.toString()
        Logger.d(activityName, "processSendSmsCodeRequest mobile = $mobile")
        mLoginViewModel.requestSmsCode(mobile, "code.h5.login").observe(this, Observer {

            val businessCode = it.data?.data?.businessCode
            Logger.d(activityName, "processSendSmsCodeRequest businessCode = $businessCode")

        })
    }

    private fun initViews() {
        mobile_et.setText(PreferenceStore.getStringPref("key_mobile"))

        setupProtocolText()

        login_btn.setOnClickListener {
            // Login needs both fields to validate; sending a code needs only the mobile.
            if (mobile_et.validate() && sms_code_et.validate()) {
                requestLogin()
            }
        }

        send_code_btn.setOnClickListener {
            if (mobile_et.validate()) {
                // The countdown starts before the request, whatever the request returns.
                send_code_btn.startCountdown()
                requestSmsCode()
            }
        }

        // Integer division makes the check true for any remaining time from 1000 to 1999 ms, e.g.
        // 1500 / 1000 = 1. The countdown is then cut short, the button is disabled, and a second
        // later it shows the resend text and is re-enabled.
        send_code_btn.setOnCountingDownListener(object: CountdownButton.OnCountingDownListener {
            override fun onCountingDown(millisUntilFinished: Long, totalMillis: Long) {
                if (millisUntilFinished / 1000 == 1L) {
                    send_code_btn.cancelCountdown()
                    send_code_btn.isEnabled = false
                    send_code_btn.postDelayed({
                        send_code_btn.text = getString(R.string.resend)
                        send_code_btn.isEnabled = true
                    }, 1000)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // from_auth defaults to false when the extra is absent.
        if (null != intent) {
            fromAuth = intent.getBooleanExtra("from_auth", false)
            Logger.i(activityName, "onCreate mFromAuth = ${fromAuth}")
        }

        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // The user captured by the observer decides the outcome even though clearUsers
                // runs afterwards. Removing the observers on the UI thread stops later user
                // changes from repeating this flow. A null user just finishes; otherwise
                // MainActivity restarts as a new task.
                mUserInfoViewModel.currentUser.observe(this, Observer { user ->
                    mExecutors.diskIO().execute {
                        // Clears the stored users off the main thread before leaving
                        mUserInfoViewModel.clearUsers()

                        runOnUiThread {
                            mUserInfoViewModel.currentUser.removeObservers(this)

                            if (null == user) {
                                finish()
                            } else {
                                val intent = Intent(this, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                Navigator.startActivity(this, intent)
                            }
                        }
                    }
                })
                // Returning true consumes the home press, so no default up navigation runs.
                true
            }

            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()

        // Stops the countdown while the screen is hidden, so no tick or delayed resend fires then.
        send_code_btn.cancelCountdown()
    }

    companion object
}
