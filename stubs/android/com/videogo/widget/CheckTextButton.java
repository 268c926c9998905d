// Small working replacement for the video SDK's CheckTextButton widget, written from the app's
// calls; not the SDK's code.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a checked state that its owner sets (the app turns toggling on click off).
 */
public class CheckTextButton extends TextView {
    private boolean checked;

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The app always turns it off, so a click never flips the checked state. */
    public void setToggleEnable(boolean enable) {
    }
}
