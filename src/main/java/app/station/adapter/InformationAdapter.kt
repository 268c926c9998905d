/*
 * Shows a paged list of Information items in two row layouts: rows whose imagesUrl parses to more
 * than one path use the multi-image layout, and all others use the single-image layout.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the item to that holder's bind. Each bind sets the item on the binding,
 * loads images and sets a click that opens the news detail page. It then may add the top badge,
 * and it applies the category marker.
 */
package app.station.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InformationImagesItemBinding
import app.databinding.InformationItemBinding
import app.station.data.WebUrls
import app.text.CenteredImageSpan
import app.util.DisplayUtils
import app.util.UiHelper
import app.util2.Navigator
import app.util2.ValueUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.qt300061.village.R
import com.qt300061.village.bean.Information
import com.qt300061.village.bean.InformationMarker

//资讯
class InformationAdapter : BasePagingAdapter<Information, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Rows are the same item when their ids match; contents are compared with equals, so any
         * differing field makes DiffUtil rebind the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Information>() {

            override fun areItemsTheSame(oldItem: Information, newItem: Information): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Information, newItem: Information): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * A null marker hides the label. Otherwise its title is shown, and the text color and rounded
     * background are applied only when their strings pass the hex check, so a bad value never
     * reaches Color.parseColor, which would throw.
     */
    fun bindInfoMarker(marker: InformationMarker?, view: TextView) {
        if (marker == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = marker.classTitle
            if (ValueUtils.isHexColor(marker.classTitleColor)) {
                view.setTextColor(Color.parseColor(marker.classTitleColor))
            }
            if (ValueUtils.isHexColor(marker.backgroundColor)) {
                val backgroundColor = Color.parseColor(marker.backgroundColor)
                view.background =
                    UiHelper.createRoundedBackground(backgroundColor, view.context.resources.getDimensionPixelOffset(R.dimen.corner_radius).toFloat())
            }
        }
    }

    /**
     * Prefixes the current text with the badge image, 18 dp high with its width taken from the
     * drawable's aspect ratio. For example, a 60x30 drawable at 480 dpi gets bounds 108 px wide
     * and 54 px high. If the drawable can't be loaded, the text stays as it is.
     */
    fun showTopBadge(view: TextView) {
        val drawable = ContextCompat.getDrawable(view.context, R.mipmap.ic_news_top)
        drawable?.let {
            val height = DisplayUtils.dpToPx(18.0f, view.context).toInt()
            val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
            drawable.setBounds(0, 0, (height * ratio).toInt(), height)
            // The leading "%" is replaced by the badge image
            val spannableString = SpannableString("% ${view.text}")
            val imageSpan = CenteredImageSpan(drawable)
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            view.text = spannableString
        }
    }

    /**
     * Type 2 marks items whose imagesUrl parses to two or more paths. Items with one path or none,
     * and null placeholders, get type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        item?.let {
            val paths = ValueUtils.parseFilePaths(it.imagesUrl)
            if (!paths.isNullOrEmpty() && paths.size > 1) {
                return 2
            }
        }
        return 1
    }

    /**
     * Null placeholders are left unbound; a loaded item goes to whichever holder class was created
     * for this row's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            if (holder is InformationViewHolder) {
                holder.bind(it)
            } else if (holder is InformationImagesViewHolder) {
                holder.bind(it)
            }
        }
    }

    /**
     * Every type other than 2 uses the single-image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val binding = InformationImagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InformationImagesViewHolder(binding)
            }
            else -> {
                val binding = InformationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InformationViewHolder(binding)
            }
        }
    }

    inner class InformationViewHolder(private val binding: InformationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Information) {
            // Only the first parsed path is shown; with no paths the image view is cleared, so a
            // recycled row shows no other article's picture.
            binding.setInformation(item)
            ValueUtils.parseFilePaths(item.imagesUrl)?.takeIf { it.isNotEmpty() }?.let {
                binding.image.setImageURI(it[0])
            } ?: binding.image.setImageURI(null as String?)
            binding.setClickListener(View.OnClickListener {
                val url = WebUrls.buildNewsDetailUrl(item.id)
                Navigator.openWebPage(binding.root.context, url, binding.root.context.getString(R.string.village_hot_news))
            })
            // Pending bindings run before the badge is added, so the title text set by the binding
            // is already in place when showTopBadge reads and rewrites it.
            binding.executePendingBindings()
            // The badge is added only when isTop equals 1.
            if (1 == item.isTop) {
                showTopBadge(binding.titleText)
            }
            bindInfoMarker(item.infoClass, binding.statusText)
        }
    }

    inner class InformationImagesViewHolder(private val binding: InformationImagesItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Information) {
            binding.setInformation(item)
            ValueUtils.parseFilePaths(item.imagesUrl)?.takeIf { it.isNotEmpty() }?.let {
                bindImages(binding.imageLayout, it)
            }
            binding.setClickListener(View.OnClickListener {
                val url = WebUrls.buildNewsDetailUrl(item.id)
                Navigator.openWebPage(binding.root.context, url, binding.root.context.getString(R.string.village_hot_news))
            })
            binding.executePendingBindings()
            if (1 == item.isTop) {
                showTopBadge(binding.titleView)
            }
            bindInfoMarker(item.infoClass, binding.statusView)
        }

        /**
         * Rebuilds the container for this item. Views from the row's earlier item are removed, one
         * image view is inflated per path, and every view after the first gets a general_margin
         * left margin.
         */
        private fun bindImages(layout: ViewGroup, images: List<String>?) {
            if (images.isNullOrEmpty()) {
                return
            }
            layout.removeAllViews()
            for (index in images.indices) {
                val view = LayoutInflater.from(layout.context).inflate(R.layout.item_information_image, layout, false)
                val layoutParams = view.layoutParams
                if (index > 0 && layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = layout.context.resources.getDimensionPixelOffset(R.dimen.general_margin)
                }
                if (view is SimpleDraweeView) {
                    view.setImageURI(images[index])
                }
                layout.addView(view)
            }
        }
    }
}
