/*
 * Builds a labelled form field that works in one of three modes read from XML: mode 0 opens a
 * picker of up to three linked levels of Dict options, mode 1 is a plain text input with length
 * and maximum-value limits, and mode 2 only shows text. In mode 0 a click runs the optional
 * pre-click check, opens the picker and flips the indicator to an arrow; confirming writes the
 * joined option values into the content view, appends the chosen Dict objects and notifies the
 * listener. getFormValues and validate then read that shared state, so setOptions must be called
 * before the picker is opened.
 */
package com.qt300061.village.widget.choose

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.base.binding.form.FormField
import app.util.UiHelper
import app.data.model.LogHelper.Logger
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.qt300061.village.R
import com.qt300061.village.bean.Dict

/**
 * 表单选择控件：点击弹出选项选择器，或直接输入文本
 */
class SheetChooseView : FrameLayout, View.OnClickListener, FormField {

    /**
     * Built once in the constructor; setOptions and setPickerTitle reconfigure this same instance.
     */
    private var pickerView: OptionsPickerView<Dict>? = null
    private var itemSelectedListener: OnItemSelectedListener? = null
    /**
     * Filled only by the picker's confirm callback, in level order (first, second, third);
     * getFormValues reads its last non-null entry.
     */
    private val chosenValues = ArrayList<Dict?>(3)

    interface OnItemSelectedListener {
        fun onItemSelected(option1st: Dict?, option2nd: Dict?, option3rd: Dict?)
    }

    /**
     * 0 opens the picker, 1 is direct input, 2 is display only; any other value leaves the field
     * unfocusable with no click handling and no form value.
     */
    private var mode = 0
    /**
     * Both lengths are read only in mode 1, so in modes 0 and 2 they stay 0 and validate skips the
     * length check.
     */
    private var minLength = 0
    private var maxLength = 0
    private var labelText: CharSequence? = null

    private var indicatorDrawable: Drawable? = null
    private var arrowDrawable:Drawable?=null
    private var required = true

    private var key: String? = null

    /**
     * Reads and writes the same content view the picker fills, so setting it does not touch
     * chosenValues.
     */
    var text: CharSequence
        get() = findViewById<TextView>(R.id.content_tv).text
        set(value) {
            findViewById<TextView>(R.id.content_tv).setText(value)

        }
    /**
     * The three lists are index-aligned: secondItems[i] holds the children of items[i], and
     * thirdItems[i][j] holds the children of secondItems[i][j].
     */
    private var items: List<Dict>? = null
    private var secondItems: List<ArrayList<Dict>>? = null
    private var thirdItems: List<ArrayList<ArrayList<Dict>>>? = null

    private var preClickCondition: (() -> Boolean)? = null // 执行一些点击之前的判断，返回false则消耗掉click事件

    /**
     * Only an attribute-set constructor exists, so the view is meant to be inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val view = LayoutInflater.from(context).inflate(R.layout.widget_sheet_choose_view, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SheetChooseView)

        labelText = typedArray.getText(R.styleable.SheetChooseView_scv_d_label)

        val labelTv = view.findViewById<TextView>(R.id.label_tv)
        labelTv.text = labelText

        Logger.log("RadioChooseView", "text = ${labelTv.text}")

        val contentTv = view.findViewById<EditText>(R.id.content_tv)

        contentTv.hint = typedArray.getText(R.styleable.SheetChooseView_android_hint)

        val drawable = typedArray.getDrawable(R.styleable.SheetChooseView_scv_c_indicator)

        mode = typedArray.getInt(R.styleable.SheetChooseView_scv_b_mode, 0)

        if (1 == mode) {  // 直接输入
            contentTv.isFocusable = true
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentTv, null, null, null, null)

            contentTv.inputType = typedArray.getInt(R.styleable.SheetChooseView_android_inputType, InputType.TYPE_CLASS_TEXT)

            // The input filter falls back to 100 characters, but the maxLength field below falls
            // back to 0, so without the attribute typing is still capped at 100 while validate
            // uses the min-only message.
            contentTv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(typedArray.getInt(R.styleable.SheetChooseView_android_maxLength, 100)))

            minLength = typedArray.getInt(R.styleable.SheetChooseView_scv_f_minLength, 0)
            maxLength = typedArray.getInt(R.styleable.SheetChooseView_android_maxLength, 0)
        } else {  // 通过点击依次选择
            contentTv.isFocusable = false
            contentTv.inputType = InputType.TYPE_NULL

            Logger.log("RadioChooseView", "indicatorDrawable = $drawable")
            if (0 == mode) { // 点击弹出选择器
                // Only mode 0 shows the indicator and listens for clicks, both on the content view
                // and on the whole frame.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentTv, null, null, drawable, null)
                contentTv.setOnClickListener(this)
                this.setOnClickListener(this)

            } else if (2 == mode) { // 不显示指示图标，也不响应点击
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentTv, null, null, null, null)
            }

        }

        required = typedArray.getBoolean(R.styleable.SheetChooseView_scv_a_required, true)
        key = typedArray.getString(R.styleable.SheetChooseView_scv_g_key)

        indicatorDrawable = drawable
        arrowDrawable = ContextCompat.getDrawable(context,R.drawable.shape_arrow_small_top)

        val maxValueText = typedArray.getString(R.styleable.SheetChooseView_scv_e_maxValue)
        if (!TextUtils.isEmpty(maxValueText)) {
            // The watcher is attached in any mode, but it only has an effect where the user can
            // type, which is mode 1.
            addMaxValueWatcher(contentTv, maxValueText)
        }

        val builder = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
                val buffer = StringBuffer()
                val firstItems = items

                // With no options set, confirming records nothing, leaves the text unchanged and
                // does not call the listener.
                if (null == firstItems || firstItems.isEmpty()) {
                    return
                }

                // 第一层
                val firstDict = items?.get(option1)
                firstDict?.apply {
                    buffer.append(dictValue)

                    var secondDict: Dict? = null
                    var thirdDict: Dict? = null
                    // 第二层
                    secondItems?.let { secondOptions ->
                        val second = secondOptions[option1]
                        second?.apply {
                            // An empty second list makes the first entry a leaf: the choice ends
                            // there, and the text, the chosen values and the listener still follow.
                            if (isEmpty())
                                return@apply
                            // 根据选择的第一项获取第二层
                            secondDict = get(option2)
                            // Values are joined with no separator, e.g. first "A" and second "B"
                            // give the text "AB".
                            buffer.append(secondDict?.dictValue)
                        }
                    }

                    // 第三层
                    thirdItems?.let { thirdOptions ->
                        val third = thirdOptions[option1]

                        third?.let {
                            // getOrNull lets a first entry with fewer second-level lists than
                            // option2 skip the third level instead of throwing.
                            val thirdLevel = it.getOrNull(option2)
                            thirdLevel?.apply {
                                if (isEmpty())
                                    // Same as the second level: the choice ends there.
                                    return@apply
                                thirdDict = get(option3)
                                buffer.append(thirdDict?.dictValue)

                            }
                        }
                    }

                    // Recorded only with the text, so the form sends what the field shows.
                    chosenValues.addAll(listOfNotNull(firstDict, secondDict, thirdDict))
                    val contentTv = findViewById<TextView>(R.id.content_tv)
                    contentTv.text = buffer.toString()

                    itemSelectedListener?.onItemSelected(firstDict,secondDict, thirdDict)
                }

            }

        })

        builder.setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setCancelColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setTitleBgColor(Color.WHITE)
        builder.setContentTextSize(14)
        builder.setSubmitText(context.getString(R.string.ok2))
        builder.addOnCancelClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancel and dismiss both restore the collapsed indicator, undoing the arrow that
                // onClick shows.
                updateIndicator(true)
            }
        })

        builder.setTitleText(labelText?.toString())
        pickerView = builder.build()

        pickerView?.setOnDismissListener(OnDismissListener {
            updateIndicator(true)
        })

        typedArray.recycle()
    }

    override fun getFormValues(): Map<String, Any?>? {
        // Without a key the field contributes no map at all.
        var localKey = key ?: return null

        if (0 == mode) { // 取最后一个选中项的key
            // Because each confirm appends levels in order, the last non-null entry is the deepest
            // level of the latest pick, e.g. picking province P then city C yields C's dictKey.
            val last = chosenValues.lastOrNull { it != null }
            return mapOf(localKey to last?.dictKey)
        } else if (1 == mode || 2 == mode) { // 取输入框文本
            return mapOf(localKey to findViewById<TextView>(R.id.content_tv).text.toString())
        }
        return null
    }

    /**
     * Only required fields are checked; optional fields always pass, even if too short.
     */
    override fun validate(): Boolean {
        val labelTv = findViewById<TextView>(R.id.label_tv)
        val contentTv = findViewById<EditText>(R.id.content_tv)
        if (required) {
            if (TextUtils.isEmpty(contentTv.text)) {
                // The picker mode asks the user to choose plus the label, while other modes reuse
                // the hint as the message, so a required input field needs a hint.
                val message = if (mode == 0) {
                    context.getString(R.string.please_choose) + labelTv.text
                } else {
                    contentTv.hint.toString()
                }
                UiHelper.showToast(context, message)
                return false
            } else {
                // Example: minLength 6 and text "abc" fails; with maxLength 20 the message names
                // both limits, with maxLength 0 only the minimum.
                if (minLength > 0 && contentTv.text.length < minLength) {

                    if (maxLength > 0) {
                        var message =
                                context.getString(R.string.text_min_max_length_limit, labelTv.text, minLength, maxLength)
                        UiHelper.showToast(context, message)
                    } else {
                        var message =
                                context.getString(R.string.text_min_length_limit, labelTv.text, minLength)
                        UiHelper.showToast(context, message)
                    }
                    return false
                }
            }
        }
        return true
    }

    override fun onClick(v: View?) {

        if (1 != mode)
            // Closes any open soft keyboard so it does not cover the picker.
            hideKeyboard()

        preClickCondition?.let {
            // A false result stops the click before the picker opens, so the indicator stays
            // collapsed.
            if (!it.invoke()) {
                return
            }
        }

        pickerView?.show()
        updateIndicator(false)
    }

    /**
     * Returns the backing list itself, so callers see later picks as they are appended.
     */
    fun getChosenValues(): List<Dict?> = chosenValues

    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun setPickerTitle(title: String) {
        pickerView?.setTitleText(title)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.itemSelectedListener = listener
    }

    /**
     * 执行一些点击之前的判断，返回false则消耗掉click事件
     */
    fun setPreClick(condition: (() -> Boolean)) {
        this.preClickCondition = condition
    }

    /**
     * Replaces the picker data and the lists the confirm callback indexes into; both must change
     * together or option indexes would point into stale lists.
     */
    fun setOptions(itemList1: List<Dict>, secondItemList: List<ArrayList<Dict>>? = null, thirdItemList: List<ArrayList<ArrayList<Dict>>>? = null) {

        pickerView?.apply {
            setPicker(itemList1, secondItemList, thirdItemList)
        }
        items = itemList1

        secondItems = secondItemList
        thirdItems = thirdItemList

    }

    // 隐藏键盘，此处只关心InputMethodManager.hideSoftInputFromWindow
    fun hideKeyboard() {
        // Does nothing when the context is not an Activity, since the focused view is taken from
        // the Activity.
        val activity = context as? Activity ?: return
        val imm: InputMethodManager? = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (null == imm) return
        val focusView = activity.currentFocus
        imm.hideSoftInputFromWindow(focusView?.windowToken, 0)

    }

    /**
     * true shows the indicator from XML, false shows the small arrow used while the picker is
     * open.
     */
    fun updateIndicator(collapsed: Boolean) {
        val contentTv = findViewById<TextView>(R.id.content_tv)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentTv, null, null, if (collapsed) indicatorDrawable else arrowDrawable, null)

    }

    fun addMaxValueWatcher(editText: EditText?, maxValue: String?) {
        // Empty or null limits attach nothing, which is what lets MaxValueWatcher use maxValue!!
        // safely in practice.
        if (TextUtils.isEmpty(maxValue))
            return
        editText?.addTextChangedListener(MaxValueWatcher(maxValue, editText))
    }

    /**
     * Clamps numeric input to maxValue after each change: with maxValue "100", typing "150"
     * replaces the text with "100". The resulting setText fires this watcher again, but 100 is not
     * above 100, so it stops there.
     */
    private class MaxValueWatcher(val maxValue: String?, val editText: EditText) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(s))
                return

            // 输入尚不是数字时（如只输入了"."）不做限制
            val current = s.toString().toFloatOrNull() ?: return

            // maxValue must parse as a float; a non-numeric attribute makes toFloat throw on the
            // first numeric input.
            if (current > maxValue!!.toFloat()) {
                editText.setText(maxValue)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
