// Small working replacement for the video SDK's CheckTextButton widget, written from the app's
// calls; not the SDK's code.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a checked state (exposed as android:state_checked for selectors). While toggling
 * is enabled (the default) a click flips the state; with toggling disabled the owner sets it.
 */
public class CheckTextButton extends TextView {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;
    private boolean toggleEnable = true;

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    /** Whether a click flips the checked state. */
    public void setToggleEnable(boolean enable) {
        this.toggleEnable = enable;
    }

    @Override
    public boolean performClick() {
        if (toggleEnable) {
            setChecked(!checked);
        }
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
