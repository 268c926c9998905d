/*
 * Reports the vertical scroll position to a callback and works with an enclosing
 * SwipeRefreshLayout. A touch down disables the parent's refresh so the page scrolls freely, and
 * reaching a scroll edge enables it again. setSupportRefresh(false) stops both steps from changing
 * the parent.
 */
package com.qt300061.village.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AppWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    interface OnScrollCallback {
        fun onScroll(y: Int)
    }

    private var scrollCallback: OnScrollCallback? = null
    private var supportRefresh = true

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        // 滚动到边缘时恢复父布局的下拉刷新
        if (clampedX || clampedY) {
            val parent = parent
            if (parent is SwipeRefreshLayout && supportRefresh) {
                parent.isEnabled = true
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // t is the new vertical scroll offset.
        scrollCallback?.onScroll(t)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val parent = parent
            if (parent is SwipeRefreshLayout && supportRefresh) {
                parent.isEnabled = false
            }
        }
        // The event is always claimed, whatever the base class returned, so the rest of the
        // gesture keeps coming to this view.
        return true
    }

    fun setOnScrollCallback(callback: OnScrollCallback) {
        scrollCallback = callback
    }

    fun setSupportRefresh(supportRefresh: Boolean) {
        this.supportRefresh = supportRefresh
    }
}
