/*
 * Looks up a View by its integer id; implementers define the lookup.
 */
package app.pager;

import android.view.View;

public interface ViewFinder {

    View findView(int viewId);
}
