/*
 * Row shown by a paging load-state footer. It inflates network_state_item, keeps its progress bar,
 * error text and retry button, and routes retry clicks to the callback given at construction. bind
 * maps a LoadState to visibility: Loading shows the progress bar and Error shows the retry button.
 * The error text appears only for an Error whose message is not blank, and NotLoading hides all
 * three.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.databinding.state.NetworkStateItemBinding
import com.qt300061.village.R

class NetworkStateViewHolder(parent: ViewGroup, private val retryCallback: () -> Unit) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.network_state_item, parent, false)
) {

    private val binding: NetworkStateItemBinding

    val progressBar: ProgressBar
    val errorText: TextView
    val retryButton: Button

    init {
        binding = NetworkStateItemBinding.bind(itemView)

        progressBar = binding.progressBar
        errorText = binding.errorMsg
        retryButton = binding.retryButton

        retryButton.setOnClickListener {
            retryCallback()
        }
    }

    fun bind(loadState: LoadState) {
        progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        val errorMessage = (loadState as? LoadState.Error)?.error?.message
        errorText.visibility = if (!errorMessage.isNullOrBlank()) View.VISIBLE else View.GONE
        errorText.text = errorMessage
    }
}
