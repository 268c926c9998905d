/*
 * Dagger Android injector for HomeHeadThirdServiceFragment, created through its nested
 * AndroidInjector.Builder from the fragment instance it fills.
 */
package app.inject;

import com.qt300061.village.ui.home.HomeHeadThirdServiceFragment;

import dagger.android.AndroidInjector;

public interface HomeHeadThirdServiceFragmentSubcomponent extends AndroidInjector<HomeHeadThirdServiceFragment>{

    public abstract class Builder extends AndroidInjector.Builder<HomeHeadThirdServiceFragment> {}
}
