/*
 * Dagger Android injector for BrowserActivity, built through its nested AndroidInjector.Builder
 * from the activity instance it injects.
 */
package app.inject;

import com.qt300061.village.ui.common.BrowserActivity;

import dagger.android.AndroidInjector;

public interface BrowserActivitySubcomponent extends AndroidInjector<BrowserActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BrowserActivity> {
    }
}
