/*
 * Paging load-state adapter whose footer rows call retry() on the wrapped adapter when their retry
 * button is pressed; each LoadState is passed to the row to show.
 */
package app.station.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.ui.base.NetworkStateViewHolder

class RetryLoadStateAdapter<T : Retryable>(private val adapter: T) : LoadStateAdapter<NetworkStateViewHolder>() {

    override fun onBindViewHolder(holder: NetworkStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NetworkStateViewHolder {
        return NetworkStateViewHolder(parent) { adapter.retry() }
    }
}
