/*
 * Binds paged Station records to list rows and styles each row from its type code, tag,
 * performance range and monitor flags. DIFF_CALLBACK lets the paging base class find changed rows.
 * onCreateViewHolder inflates one StationItemBinding per row, and onBindViewHolder hands the item
 * at a position to ViewHolder.bind. Because holders are recycled, bind sets the visibility of
 * every view it touches on both branches of each check. The two companion maps give (colour,
 * background) resource pairs keyed by type code and by tag text.
 */
package app.station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StationItemBinding
import app.station.data.StationLevel
import com.qt300061.village.R
import com.qt300061.village.bean.Station

/**
 * listener receives the station and the clicked view from a row's operation area; when
 * hideOperations is true, that area is hidden on every row and bind attaches no listener.
 */
class StationAdapter(val listener: OnItemClickListener<Station>,
                     val hideOperations: Boolean)
    : BasePagingAdapter<Station, StationAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * A performance range equal to this text is hidden just like an empty one.
         */
        private var placeholder = "---"

        /**
         * Rows count as the same station when stationNo matches, so a station whose other fields
         * change is rebound in place; the contents check uses Station equality.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Station> = object : DiffUtil.ItemCallback<Station>() {
            override fun areItemsTheSame(oldItem: Station, newItem: Station): Boolean = oldItem.stationNo == newItem.stationNo

            override fun areContentsTheSame(oldItem: Station, newItem: Station): Boolean = oldItem == newItem
        }

        // 站点类型编码 -> (文字颜色, 背景)
        private val statusStyles = mapOf(
                Pair(StationLevel.Excellent.code, Pair(R.color.color_station_excellent_text, R.drawable.bg_round_corner_excellent)),
                Pair(StationLevel.Common.code, Pair(R.color.color_station_common_text, R.drawable.bg_round_corner_common)),
                Pair(StationLevel.InEfficient.code, Pair(R.color.color_station_inefficient_text, R.drawable.bg_round_corner_inefficient)),
                Pair(StationLevel.Issue.code, Pair(R.color.color_station_issue_text, R.drawable.bg_round_corner_issue)),
                Pair(StationLevel.N.code, Pair(R.color.color_station_inefficient_text, R.drawable.bg_round_corner_inefficient)))

        // 站点标签 -> (文字颜色, 背景)
        private val tagStyles = mapOf(
                Pair("拟建站点", Pair(R.color.colorPrimary, R.drawable.bg_round_corner_stroke_1)),
                Pair("标准站点", Pair(R.color.colorPrimary, R.drawable.bg_round_corner_stroke_1)),
                Pair("有效站点", Pair(R.color.colorPrimary, R.drawable.bg_round_corner_stroke_1)),
                Pair("筹建试营业", Pair(R.color.colorPrimary, R.drawable.bg_round_corner_stroke_1)),
                Pair("无效站点", Pair(R.color.gray, R.drawable.bg_round_corner_stroke_2)))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(StationItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(val binding: StationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(item: Station) {
            binding.setStation(item)
            if (hideOperations) {
                binding.operationLayout.visibility = View.GONE
            } else {
                binding.operationLayout.visibility = View.VISIBLE
                // The listener is replaced on every bind, so a click reports the station the row
                // currently shows.
                binding.setClickListener(View.OnClickListener { listener.onItemClick(item, it) })
            }
            // 状态
            if (StationLevel.N.code == item.stationTypeCode) {
                binding.statusView.visibility = View.GONE
            } else {
                binding.statusView.visibility = View.VISIBLE
                binding.statusView.text = item.stationType
                statusStyles[item.stationTypeCode]?.let {
                    binding.statusView.setTextColor(ContextCompat.getColor(context, it.first))
                    binding.statusView.setBackgroundResource(it.second)
                }
            }
            // 标签
            if (tagStyles.containsKey(item.stationTag)) {
                binding.tagView.visibility = View.VISIBLE
                tagStyles[item.stationTag]?.let {
                    binding.tagView.setTextColor(ContextCompat.getColor(context, it.first))
                    binding.tagView.setBackgroundResource(it.second)
                }
            } else {
                binding.tagView.visibility = View.GONE
            }
            // Applies the station and listener set above to the views now instead of on the next
            // frame, so the row is complete when RecyclerView lays it out.
            binding.executePendingBindings()
            // 业绩划分区间
            if (item.performanceRange.isNullOrEmpty() || placeholder == item.performanceRange) {
                binding.performanceRangeView.visibility = View.GONE
                // Writing the placeholder into the hidden view keeps a recycled row from carrying
                // the previous station's range.
                binding.performanceRangeView.text = placeholder
            } else {
                binding.performanceRangeView.visibility = View.VISIBLE
                binding.performanceRangeView.text = item.performanceRange
            }
            // 监控
            if ("0" == item.hasMonitor) {
                binding.monitorView.visibility = View.GONE
                binding.monitorActionView.visibility = View.GONE
            } else {
                binding.monitorView.visibility = View.VISIBLE
                binding.monitorActionView.visibility = View.VISIBLE
                binding.monitorView.setImageResource(
                        if ("0" == item.monitorStatus) R.drawable.ic_monitor_disable
                        else R.drawable.ic_monitor)
            }
        }
    }

}
