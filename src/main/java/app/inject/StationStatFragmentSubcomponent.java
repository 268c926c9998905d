/*
 * Dagger Android injector for StationStatFragment, built through its nested
 * AndroidInjector.Builder from the fragment instance.
 */
package app.inject;

import com.qt300061.village.ui.station.StationStatFragment;

import dagger.android.AndroidInjector;

public interface StationStatFragmentSubcomponent extends AndroidInjector<StationStatFragment> {

    public abstract class Builder extends AndroidInjector.Builder<StationStatFragment> {}
}
