// Small working replacement for the Android-PickerView library's options-picker builder, kept under
// the shortened names the app calls; written from the app's calls, not the library's code.
package l.c.a.g;

import android.content.Context;
import android.view.View;

/**
 * Collects the options picker's settings and builds it with {@link #b()}.
 */
public class a {
    private final Context context;
    private final l.c.a.i.d selectListener;
    private int submitColor;
    private int cancelColor;
    private int titleBgColor;
    /** Wheel text size in sp. */
    private int contentTextSizeSp;
    private String submitText;
    private View.OnClickListener cancelClickListener;
    private String titleText;

    public a(Context context, l.c.a.i.d listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** Submit button text colour. */
    public a c(int color) {
        this.submitColor = color;
        return this;
    }

    /** Cancel button text colour. */
    public a e(int color) {
        this.cancelColor = color;
        return this;
    }

    /** Background colour of the title bar. */
    public a g(int color) {
        this.titleBgColor = color;
        return this;
    }

    /** Wheel text size, in sp. */
    public a d(int sizeSp) {
        this.contentTextSizeSp = sizeSp;
        return this;
    }

    /** Submit button text. */
    public a f(String text) {
        this.submitText = text;
        return this;
    }

    /** Extra listener run when cancel is clicked (before the picker closes). */
    public a a(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /** Title text. */
    public a h(String text) {
        this.titleText = text;
        return this;
    }

    /** Builds the picker. */
    public <T> l.c.a.k.b<T> b() {
        return new l.c.a.k.b<T>(context, selectListener, submitColor, cancelColor, titleBgColor,
                contentTextSizeSp, submitText, cancelClickListener, titleText);
    }
}
