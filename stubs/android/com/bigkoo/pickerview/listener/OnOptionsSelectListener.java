// Small working replacement for the Android-PickerView library's option-select listener, written
// from the app's calls, not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called on confirm with the chosen index of each level (0 for a level without options). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
