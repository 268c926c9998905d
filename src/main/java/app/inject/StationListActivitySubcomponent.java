/*
 * Dagger Android injector for StationListActivity, built through its nested
 * AndroidInjector.Builder from the activity instance.
 */
package app.inject;

import com.qt300061.village.ui.station.StationListActivity;

import dagger.android.AndroidInjector;

public interface StationListActivitySubcomponent extends AndroidInjector<StationListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<StationListActivity> {}
}
