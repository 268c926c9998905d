/*
 * Feeds a paging adapter from one of two view-model flows, chosen by the is_home argument that
 * newInstance sets. It also reports refreshes to a Refreshable caller. A caller registers a
 * callback, which is told of the start at once. The callback is told of completion when the
 * adapter's refresh state first leaves Loading, and is then dropped.
 */
package com.qt300061.village.ui.village

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.factory.InformationViewModel
import app.inject.Injectable
import app.station.adapter.BasePagingAdapter
import app.station.adapter.InformationAdapter
import com.qt300061.village.R
import com.qt300061.village.ui.base.AppBaseListFragment
import com.qt300061.village.ui.common.OnRefreshCallback
import com.qt300061.village.ui.common.Refreshable
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * 资讯列表；在首页时只显示前几条
 */
class InformationListFragment : AppBaseListFragment(), Injectable, Refreshable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InformationViewModel by viewModels { viewModelFactory }

    /**
     * Belongs to the fragment instance rather than to its view, so a recreated view reuses the
     * same adapter.
     */
    private val adapter = InformationAdapter()

    private var refreshCallback: OnRefreshCallback? = null

    override fun getPagingAdapter(): BasePagingAdapter<*, *> = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_information_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isHome = requireArguments().getBoolean(KEY_IS_HOME)
        // Scoped to the view's lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops an older submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            (if (isHome) viewModel.homeInformationFlow else viewModel.informationFlow).collectLatest {
                adapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // Both NotLoading and Error complete the refresh. Clearing the callback means
                // later loads report nothing.
                if (it.refresh !is LoadState.Loading) {
                    refreshCallback?.onRefreshComplete()
                    refreshCallback = null
                }
            }
        }
    }

    /**
     * Refreshes the list now and tells the callback when it starts and completes.
     */
    override fun setRefreshCallback(callback: OnRefreshCallback) {
        // Stored before refreshList, so the completion from this refresh reaches the callback.
        refreshCallback = callback
        callback.onRefreshStart()
        refreshList()
    }

    companion object {
        private const val KEY_IS_HOME = "is_home"

        fun newInstance(isHome: Boolean): InformationListFragment {
            val fragment = InformationListFragment()
            fragment.arguments = Bundle().apply { putBoolean(KEY_IS_HOME, isHome) }
            return fragment
        }
    }
}
