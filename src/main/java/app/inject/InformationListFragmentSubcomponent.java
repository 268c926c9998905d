/*
 * Dagger Android injector for InformationListFragment, created through its nested
 * AndroidInjector.Builder from the fragment instance it fills.
 */
package app.inject;

import com.qt300061.village.ui.village.InformationListFragment;

import dagger.android.AndroidInjector;

public interface InformationListFragmentSubcomponent extends AndroidInjector<InformationListFragment> {

    public abstract class Builder extends AndroidInjector.Builder<InformationListFragment>{}
}
