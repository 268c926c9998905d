/*
 * Dagger Android injector for MonitorActivity; its nested builder creates one from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.station.MonitorActivity;

import dagger.android.AndroidInjector;

public interface MonitorActivitySubcomponent extends AndroidInjector<MonitorActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MonitorActivity> {}
}
