/*
 * Shows a row of third-party service shortcuts at the head of the home page and opens the chosen
 * service as a web page. The user observer feeds the token and unique number into the home view
 * model, and its home data top list is handed to showServices, which builds one item view per
 * slot. Each item's click goes through processWithLogin to goThirdService, which picks how to open
 * the service by its type. Only the ofpay type makes an extra request, through the third-service
 * view model, before a page opens.
 */
package com.qt300061.village.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.facebook.drawee.view.SimpleDraweeView
import com.qt300061.village.R
import com.qt300061.village.bean.ThirdServiceInfo
import com.qt300061.village.ui.base.AppAuthBaseFragment
import app.data.model.LogHelper
import app.data.model.Status
import app.factory.HomeViewModel
import app.factory.ThirdServiceViewModel
import app.inject.Injectable
import app.station.data.WebUrls
import app.util2.Navigator

/**
 * A simple [Fragment] subclass.
 */
class HomeHeadThirdServiceFragment : AppAuthBaseFragment(), Injectable {

    companion object {
    }

    private val mHomeInfoViewModel: HomeViewModel by viewModels { viewModelFactory }

    private val mThirdServiceViewModel: ThirdServiceViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_head_third_service, container, false)
    }

    /**
     * Every user change sets new parameters on the home view model, including logout, where both
     * become null. A result without data or top list leaves the current items in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // home page api data
        mHomeInfoViewModel.homeData.observe(viewLifecycleOwner, Observer { result ->
            result.data?.topList?.also { serviceList -> showServices(serviceList) }
        })

        // get user data
        userViewModel.currentUser.observe(viewLifecycleOwner, Observer { user ->
            if (user == null) {
                mHomeInfoViewModel.setParams(null, null)
            } else {
                mHomeInfoViewModel.setParams(user.token, user.uniqueNo)
            }
        })
    }

    /**
     * With ellipsis, item is ignored and a fixed more icon and label are shown. Otherwise the icon
     * comes from item.url and the title from item.name, and a null item simply leaves both unset.
     */
    private fun addServiceItemView(parent: ViewGroup, item: ThirdServiceInfo?, ellipsis: Boolean) {
        LogHelper.info(
            title,
            "showThirdServiceView createThirdServiceItemView parent = $parent item = $item ellipsis = $ellipsis"
        )
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_home_third_service, parent, false)
        val iconView = itemView.findViewById<SimpleDraweeView>(R.id.icon_iv)
        val titleView = itemView.findViewById<TextView>(R.id.title_tv)
        if (!ellipsis) {
            iconView.setImageURI(item?.url)
            titleView.text = item?.name
        } else {
            iconView.setActualImageResource(R.drawable.ic_third_service_more)
            titleView.text = getString(R.string.more)
        }

        setServiceClickListener(itemView, item, ellipsis)
        parent.addView(itemView)
    }

    /**
     * Does nothing when reqUrl is null or the type matches none of the three constants. Inner
     * services open a path URL built from token and reqUrl, link services open reqUrl unchanged,
     * and ofpay services open the ofpayUrl nested in the response.
     */
    private fun goThirdService(
        service: ThirdServiceInfo,
        token: String,
        uniqueNo: String,
        reqUrl: String?
    ) {
        reqUrl?.also {
            when (service.type) {
                ThirdServiceInfo.TYPE_INNER -> {
                    val url = WebUrls.buildPathUrl(token, it)
                    LogHelper.debug(title, "goThirdService $url")
                    Navigator.openWebPage(requireContext(), url)
                }
                ThirdServiceInfo.TYPE_LINK -> Navigator.openWebPage(requireContext(), it)
                ThirdServiceInfo.TYPE_OFPAY -> {
                    val data = mThirdServiceViewModel.loadThirdService(token, uniqueNo, it)
                    // The page opens only when the load reports SUCCESS and every level of the
                    // nested data is non-null. It is titled with the service name, and other
                    // statuses are ignored.
                    data.observe(viewLifecycleOwner, Observer { result ->
                        if (result.status == Status.SUCCESS) {
                            result.data?.data?.data?.ofpayUrl?.also { url ->
                                Navigator.openWebPage(requireContext(), url, service.name)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun setServiceClickListener(view: View, item: ThirdServiceInfo?, ellipsis: Boolean) {
        LogHelper.debug(title, "ellipsis:$ellipsis")
        view.setOnClickListener {
            // Navigation needs both a non-null user from processWithLogin and a non-null item. The
            // request URL passed on is the item's own reqUrl.
            processWithLogin { user ->
                user?.also { u ->
                    item?.also { service ->
                        goThirdService(service, u.token, u.uniqueNo, service.reqUrl)
                    }
                }
            }
        }
    }

    /**
     * Up to the first three services are shown. A fourth slot holds the fourth service when there
     * are exactly four, or a more item when there are five or more. For example, 2 services give 2
     * items, 4 give 4, and 7 give the first three plus more.
     */
    private fun showServices(serviceList: List<ThirdServiceInfo>) {
        LogHelper.info(title, "showThirdServiceView serviceList.size = ${serviceList.size}")

        // Clearing first keeps repeated home data results from stacking duplicate items.
        requireView().findViewById<LinearLayout>(R.id.service_ly).removeAllViews()
        val size = serviceList.size
        repeat(size) {
            if (it < 3) {
                addServiceItemView(
                    requireView().findViewById<LinearLayout>(R.id.service_ly),
                    serviceList[it],
                    false
                )
            }
        }
        if (serviceList.size > 4) {
            addServiceItemView(
                requireView().findViewById<LinearLayout>(R.id.service_ly),
                null,
                true
            )
        } else if (serviceList.size == 4) {
            addServiceItemView(
                requireView().findViewById<LinearLayout>(R.id.service_ly),
                serviceList[3],
                false
            )
        }
    }
}
