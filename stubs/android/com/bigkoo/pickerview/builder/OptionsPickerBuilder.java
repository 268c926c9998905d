// Small working replacement for the Android-PickerView library's options-picker builder, written
// from the app's calls, not the library's code.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the options picker's settings and builds it with {@link #build()}.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private int submitColor;
    private int cancelColor;
    private int titleBgColor;
    /** Wheel text size in sp. */
    private int contentTextSizeSp;
    private String submitText;
    private View.OnClickListener cancelClickListener;
    private String titleText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** Submit button text colour. */
    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    /** Cancel button text colour. */
    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    /** Background colour of the title bar. */
    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    /** Wheel text size, in sp. */
    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSizeSp = sizeSp;
        return this;
    }

    /** Submit button text. */
    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    /** Extra listener run when cancel is clicked (before the picker closes). */
    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /** Title text. */
    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    /** Builds the picker. */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, selectListener, submitColor, cancelColor,
                titleBgColor, contentTextSizeSp, submitText, cancelClickListener, titleText);
    }
}
