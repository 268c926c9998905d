/*
 * Base activity that binds the subclass's paging adapter to a recycler view with retry header and
 * footer, plus a main swipe-refresh layout and an optional one for the empty state. A pull on
 * either layout calls refreshList, which reloads the adapter, hides the empty layout and then
 * calls the onListRefreshed hook. Load state changes drive the spinners, a delayed empty-view
 * check and a scroll back to the top. Setup runs in onPostCreate, after onCreate, so the layout
 * set there is already in place.
 */
package com.qt300061.village.ui.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.data.model.LogHelper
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

abstract class AppBaseListActivity : AppBaseActivity(), IPagingList, OnRefreshCallback {

    private val handler = Handler()
    /**
     * Shows the empty layout only when the adapter holds zero items; the safe call skips layouts
     * that have no refresh_layout_empty.
     */
    private val emptyVisibilityUpdater = object : Runnable {
        override fun run() {
            findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.apply {
                isVisible = pagingAdapter.itemCount == 0
            }
        }
    }

    /**
     * The empty layout is hidden at once; the load state listener reposts the check, so it shows
     * again 500 ms after loading settles if the list is still empty.
     */
    protected fun refreshList() {
        pagingAdapter.refresh()
        findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.apply {
            isVisible = false
        }
        onListRefreshed()
    }

    protected open fun onListRefreshed() {}

    override fun onRefreshStart() {
        findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }

    override fun onRefreshComplete() {
        findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending empty-view check so it cannot run after the activity is destroyed.
        handler.removeCallbacks(emptyVisibilityUpdater)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This reads pagingAdapter once, so the adapter, the listeners and both collectors share
        // the same instance.
        val pagingAdapter = pagingAdapter
        findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refreshList()
        }
        findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.setOnRefreshListener {
            refreshList()
        }
        findViewById<AppRecyclerView>(R.id.recycler_view).apply {
            adapter = pagingAdapter.withLoadStateHeaderAndFooter(
                header = RetryLoadStateAdapter(pagingAdapter),
                footer = RetryLoadStateAdapter(pagingAdapter)
            )
        }
        // Re-check the empty view shortly after the load state settles
        pagingAdapter.addLoadStateListener {
            // Removing before posting means a burst of load state changes runs one check, 500 ms
            // after the last change.
            handler.removeCallbacks(emptyVisibilityUpdater)
            handler.postDelayed(emptyVisibilityUpdater, 500L)
        }
        // Scroll back to the top whenever a refresh has finished
        lifecycleScope.launchWhenCreated {
            // Only changes of the refresh state pass, so append loading does not scroll; the
            // switch from Loading to NotLoading does, and so does the first NotLoading state.
            pagingAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.filter {
                it.refresh is LoadState.NotLoading
            }.collect {
                findViewById<AppRecyclerView>(R.id.recycler_view).apply {
                    // The 100 ms delay gives the list time to lay out the new items before
                    // scrolling.
                    postDelayed({
                        smoothScrollToPosition(0)
                    }, 100L)
                }
            }
        }
        lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest {
                LogHelper.log(logTag(), it.refresh.toString())
                findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).apply {
                    // The main spinner changes only while its layout is visible, while the empty
                    // layout's spinner follows every refresh state.
                    if (this.visibility == View.VISIBLE)
                        this.isRefreshing = it.refresh is LoadState.Loading
                }
                findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout_empty)?.apply {
                    this.isRefreshing = it.refresh is LoadState.Loading
                }
            }
        }
    }

    companion object
}
