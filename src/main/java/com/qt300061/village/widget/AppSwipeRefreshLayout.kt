/*
 * Extends the pull-to-refresh layout with a header that stretches while the user drags down, and
 * lets the layout take its content's height inside a scroll view. setHeader records the header's
 * size once it has been laid out. Touch handling acts only after zoomable is set and that size is
 * known. A mostly vertical downward drag grows the header through ViewAnimUtils, and lifting or
 * cancelling the gesture animates it back to the recorded size. Every touch still goes to the base
 * class, so refreshing works as usual.
 */
package com.qt300061.village.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qt300061.village.R

import app.util.ViewAnimUtils

import kotlin.math.abs

class AppSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private var zoomable = false
    private var header: View? = null

    private var headerReady = false
    private var headerWidth = 0
    private var headerHeight = 0

    private var pulling = false
    private var downX = 0f
    private var downY = 0f

    init {
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.swipe_refresh_color_scheme1),
            ContextCompat.getColor(context, R.color.swipe_refresh_color_scheme2),
            ContextCompat.getColor(context, R.color.swipe_refresh_color_scheme3)
        )
    }

    fun setHeader(header: View) {
        // The size is read in a posted task because it is zero until the header is laid out. Until
        // that task runs, drags are ignored.
        header.post {
            headerHeight = header.height
            headerWidth = header.width
            headerReady = true
        }
        this.header = header
    }

    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
    }

    /**
     * Inside a scroll view the height is unbounded, so the layout takes its content's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) return
        // The first child that is not an ImageView is taken as the content, so ImageView children
        // such as the refresh spinner are skipped.
        val target = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is ImageView } ?: return
        target.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(measuredWidth, maxOf(suggestedMinimumHeight, target.measuredHeight + paddingTop + paddingBottom))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (zoomable && hasReadyHeader()) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // Each new gesture starts unpulled, so a tap after a drag does not trigger a
                    // reset.
                    pulling = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetY = ev.y - downY
                    val offsetX = ev.x - downX
                    // A move counts as a pull only when it goes down and is more than twice as
                    // tall as it is wide. For example, 100 px down and 40 px sideways gives 2.5. A
                    // purely vertical move divides by zero, which yields infinity and also passes.
                    if (offsetY > 0 && offsetY / abs(offsetX) > 2f) {
                        pulling = true
                        animateHeader(offsetY.toInt())
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (pulling) {
                        resetHeader()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hasReadyHeader() = header != null && headerReady

    private fun resetHeader() {
        ViewAnimUtils.animateSize(header, headerHeight, headerWidth)
    }

    private fun animateHeader(offsetY: Int) {
        // Sizes the header from its measured size plus the drag distance, growing it by at most
        // 300 px.
        ViewAnimUtils.applySize(header, headerHeight, headerWidth, offsetY, 300)
    }
}
