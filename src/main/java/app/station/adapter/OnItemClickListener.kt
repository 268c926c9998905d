/*
 * Callback that receives the clicked item together with the clicked view.
 */
package app.station.adapter

import android.view.View

interface OnItemClickListener<T> {

    fun onItemClick(item: T, view: View)
}
