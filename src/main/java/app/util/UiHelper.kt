/*
 * Builds small UI pieces: a GradientDrawable filled with one color and given a corner radius, a
 * SpannableString with one colored range, and a short toast.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast

object UiHelper {

    fun createRoundedBackground(color: Int, cornerRadius: Float): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = cornerRadius
        drawable.setColor(color)
        return drawable
    }

    /**
     * start is inclusive and end exclusive, so "Hello" with 0 and 2 colors "He"; indices outside
     * the text make setSpan throw.
     */
    fun createColoredSpan(text: String, start: Int, end: Int, color: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
