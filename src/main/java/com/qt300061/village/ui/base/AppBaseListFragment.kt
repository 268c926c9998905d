/*
 * Binds a subclass's paging adapter to a recycler view with swipe-to-refresh, and shows a separate
 * empty-state refresh layout when the list has no items. Each adapter load-state change drives
 * three things: a delayed empty-state check posted on a main-thread handler, a collector that
 * scrolls to the top after a refresh finishes, and a collector that mirrors refresh loading into
 * the spinners. Pulling either layout calls refreshList, which hides the empty layout until the
 * next delayed check.
 */
package com.qt300061.village.ui.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.data.model.LogHelper.Logger
import com.qt300061.village.R
import app.station.adapter.RetryLoadStateAdapter
import com.qt300061.village.ui.common.IPagingList
import com.qt300061.village.ui.common.OnRefreshCallback
import com.qt300061.village.widget.AppRecyclerView
import com.qt300061.village.widget.AppSwipeRefreshLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Subclasses supply the paging adapter as pagingAdapter and a layout with the refresh and recycler
 * view ids.
 */
abstract class AppBaseListFragment: AppBaseFragment(), IPagingList, OnRefreshCallback {
    private val mainHandler = Handler()
    /**
     * The view is looked up when the runnable runs, and the empty layout is optional, so the check
     * does nothing if either is gone.
     */
    private val emptyStateUpdater = Runnable {
        view?.findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.let {
            it.isVisible = pagingAdapter.itemCount == 0
        }
    }

    override fun onRefreshStart() {
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }

    override fun onRefreshComplete() {
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    /**
     * Hides the empty layout right away so it is not shown during the new load. Subclasses are
     * told through onListRefreshed afterwards.
     */
    fun refreshList() {
        pagingAdapter.refresh()
        view?.findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.let {
            it.isVisible = false
        }
        onListRefreshed()
    }

    open fun onListRefreshed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending empty-state check so it does not run after the fragment is destroyed.
        mainHandler.removeCallbacks(emptyStateUpdater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = pagingAdapter

        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refreshList()
        }
        requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.setOnRefreshListener {
            refreshList()
        }
        val recyclerView = requireView().findViewById<AppRecyclerView>(R.id.recycler_view)
        // The header and footer adapters show prepend and append load states with a retry action.
        recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = RetryLoadStateAdapter(adapter),
            footer = RetryLoadStateAdapter(adapter)
        )

        adapter.addLoadStateListener {
            // delay 0.5s
            mainHandler.removeCallbacks(emptyStateUpdater)
            // Each load-state change restarts the 500 ms timer, so the empty check runs only once
            // states have stayed the same for half a second.
            mainHandler.postDelayed(emptyStateUpdater, 500)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // A refresh going from Loading to NotLoading emits once. Later emissions where only
            // append changes are dropped. The 100 ms delay lets the new items settle before the
            // scroll.
            adapter.loadStateFlow
                // Only emit when the REFRESH LoadState changes and the loadState is NotLoading
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    // Scroll to top when the list is refreshed
                    requireView().findViewById<AppRecyclerView>(R.id.recycler_view)
                        .postDelayed(
                            { requireView().findViewById<AppRecyclerView>(R.id.recycler_view).smoothScrollToPosition(0) },
                            100
                        )
                }
        }

        // Both collectors end with the view, so none outlives it or is doubled when the view is
        // created again.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work on an older state when a newer one arrives.
            adapter.loadStateFlow.collectLatest { loadState ->
                Logger.log(getPageName(), loadState.refresh.toString())
                // The main spinner is set only while its layout is visible. The empty layout's
                // spinner always follows refresh loading.
                if (requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = loadState.refresh is LoadState.Loading
                }
                requireView().findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.isRefreshing = loadState.refresh is LoadState.Loading
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
