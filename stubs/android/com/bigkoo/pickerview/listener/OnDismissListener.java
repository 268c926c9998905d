// Small working replacement for the Android-PickerView library's dismiss listener, written from the
// app's calls, not the library's code.
package com.bigkoo.pickerview.listener;

/** Called when the picker closes, for any reason; the argument is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
