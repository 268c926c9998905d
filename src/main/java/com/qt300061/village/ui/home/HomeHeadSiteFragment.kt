/*
 * Shows the home screen's site header, built from one of several sub-layouts picked by the
 * signed-in user's role. The user LiveData feeds updateUserState, which chooses a SiteStatus;
 * attachViews then clears the root and inflates the matching sub-layout. Marketer and master users
 * also trigger a login request, whose result replaces the cached currentUser. Clicks go through
 * processWithLogin, then open the station list or a web page chosen from the user's authentication
 * and station-review steps.
 */
package com.qt300061.village.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.data.model.LogHelper
import app.data.model.Status
import app.util.UiHelper
import app.databinding.IncludeHeadSiteMarketerLoginBinding
import app.inject.Injectable
import app.util2.Navigator
import app.station.data.ReviewStage
import app.station.data.WebUrls
import com.qt300061.village.R
import com.qt300061.village.bean.AuthStep
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppAuthBaseFragment
import com.qt300061.village.ui.station.StationListActivity

class HomeHeadSiteFragment() : AppAuthBaseFragment(), Injectable {

    companion object {
        /**
         * Maps station review codes to the text colour of the master header's status line:
         * in-progress stages use color_alert and failed stages use color_fail. Codes not listed
         * fall back to colorPrimary at the lookup. End is absent because that case shows the
         * balance instead.
         */
        private val stationStepColors = mapOf(
                ReviewStage.Inspection.code to R.color.color_alert,
                ReviewStage.JoinTrail.code to R.color.color_alert,
                ReviewStage.JoinTrailFail.code to R.color.color_fail,
                ReviewStage.JoinReview.code to R.color.color_alert,
                ReviewStage.JoinReviewFail.code to R.color.color_fail,
                ReviewStage.SignBank.code to R.color.color_alert,
                ReviewStage.PendingVisit.code to R.color.color_alert,
                ReviewStage.SignFail.code to R.color.color_fail
        )
    }

    /**
     * Latest user, set by either observer. It is written but never read in this class.
     */
    private var currentUser: User? = null

    /**
     * Never filled in this class; clearViewCache only empties it.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The inflated root must be a ViewGroup, because attachViews puts every sub-layout inside
        // it.
        return inflater.inflate(R.layout.fragment_home_head_site, container, false)
    }

    /**
     * Runs on every start, including each return from the activities and web pages opened here, so
     * retry is asked for again each time.
     */
    override fun onStart() {
        super.onStart()
        userViewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted user, null included, rebuilds the header before currentUser is updated.
        userViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            updateUserState(user)
            if (null != user) {
                updateUserState(user)
                // Only marketer and master users need the extra login call; its result arrives in
                // the loginResult observer.
                if (user.userRole == User.ROLE_MARKETER || User.ROLE_MASTER == user.userRole) {
                    userViewModel.requestLogin(user.token, user.uniqueNo)
                }
            } else {
                LogHelper.Logger.d(logTag(), "user is null")
            }
            currentUser = user
        }

        userViewModel.loginResult.observe(viewLifecycleOwner) { resource ->

            if (Status.SUCCESS == resource.status) {
                // A successful login only replaces currentUser; the header is not redrawn here, so
                // it keeps showing the data from the last user emission.
                currentUser = resource.data
            } else {
                LogHelper.Logger.d(logTag(), resource.message.toString())
            }
        }
    }

    private fun attachMarketerLoginView(root: ViewGroup, user: User) {
        val binding = IncludeHeadSiteMarketerLoginBinding.inflate(LayoutInflater.from(context), root, true)
        // The coloured span uses fixed offsets (2 to length - 1) rather than the position of the
        // inserted count. It therefore depends on the layout of the station_num_exp string.
        val stationText = getString(R.string.station_num_exp, user.stationCount)
        binding.stationValueTv.text = UiHelper.createColoredSpan(
                stationText,
                2, stationText.length - 1,
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        )
        // Same approach, with a start offset of 3 that matches the layout of task_num_exp.
        val taskText = getString(R.string.task_num_exp, user.unfinishedTaskCount)
        binding.taskValueTv.text = UiHelper.createColoredSpan(
                taskText, 3, taskText.length - 1,
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        )

        binding.siteLayout.setOnClickListener {
            // processWithLogin passes a possibly null user, and the click does nothing when it is
            // null.
            processWithLogin { u ->
                if (null != u) {
                    startStationListActivity()
                }
            }
        }
        binding.taskLayout.setOnClickListener {
            processWithLogin { u ->
                if (null != u) {
                    // The task page URL carries the current token and unique number, taken from
                    // the user passed to the callback rather than the one the view was built with.
                    Navigator.openWebPage(
                            requireContext(),
                            WebUrls.buildMyTaskUrl(u.token, u.uniqueNo),
                            getString(R.string.my_task)
                    )
                }
            }
        }
    }

    private fun attachMasterLoginView(root: ViewGroup, user: User) {
        val sub = LayoutInflater.from(context)
                .inflate(R.layout.include_head_site_master_login, root, true)
        // The balance line has two modes: a coloured balance once the station's work has ended, or
        // the raw step text tinted by its review stage.
        val balanceText = sub.findViewById<TextView>(R.id.balance_tv)
        //跟进盘点状态
        if (ReviewStage.End.code == user.stationStep) {
            //营站业务已结束
            val text = getString(R.string.balance_exp, user.currentBalance)
            // The span runs from offset 2 to length - 2, which fits the layout of the balance_exp
            // string.
            balanceText.text = UiHelper.createColoredSpan(
                    text, 2, text.length - 2,
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        } else {
            balanceText.text = user.stepStr
            //着色
            val color = stationStepColors[user.stationStep] ?: R.color.colorPrimary
            balanceText.setTextColor(ContextCompat.getColor(
                    balanceText.context, color
            ))
        }

        // The whole master sub-layout is clickable, not just the balance text.
        sub.setOnClickListener {
            processWithLogin { u ->
                if (null != u) {
                    navigateMasterPageForUser(u)
                }
            }
        }
    }

    private fun attachNotLoginView(root: ViewGroup) {
        val sub = LayoutInflater.from(context).inflate(
                R.layout.include_head_site_not_login, root, true
        )
        sub.setOnClickListener {
            // After a login through this view, the header is rebuilt for the returned user before
            // any navigation happens.
            processWithLogin { u ->
                LogHelper.Logger.d(logTag(), "attachNotLoginView $u")
                updateUserState(u)
                if (null != u) {
                    // Masters go to the page for their current step and marketers to the station
                    // list. Any other role, or a null user, is not sent anywhere.
                    if (User.ROLE_MASTER == u.userRole) {
                        navigateMasterPageForUser(u)
                    } else if (u.userRole == User.ROLE_MARKETER) {
                        startStationListActivity()
                    }
                }
            }
        }
    }

    /**
     * Only logs; no view is attached for ordinary users, and updateUserState hides the whole
     * header for them.
     */
    private fun attachOrdinaryLoginView(root: ViewGroup, user: User) {
        LogHelper.Logger.d(logTag(), "attachOrdinaryLoginView root:$root user:$user")

    }

    private fun attachViews(status: SiteStatus, user: User?) {
        // The header cannot be inflated without a context, so the call is dropped with a warning.
        if (null == context) {
            LogHelper.Logger.w(logTag(), "attachViews context = null status = $status")
            return
        }
        val root = view
        if (root is ViewGroup) {
            // Removing the old children keeps exactly one sub-layout in the header after each
            // state change.
            root.removeAllViews()
            when (status) {
                SiteStatus.MarketerLogin -> {
                    // The non-null assertions hold because updateUserState passes null only
                    // together with NotLogin.
                    attachMarketerLoginView(root, user!!)
                }
                SiteStatus.MasterLogin -> {
                    attachMasterLoginView(root, user!!)
                }
                SiteStatus.NotLogin -> {
                    attachNotLoginView(root)
                }
                SiteStatus.Ordinary -> {
                    attachOrdinaryLoginView(root, user!!)
                }
            }
        } else {
            LogHelper.Logger.w(logTag(), "root is not view group.")
        }
    }

    private fun startStationListActivity() {
        val listIntent = Intent(requireContext(),
                StationListActivity::class.java)
        Navigator.startActivity(requireContext(), listIntent)
    }

    private fun navigateMasterPageForUser(user: User) {
        LogHelper.Logger.w(logTag(), "masterPageNavigation $user")
        // The authentication step is checked first. The station review step matters only once the
        // user has signed, and a null URL means no page is opened.
        val url: String? = when {
            user.authStep == AuthStep.NeedReal.value -> {//进行实名认证
                WebUrls.buildIdCardProvingUrl(user.token, user.uniqueNo)
            }
            user.authStep == AuthStep.NeedBankVerify.value -> {
                WebUrls.buildCardInfoUrl(user.token, user.uniqueNo)
            }
            user.authStep == AuthStep.NeedBizLicense.value -> {
                WebUrls.buildBlUrl(user.token, user.uniqueNo)
            }
            user.authStep == AuthStep.NeedSign.value -> {//未签约
                // The unique number is passed for two of the parameters.
                WebUrls.buildWaitSignUrl(
                        user.token, user.signZZ,
                        user.uniqueNo, user.uniqueNo
                )
            }
            user.authStep == AuthStep.Signed.value -> {
                //已签约
                when (user.stationStep) {
                    ReviewStage.PendingVisit.code -> {
                        // Same wait-sign page as the unsigned case, with an extra trailing
                        // argument of 1.
                        WebUrls.buildWaitSignUrl(
                                user.token, user.signZZ,
                                user.uniqueNo, user.uniqueNo, 1
                        )
                    }
                    ReviewStage.SignFail.code -> {//审核失败的时候，属于实名认证阶段，需走到身份证上传
                        WebUrls.buildIdCardProvingUrl(user.token, user.uniqueNo)
                    }
                    ReviewStage.End.code -> {//营站结束
                        // The site page is the only one built from stationNo instead of uniqueNo.
                        WebUrls.buildMySiteUrl(user.token, user.stationNo)
                    }
                    else -> {//其它营站状态，不打开页面
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
        if (null != url) {
            Navigator.openWebPage(
                    requireContext(), url, getString(R.string.station_manage)
            )
        }
    }

    private fun updateUserState(user: User?) {
        LogHelper.Logger.d(logTag(), "user role = ${user?.userRole}")
        // A null user counts as logged out and gets the visible not-login prompt.
        if (null == user) {
            this.view?.isVisible = true
            attachViews(SiteStatus.NotLogin, null)
        } else {
            if (user.userRole == User.ROLE_MARKETER) {
                this.view?.isVisible = true
                attachViews(SiteStatus.MarketerLogin, user)
            } else if (User.ROLE_MASTER == user.userRole) {
                this.view?.isVisible = true
                attachViews(SiteStatus.MasterLogin, user)
            } else if (User.ROLE_ORDINARY == user.userRole) {
                // Ordinary users get a hidden header.
                this.view?.isVisible = false
                // No sub-layout is shown for ordinary users; a role other than the three checked
                // here leaves both the visibility and the current sub-layout unchanged.
                attachViews(SiteStatus.Ordinary, user)
            }
        }

    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base class has torn down the view, so nothing is left
        // holding views that were destroyed.
        clearViewCache()
    }
}
