/*
 * Dagger Android injector for NewStationActivity, built through its nested AndroidInjector.Builder
 * from the activity instance.
 */
package app.inject;

import com.qt300061.village.ui.station.NewStationActivity;

import dagger.android.AndroidInjector;

public interface NewStationActivitySubcomponent extends AndroidInjector<NewStationActivity> {

    public abstract class Builder extends AndroidInjector.Builder<NewStationActivity> {}
}
