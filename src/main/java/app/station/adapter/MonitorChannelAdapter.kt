/*
 * Lists monitor channels from a fixed list and tracks which one is playing through each channel's
 * isPlaying flag, which the adapter writes in place. setPlayingChannel and stopPlaying update
 * those flags and notify RecyclerView, and bind reads them to choose the play icon's visibility
 * and the row's selected state. Clicks on an online row's play view go to the supplied listener
 * with the channel.
 */
package app.station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.LogHelper
import app.databinding.MonitorChannelItemBinding
import com.qt300061.village.R
import com.qt300061.village.bean.MonitorChannel

//监控通道
class MonitorChannelAdapter(private val context: Context, private val itemClickListener: OnItemClickListener<MonitorChannel>, private val channels: List<MonitorChannel>) : RecyclerView.Adapter<MonitorChannelAdapter.MonitorChannelViewHolder>() {

    override fun onBindViewHolder(holder: MonitorChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitorChannelViewHolder {
        val binding = MonitorChannelItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MonitorChannelViewHolder(binding)
    }

    /**
     * Channels are matched with equals, so every channel equal to the argument becomes playing and
     * all others stop; the whole list is refreshed because any row may have changed.
     */
    fun setPlayingChannel(channel: MonitorChannel) {
        for (item in channels) {
            item.isPlaying = (item == channel)
        }
        notifyDataSetChanged()
    }

    fun stopPlaying(channel: MonitorChannel) {
        // Only the first equal channel is cleared and only its row is redrawn; with no match
        // nothing changes.
        for (index in channels.indices) {
            val item = channels[index]
            if (item == channel) {
                item.isPlaying = false
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    inner class MonitorChannelViewHolder(private val binding: MonitorChannelItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MonitorChannel) {
            binding.setChannel(item)
            val online = (MonitorChannel.CHANNEL_STATUS_ONLINE == item.channelStatus)
            // Offline rows hide the play icon and drop its click listener, so a recycled view keeps
            // nothing from an online row.
            if (online) {
                binding.offlineView.visibility = View.GONE
                binding.playView.setOnClickListener { v -> itemClickListener.onItemClick(item, v) }
                binding.playView.visibility = if (item.isPlaying) View.GONE else View.VISIBLE
            } else {
                binding.offlineView.visibility = View.VISIBLE
                binding.playView.visibility = View.GONE
                binding.playView.setOnClickListener(null)
            }
            // The play_tv view follows the play icon, so it is hidden for offline rows and for the
            // row already playing.
            binding.root.findViewById<View>(R.id.play_tv).visibility = binding.playView.visibility
            binding.executePendingBindings()
            // The container is marked selected only for the playing channel.
            binding.containerLayout.isSelected = item.isPlaying
            LogHelper.log("##@##", binding.containerLayout.isSelected.toString())
        }
    }
}
