// Small working replacement for the Android-PickerView library's dismiss listener, kept under the
// shortened name the app calls; written from the app's calls, not the library's code.
package l.c.a.i;

/** Called when the picker closes, for any reason; the argument is the picker. */
public interface b {
    void a(Object o);
}
