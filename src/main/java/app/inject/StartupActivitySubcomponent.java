/*
 * Dagger Android injector for StartupActivity, built by its nested builder from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.common.StartupActivity;

import dagger.android.AndroidInjector;

public interface StartupActivitySubcomponent extends AndroidInjector<StartupActivity>{
    public abstract class Builder extends AndroidInjector.Builder<StartupActivity> {
    }
}
