/*
 * Provides an edit text that checks its content against a pattern read from XML attributes and
 * reports each failure as a toast.
 */
package com.qt300061.village.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.qt300061.village.R

import app.util.UiHelper

open class AppEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    protected var regex: String? = null

    init {
        // The aet_regex attribute holds the validation pattern; null means the field is never
        // checked.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AppEditText)
        regex = a.getString(R.styleable.AppEditText_aet_regex)
        a.recycle()
        // The view's tag serves as the field name in this hint and in both error messages.
        hint = context.getString(R.string.hint_input_exp, tag)
    }

    /**
     * Returns true when there is no pattern. Otherwise empty text fails first, and then the whole
     * text must match, so "12a" fails against \d+.
     */
    fun validate() = regex?.let {
        if (TextUtils.isEmpty(text)) {
            showError(context.getString(R.string.err_cannot_be_empty_exp, tag))
            false
        } else if (!text.toString().matches(Regex(it))) {
            showError(context.getString(R.string.err_content_invalid_exp, tag))
            false
        } else true
    } ?: true

    fun showError(msg: String) = UiHelper.showToast(context, msg)
}
