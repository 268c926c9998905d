/*
 * Data-binding adapters: app:singleValues sets a SheetChooseView's options from a Dict list and
 * leaves them untouched when the list is null, and app:imageUrl hands the url to a
 * SimpleDraweeView.
 */
package app.station.adapter

import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.qt300061.village.bean.Dict
import com.qt300061.village.widget.choose.SheetChooseView

class BindingAdapters {

    companion object {

        @JvmStatic
        @BindingAdapter("app:singleValues")
        fun setSingleValues(view: SheetChooseView, list: List<Dict>?) {
            list?.run {
                view.setOptions(this)
            }
        }

        @JvmStatic
        @BindingAdapter("app:imageUrl")
        fun setImageUrl(view: SimpleDraweeView, url: String?) {
            view.setImageURI(url)
        }
    }
}
