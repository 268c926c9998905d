// Small working replacement for the Android-PickerView library's item interface, written from the
// app's calls; not the library's code.
package com.contrarywind.interfaces;

/** An option that tells the picker wheels the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
