/*
 * Shows the "mine" tab: a user summary whose rows and counters depend on the user's role, plus a
 * customer-service phone line. onCreateView observes currentUser; each non-null user triggers
 * requestLogin, and the mineInfo result feeds bindUserInfo and the refresh spinner. Clicks on rows
 * go through processWithLogin and open web pages built from the user's token and unique number.
 * Dialing checks CALL_PHONE first and resumes in onRequestPermissionsResult when the matching
 * request code comes back.
 */
package com.qt300061.village.ui.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.data.model.LogHelper
import app.data.model.Status
import app.util.DisplayUtils
import app.databinding.FragmentUserBinding
import app.inject.Injectable
import app.util2.Navigator
import app.station.data.WebUrls
import com.qt300061.village.R
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppAuthBaseFragment
import com.qt300061.village.ui.station.StationListActivity

/**
 * The fragment is itself the click listener handed to the binding, so every clickable row in the
 * layout arrives at onClick.
 */
class UserFragment : AppAuthBaseFragment(), Injectable, View.OnClickListener {

    companion object {
        /**
         * An empty Bundle is attached, so arguments is never null, though onCreate reads nothing
         * from it.
         */
        fun newInstance(): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * If CALL_PHONE is already granted the call starts at once. Otherwise the permission is
     * requested, and dialing waits for onRequestPermissionsResult.
     */
    private fun requestCallPermission() {
        val permission = Manifest.permission.CALL_PHONE
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0x100 must match the check in onRequestPermissionsResult, or the
                // grant will not lead to a call.
                requestPermissions(arrayOf(permission), 0x100)
            }
        } else {
            dialTelephone()
        }
    }

    //调整拨打电话区域位置
    private fun adjustTelVisibility(b: FragmentUserBinding) {
        // The fragment may be detached by the time this is called or the posted check runs; either
        // way nothing is adjusted.
        if (!isAdded) return

        // Posting waits until tel1Tv has been laid out, so its on-screen position and height are
        // measured values.
        b.tel1Tv.post {
            val vPositions = IntArray(2)

            b.tel1Tv.getLocationOnScreen(vPositions)

            val activity = activity ?: return@post
            // Example: a 1920 px screen and a 150 px tab bar give 1770. With tel1Tv 60 px high,
            // contentHeight is 1710. A top of 1600 gives 1660, which is at most 1710, so tel2Tv is
            // shown. A top of 1680 gives 1740, so tel1Tv is shown instead.
            val screenHeight = DisplayUtils.getScreenHeight(activity) - activity.resources.getDimensionPixelSize(R.dimen.tab_layout_height)
            val contentHeight = screenHeight - b.tel1Tv.height

            if (vPositions[1] + b.tel1Tv.height <= contentHeight) {
                b.tel2Tv.visibility = View.VISIBLE
            } else {
                b.tel1Tv.visibility = View.VISIBLE
            }
        }
    }

    private fun dialTelephone() {
        // ACTION_CALL places the call without a dialer step and needs CALL_PHONE, which is why
        // only the permission path reaches this method.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${getString(R.string.tel)}")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onClick(v: View) {
        // tv is null when the clicked view is not a TextView; otherwise its text becomes the web
        // page title.
        val tv = v as? TextView
        when (v.id) {
            R.id.station_tv               ->
                processWithLogin {
                    if (it != null) {
                        // Marketers get the station list opened read-only through the
                        // disallow_operate extra. Masters get a brief-info page for their station.
                        // Other roles get nothing.
                        if (User.ROLE_MARKETER == it.userRole) {
                            Navigator.startActivity(requireContext(),
                                    Intent(requireContext(), StationListActivity::class.java)
                                            .putExtra("disallow_operate", true))
                        }

                        if (User.ROLE_MASTER == it.userRole) {
                            Navigator.openWebPage(requireContext(),
                                    WebUrls.buildBriefInfoUrl(it.token, it.stationNo))
                        }
                    }
                }

            R.id.org_tv                   -> {
                processWithLogin {
                    if (it != null) {
                        Navigator.openWebPage(requireContext(),
                                WebUrls.buildOrganizationUrl(it.token, it.uniqueNo), tv?.text?.toString())
                    }
                }
            }

            R.id.feedback_tv              ->
                processWithLogin {
                    if (it != null) {
                        Navigator.openWebPage(requireContext(),
                                WebUrls.buildFeedbackUrl(it.token, it.uniqueNo), tv?.text?.toString())
                    }
                }

            R.id.bank_tv                  ->
                processWithLogin {
                    if (it != null) {
                        Navigator.openWebPage(
                                requireContext(),
                                WebUrls.buildCardUrl(it.token, it.uniqueNo),
                                tv?.text?.toString())
                    }
                }

            R.id.protocol_tv              ->
                processWithLogin {
                    if (it != null) {
                        Navigator.openWebPage(
                                requireContext(),
                                WebUrls.buildMineAgreementUrl(it.token, it.uniqueNo),
                                tv?.text?.toString())
                    }
                }

            // The settings and login screens do not need a user, so they skip processWithLogin.
            R.id.setting_tv               ->
                Navigator.startFragmentForResult(this, Intent(requireContext(), SettingsActivity::class.java))

            R.id.login_btn                ->
                Navigator.startFragmentForResult(this, Intent(requireContext(), LoginActivity::class.java))

            R.id.tel1_tv, R.id.tel2_tv    -> requestCallPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The call proceeds only when the request code is 0x100 and the first result is a grant;
        // an empty result array, as on a cancelled request, does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && 0X100 == requestCode) {
            dialTelephone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentUserBinding.inflate(inflater, container, false).apply { setClickListener(this@UserFragment) }
        // Pull-to-refresh stays disabled until a user is emitted, since retry needs a user's
        // request to repeat.
        b.refreshLayout.isEnabled = false

        userViewModel.currentUser.observe(viewLifecycleOwner, Observer { user ->
            if (user != null) {
                b.refreshLayout.isEnabled = true

                // Each time a user is emitted their details are fetched again; the outcome arrives
                // through mineInfo.
                userViewModel.requestLogin(user.token, user.uniqueNo)
            } else {
                b.refreshLayout.isEnabled = false
                bindUserInfo(null, b)
            }
        })

        userViewModel.mineInfo.observe(viewLifecycleOwner, Observer {
            if (Status.SUCCESS == it.status) {
                bindUserInfo(it.data, b)
            } else {
                LogHelper.log(getPageName(), it.message.toString())
            }

            // The spinner tracks LOADING only, so both success and error stop it.
            b.refreshLayout.isRefreshing = Status.LOADING == it.status
        })
        b.refreshLayout.setOnRefreshListener {
            // Refreshing re-issues the user request through the view model, and the outcome
            // arrives again through mineInfo.
            userViewModel.retry()
        }

        return b.root
    }

    /**
     * Sets row visibility and counters by role for a user, or shows placeholders for null. In both
     * cases it refreshes the phone rows and re-runs the phone placement.
     */
    private fun bindUserInfo(user: User?, b: FragmentUserBinding) {
        if (user != null) {
            b.loginLayout.visibility = View.VISIBLE
            b.notLoginLayout.visibility = View.GONE
            // A role outside these three leaves every row's visibility as it was from the previous
            // bind.
            when (user.userRole) {
                User.ROLE_MARKETER -> {
                    b.stationTv.visibility = View.VISIBLE
                    b.orgTv.visibility = View.VISIBLE
                    b.protocolTv.visibility = View.GONE
                    b.bankTv.visibility = View.GONE

                    b.item1NameTv.visibility = View.VISIBLE
                    b.item2NameTv.visibility = View.VISIBLE
                    b.item1ValueTv.visibility = View.VISIBLE
                    b.item2ValueTv.visibility = View.VISIBLE

                    b.item1NameTv.text = getString(R.string.total_station_count)
                    b.item2NameTv.text = getString(R.string.signed_station_count)
                    b.item1ValueTv.text = getString(R.string.int_to_str_exp, user.stationCount)
                    b.item2ValueTv.text = getString(R.string.int_to_str_exp, user.signCount)
                }

                User.ROLE_MASTER -> {
                    b.stationTv.visibility = View.VISIBLE
                    b.orgTv.visibility = View.VISIBLE
                    b.protocolTv.visibility = View.VISIBLE
                    b.bankTv.visibility = View.VISIBLE

                    b.item1NameTv.visibility = View.VISIBLE
                    b.item2NameTv.visibility = View.VISIBLE
                    b.item1ValueTv.visibility = View.VISIBLE
                    b.item2ValueTv.visibility = View.VISIBLE

                    b.item1NameTv.text = getString(R.string.done_card_count)
                    b.item2NameTv.text = getString(R.string.current_balance_amount)
                    b.item1ValueTv.text = getString(R.string.int_to_str_exp, user.cardNum)
                    // The balance is shown with plain toString rather than a string resource.
                    b.item2ValueTv.text = user.currBalance.toString()
                }

                User.ROLE_ORDINARY -> {
                    b.stationTv.visibility = View.GONE
                    b.orgTv.visibility = View.GONE
                    b.protocolTv.visibility = View.GONE
                    b.bankTv.visibility = View.GONE

                    b.item1NameTv.visibility = View.GONE
                    b.item2NameTv.visibility = View.GONE
                    b.item1ValueTv.visibility = View.GONE
                    b.item2ValueTv.visibility = View.GONE
                }
            }

            // executePendingBindings pushes the user into the bound views now instead of on the
            // next frame.
            b.setUser(user)
            b.executePendingBindings()
        } else {
            b.notLoginLayout.visibility = View.VISIBLE
            b.loginLayout.visibility = View.GONE

            // While logged out, the station, org and counter rows stay visible with placeholder
            // text. The protocol and bank rows keep whatever visibility they had before.
            b.stationTv.visibility = View.VISIBLE
            b.orgTv.visibility = View.VISIBLE

            b.item1NameTv.visibility = View.VISIBLE
            b.item2NameTv.visibility = View.VISIBLE
            b.item1ValueTv.visibility = View.VISIBLE
            b.item2ValueTv.visibility = View.VISIBLE

            b.item1NameTv.text = getString(R.string.hidden_item_placeholder)
            b.item2NameTv.text = getString(R.string.hidden_item_placeholder)
            b.item1ValueTv.text = getString(R.string.hidden_value_placeholder)
            b.item2ValueTv.text = getString(R.string.hidden_value_placeholder)
        }

        // Both phone rows get the same text; adjustTelVisibility then decides which of them
        // becomes visible.
        b.tel1Tv.text = getString(R.string.service_tel_exp, getString(R.string.tel))
        b.tel2Tv.text = getString(R.string.service_tel_exp, getString(R.string.tel))

        adjustTelVisibility(b)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
