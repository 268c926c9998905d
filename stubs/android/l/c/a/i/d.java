// Small working replacement for the Android-PickerView library's option-select listener, kept under
// the shortened name the app calls; written from the app's calls, not the library's code.
package l.c.a.i;

import android.view.View;

/** Called on confirm with the chosen index of each level (0 for a level without options). */
public interface d {
    void a(int options1, int options2, int options3, View v);
}
