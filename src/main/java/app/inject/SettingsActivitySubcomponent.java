/*
 * Dagger Android injector for SettingsActivity; its nested builder creates one from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.user.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    public abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
