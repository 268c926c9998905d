/*
 * Builds a labelled single-choice form field from XML attributes: a label, a form key, a list of
 * option texts and a required flag. Each option is inflated as a RadioButton inside a group, and
 * checked changes are forwarded to a listener set from code. As a FormField, validate shows a
 * toast prompt when a required field has no choice. getFormValues reports the key with "1" when
 * the first option is checked and "0" otherwise.
 */
package com.qt300061.village.widget.choose

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.get

import com.qt300061.village.R

import app.base.binding.form.FormField
import app.data.model.LogHelper
import app.util.UiHelper

class RadioChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), FormField {

    private var formKey: String? = null
    private var required = true
    private var itemSelectedListener: RadioGroup.OnCheckedChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_radio_choose_view, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.RadioChooseView)
        val label = findViewById<TextView>(R.id.label_tv)
        label.text = a.getText(R.styleable.RadioChooseView_rcv_b_label)
        LogHelper.log("RadioChooseView", label.text.toString())
        formKey = a.getString(R.styleable.RadioChooseView_rcv_c_key)
        val content = findViewById<RadioGroup>(R.id.content_rg)
        a.getTextArray(R.styleable.RadioChooseView_rcv_d_options).forEach {
            val rb = LayoutInflater.from(context).inflate(R.layout.item_input_checkbox, content, false) as RadioButton
            content.addView(rb)
            (rb.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin = content.resources.getDimensionPixelOffset(R.dimen.horizontal_margin_size)
            rb.text = it
        }
        // This inner listener is installed once, so a listener set later through
        // setItemSelectedListener still receives every change.
        content.setOnCheckedChangeListener {
            group, checkedId -> itemSelectedListener?.onCheckedChanged(group, checkedId)
        }
        required = a.getBoolean(R.styleable.RadioChooseView_rcv_a_required, true)
        a.recycle()
    }

    override fun validate(): Boolean {
        if (required) {
            val content = findViewById<RadioGroup>(R.id.content_rg)
            if (View.NO_ID == content.checkedRadioButtonId) {
                val label = findViewById<TextView>(R.id.label_tv)
                UiHelper.showToast(context, context.getString(R.string.please_choose) + label.text)
                return false
            }
        }
        return true
    }

    override fun getFormValues(): Map<String, Any>? {
        // Without a key the field contributes no values.
        val fk = formKey ?: return null
        val content = findViewById<RadioGroup>(R.id.content_rg)
        // Only the first option maps to "1". With the options Yes and No, checking Yes yields "1"
        // and checking No yields "0".
        return mapOf(fk to if (content[0].id == content.checkedRadioButtonId) "1" else "0")
    }

    fun getSelectedIndex(): Int {
        val content = findViewById<RadioGroup>(R.id.content_rg)
        // When nothing is checked, the id is NO_ID, so findViewById finds no view and indexOfChild
        // returns -1.
        return content.indexOfChild(content.findViewById(content.checkedRadioButtonId))
    }

    fun setItemSelectedListener(listener: RadioGroup.OnCheckedChangeListener) {
        itemSelectedListener = listener
    }

    fun setRequired(required: Boolean) {
        this.required = required
    }
}
