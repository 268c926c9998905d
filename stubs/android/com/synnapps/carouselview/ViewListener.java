// Small working replacement for the CarouselView library, written from the app's calls; not the
// library's code.
package com.synnapps.carouselview;

import android.view.View;

/**
 * Supplies the page view for one carousel position. A single-method Java interface, so Kotlin
 * callers can pass a lambda to {@link CarouselView#setViewListener(ViewListener)}.
 */
public interface ViewListener {
    View setViewForPosition(int position);
}
