/*
 * Converts dp and sp to pixels and reads the default display's width and height in pixels through
 * an activity's window manager.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object DisplayUtils {

    /**
     * Scales by densityDpi over 160 and falls back to system resources when context is null; for
     * example, 18 dp at 480 dpi gives 54 px.
     */
    fun dpToPx(dp: Float, context: Context?): Float {
        val resources = context?.resources ?: Resources.getSystem()
        val densityDpi = resources.displayMetrics.densityDpi
        return dp * (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * The result is truncated toward zero when converted to Int.
     */
    fun spToPx(sp: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp, context.resources.displayMetrics
        ).toInt()
    }

    fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    fun getScreenWidth(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
}
