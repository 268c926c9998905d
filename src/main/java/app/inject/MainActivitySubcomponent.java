/*
 * Dagger Android injector for MainActivity, built by its nested builder from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
