/*
 * Shows a user's station statistics as two rows of radio buttons that act as one status picker,
 * and reports the picked status to a host that implements the listener interface. When the current
 * user arrives from one view model, the fragment asks the other for statistics and sets visibility
 * and click targets for the audit views. The statistics result then fills the binding and restyles
 * the buttons. The two rows clear each other so only one button stays checked, and the first
 * button of row one is checked at startup.
 */
package com.qt300061.village.ui.station

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.model.LogHelper.Logger
import app.util.DisplayUtils
import app.databinding.FragmentStationStatBinding
import app.inject.Injectable
import app.util2.Navigator
import app.station.data.JoinStatus
import app.station.data.WebUrls
import app.factory.UserStatViewModel
import app.factory.UserViewModel
import com.qt300061.village.R
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppBaseFragment
import com.qt300061.village.ui.common.OnRefreshCallback
import com.qt300061.village.ui.common.Refreshable
import javax.inject.Inject

/**
 * 功能：小区统计界面
 */
class StationStatFragment : AppBaseFragment(), Injectable, Refreshable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are scoped to this fragment and read the injected factory lazily, so
     * injection must finish before either is first touched.
     */
    private val mUserInfoViewModel by viewModels<UserViewModel>({ this }, { viewModelFactory })
    private val mUserStatViewModel by viewModels<UserStatViewModel>({ this }, { viewModelFactory })

    private var listener: OnStationStatusChangedListener? = null
    /**
     * Read from arguments in onCreate; when true, the click listener that opens the info page is
     * not set.
     */
    private var disallowOperate: Boolean = false

    override fun setRefreshCallback(callback: OnRefreshCallback) {
        // Only asks the statistics view model to retry; the given callback is neither stored nor
        // called.
        mUserStatViewModel.retry()
    }

    companion object {
        private const val KEY_DISALLOW_OPERATE = "disallow_operate"
        fun newInstance(disallowOperate: Boolean): StationStatFragment {
            val fragment = StationStatFragment()
            val args = Bundle()
            args.putBoolean(KEY_DISALLOW_OPERATE, disallowOperate)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnStationStatusChangedListener {
        fun onStatusChanged(status: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that don't implement the interface leave listener null, and status picks are then
        // dropped by the safe calls below.
        if (context is OnStationStatusChangedListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            disallowOperate = it.getBoolean(KEY_DISALLOW_OPERATE)
        }
    }

    /**
     * 统一处理各个按钮的文本样式。标准定义的：上文字【数字】；下文字
     */
    private fun formatButtons(group: RadioGroup) {
        val count = group.childCount
        for (index in 0 until count) {
            val radioBtn = group.getChildAt(index) as RadioButton
            val btnText = radioBtn.text

            // Only two-line labels get restyled; for "12\nText" breakIndex is 2, so "12" is drawn
            // at 28sp and the text after the break keeps its size.
            if (btnText.contains("\n")) {

                val span = SpannableString(btnText)
                val sizeSpan = AbsoluteSizeSpan(
                    DisplayUtils.spToPx(28f, requireContext())
                )
                val breakIndex = btnText.indexOf("\n")
                span.setSpan(sizeSpan, 0, breakIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                radioBtn.text = span
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStationStatBinding.inflate(inflater, container, false)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with each new view.
        mUserInfoViewModel.currentUser.observe(viewLifecycleOwner, Observer { user ->
            if (user == null) {
                Logger.log(getPageName(), "User is null.")
                return@Observer
            }

            // Fires a new statistics request on every user emission; the result arrives through
            // statResult below.
            mUserStatViewModel.requestStat(user.token, user.uniqueNo, "home")
            // 默认先隐藏
            binding.statisticsFl.visibility = View.GONE

            if (User.AUDIT == user.isAudit) {
                if (!disallowOperate) {
                    binding.statisticsFl.visibility = View.VISIBLE

                    binding.setClickListener {
                        Navigator.openWebPage(
                            requireContext(), WebUrls.buildPsInfoUrl(user.token)
                        )
                    }
                }
                binding.pendingVerifyTv.visibility = View.VISIBLE
                binding.pendingVerifyTv.setOnClickListener {
                    Navigator.openWebPage(
                        requireContext(), WebUrls.buildCheckPendingUrl(user.token), getString(
                            R.string.new_station
                        )
                    )
                }
                binding.statisticsFl.visibility = View.VISIBLE
            } else {
                binding.pendingVerifyTv.visibility = View.GONE
                binding.statisticsFl.visibility = View.GONE
            }
        })

        mUserStatViewModel.statResult.observe(viewLifecycleOwner, Observer { value ->
            if (value.data == null) {
                return@Observer
            }
            binding.setUserStatInfo(value.data)
            // Forces the bound text onto the buttons now, so formatButtons styles the new numbers
            // rather than text the binding would overwrite later.
            binding.executePendingBindings()

            formatButtons(binding.row1Group)
            formatButtons(binding.row2Group)
        })

        binding.row1Group.setOnCheckedChangeListener { group, checkedId ->
            val rd = group.findViewById<RadioButton>(checkedId)
            // clearCheck calls this listener with an id no child has, so rd is null and the event
            // is ignored; this keeps the two rows from clearing each other in a loop.
            if (rd != null && rd.isChecked) {
                // 清除另一行选中的按钮
                binding.row2Group.clearCheck()
                val index = group.indexOfChild(rd)
                // The child index in row1Group is used directly as the JoinStatus ordinal, so
                // button order in the layout must match the enum order.
                listener?.onStatusChanged(JoinStatus.values()[index].code)
            }
        }
        binding.row2Group.setOnCheckedChangeListener { group, checkedId ->
            val rd = group.findViewById<RadioButton>(checkedId)
            if (null != rd && rd.isChecked) {
                // Buttons in row2Group continue the JoinStatus ordinal after all of row1Group, so with
                // 4 buttons in row one, the second button here maps to JoinStatus index 5. The
                // combined button count must not exceed the enum size.
                val index = group.indexOfChild(rd) + binding.row1Group.childCount
                listener?.onStatusChanged(JoinStatus.values()[index].code)
                binding.row1Group.clearCheck()
            }
        }

        // Runs after both listeners are set, so the host gets JoinStatus index 0 as soon as the
        // view is created.
        binding.row1Group.check(binding.row1Group.getChildAt(0).id)

        return binding.root
    }
}
