/*
 * Shows a paged list of information items with pull-to-refresh. initAdapter builds the adapter
 * with retry header and footer, then starts three lifecycle coroutines: one mirrors the refresh
 * load state onto the swipe spinner, one feeds paging data from a view model flow, and one scrolls
 * to the top when a refresh settles. onCreate sets the layout manager and calls initAdapter before
 * it registers the refresh listener, because that listener uses mAdapter.
 */
package com.qt300061.village.ui

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.model.LogHelper
import app.factory.InformationViewModel
import app.inject.Injectable
import app.station.adapter.InformationAdapter
import app.station.adapter.RetryLoadStateAdapter
import com.qt300061.village.R
import com.qt300061.village.ui.base.AppBaseActivity
import com.qt300061.village.widget.AppRecyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

class TestActivity : AppBaseActivity(), Injectable {

    private val uiHandler = Handler()
    private val workHandler = Handler()

    companion object {
        // Chooses which view model flow feeds the adapter
        private var isUseFlowData = true
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must already be injected when a coroutine first
     * reads mViewModel.
     */
    private val mViewModel: InformationViewModel by viewModels { viewModelFactory }
    private lateinit var mAdapter: InformationAdapter
    private var refreshing = false

    private fun initAdapter() {
        InformationAdapter().also {
            findViewById<AppRecyclerView>(R.id.recycler_view).apply {
                adapter = it.withLoadStateHeaderAndFooter(
                    header = RetryLoadStateAdapter(it),
                    footer = RetryLoadStateAdapter(it)
                )
            }
            lifecycleScope.launchWhenCreated {
                it.loadStateFlow.collectLatest { state ->
                    Log.i("#######@@", "refresh ${state.refresh}")
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
                        // Only the refresh state drives the spinner, so append loads at the list's
                        // end never show it.
                        isRefreshing = (state.refresh is LoadState.Loading)
                    }
                }
            }
            lifecycleScope.launchWhenCreated {
                if (isUseFlowData) {
                    // collectLatest cancels a pending submitData when a newer PagingData arrives,
                    // so only the latest generation is shown.
                    mViewModel.homeInformationFlow.collectLatest { data ->
                        LogHelper.Logger.log(activityName, "submitData $data")
                        it.submitData(data)
                    }
                } else {
                    mViewModel.informationFlow.collectLatest { data -> it.submitData(data) }
                }
            }
            // Scroll back to the top once a refresh has finished loading
            lifecycleScope.launchWhenCreated {
                // Filtering on changes in refresh alone drops append-only updates. For example,
                // Loading then NotLoading scrolls once, and later appends that leave refresh
                // NotLoading are ignored.
                it.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect {
                        findViewById<AppRecyclerView>(R.id.recycler_view).apply {
                            scrollToPosition(0)
                        }
                    }
            }
            // It is assigned before initAdapter returns, so the refresh listener set later in
            // onCreate always finds it initialized.
            mAdapter = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<AppRecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@TestActivity)
            addItemDecoration(DividerItemDecoration(this@TestActivity, DividerItemDecoration.VERTICAL))
        }
        initAdapter()
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener {
                refreshing = true

                // Reloads from the first page; the load-state collector then shows the spinner
                // and, once loading ends, scrolls to the top.
                mAdapter.refresh()
            }
        }
    }
}
