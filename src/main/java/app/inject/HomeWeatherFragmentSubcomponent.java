/*
 * Dagger Android injector for HomeWeatherFragment, built by its nested AndroidInjector.Builder
 * from the fragment instance it injects.
 */
package app.inject;

import com.qt300061.village.ui.home.HomeWeatherFragment;

import dagger.android.AndroidInjector;

public interface HomeWeatherFragmentSubcomponent extends AndroidInjector<HomeWeatherFragment> {

    public abstract class Builder extends AndroidInjector.Builder<HomeWeatherFragment> {}
}
