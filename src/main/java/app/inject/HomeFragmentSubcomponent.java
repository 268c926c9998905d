/*
 * Dagger Android injector for HomeFragment; its nested builder creates one from the fragment
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    public abstract class Builder extends AndroidInjector.Builder<HomeFragment>{}
}
