/*
 * Dagger Android injector for HomeHeadSiteFragment, built by its nested AndroidInjector.Builder
 * from the fragment instance.
 */
package app.inject;

import com.qt300061.village.ui.home.HomeHeadSiteFragment;

import dagger.android.AndroidInjector;

public interface HomeHeadSiteFragmentSubcomponent extends AndroidInjector<HomeHeadSiteFragment> {

    public abstract class Builder extends AndroidInjector.Builder<HomeHeadSiteFragment> {}
}
