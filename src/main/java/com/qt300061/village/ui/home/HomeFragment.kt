/*
 * Shows the home screen, which holds a banner carousel, an information list child fragment and a
 * pull-to-refresh layout. The current user from userViewModel sets the parameters of
 * HomeViewModel, and the home data it emits fills the carousel. A swipe registers this fragment as
 * the refresh callback of each Refreshable child. Those children can then call onRefreshStart and
 * onRefreshComplete to show or hide the spinner.
 */
package com.qt300061.village.ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.facebook.drawee.view.SimpleDraweeView
import com.qt300061.village.R
import com.qt300061.village.bean.ScrollBannerInfo
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppAuthBaseFragment
import com.qt300061.village.ui.common.OnRefreshCallback
import com.qt300061.village.ui.common.Refreshable
import com.qt300061.village.ui.village.InformationListFragment
import com.qt300061.village.widget.AppSwipeRefreshLayout
import com.synnapps.carouselview.CarouselView
import app.factory.HomeViewModel
import app.inject.Injectable
import app.util.DisplayUtils

class HomeFragment : AppAuthBaseFragment(), Injectable, OnRefreshCallback {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onRefreshStart() {
        // The refresh layout is looked up again on each call, so this only works while the
        // fragment's view exists.
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(true)
    }

    override fun onRefreshComplete() {
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This replaces whatever the container already holds, including a child restored after
        // recreation. The commit is allowed to run after state has been saved, at the cost of
        // losing it in that case.
        childFragmentManager.beginTransaction()
            .replace(R.id.information_list_home, InformationListFragment.newInstance(true))
            .commitAllowingStateLoss()

        adjustBannerLayout()

        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).setZoomable(true)
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout)
            .setHeader(view.findViewById(R.id.scroll_banner_view))
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { refreshChildFragments() }
        // The carousel changes only when both the data and its banner list are non-null; otherwise
        // the previous banners stay.
        viewModel.homeData.observe(viewLifecycleOwner) {
            it.data?.let { data -> data.homeBannerList?.let { banners -> setBanners(banners) } }
        }
        userViewModel.currentUser.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null user clears both parameters, so a logout also resets the home data
                // request.
                viewModel.setParams(null, null)
            } else {
                viewModel.setParams(it.token, it.uniqueNo)
            }

            // The site header is hidden for users with role 2
            val isVillager = it != null && User.ROLE_ORDINARY == it.userRole
            requireView().findViewById<FragmentContainerView>(R.id.header_site_fcv).isVisible =
                !isVillager
        }
    }

    private fun adjustBannerLayout() {
        // With no activity the screen width is unknown, and the banner keeps its layout height.
        val activity = this.activity ?: return

        val imageRatioValue = TypedValue()
        resources.getValue(R.dimen.banner_image_aspect_ratio, imageRatioValue, true)

        // The ratio is width over height. For example, a 1080 px screen and a 1.8 ratio give 600
        // px, truncated by toInt.
        val bannerHeight = (DisplayUtils.getScreenWidth(activity) / imageRatioValue.float).toInt()
        requireView().findViewById<CarouselView>(R.id.scroll_banner_view).layoutParams.height =
            bannerHeight

        // Pull the content below the banner up by the large corner radius
        val cornerOverlap =
            resources.getDimensionPixelOffset(R.dimen.background_corner_radius_large)
        val lp =
            requireView().findViewById<LinearLayout>(R.id.banner_below_ly).layoutParams
        // Only margin-capable params get the negative margin. For example, a 24 px radius gives a
        // top margin of -24.
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = -cornerOverlap
        }

    }

    private fun refreshChildFragments() {
        childFragmentManager.fragments.forEach { childFragment ->
            if (childFragment is Refreshable) {
                childFragment.setRefreshCallback(this)
            }
        }
    }

    private fun setBanners(banners: List<ScrollBannerInfo>) {

        // The listener inflates one page per index, and index runs from 0 up to the pageCount set
        // below. The page count is set after the listener so pages are built with the new list; an
        // empty list gives no pages.
        requireView().findViewById<CarouselView>(R.id.scroll_banner_view).setViewListener {
            val view = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_scroll_banner,
                    requireView().findViewById<CarouselView>(R.id.scroll_banner_view),
                    false
                )
            view.findViewById<SimpleDraweeView>(R.id.image)?.setImageURI(banners[it].url)
            view
        }
        requireView().findViewById<CarouselView>(R.id.scroll_banner_view).pageCount =
            banners.size
    }


    /**
     * Created lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

}
