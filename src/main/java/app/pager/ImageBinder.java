/*
 * Callback contract for loading content into an ImageView at a position.
 */
package app.pager;

import android.widget.ImageView;

public interface ImageBinder {
    void bind(int position, ImageView image);
}
