/*
 * Dagger Android injector for TestActivity; its nested builder creates one from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.TestActivity;

import dagger.android.AndroidInjector;

public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {
    public abstract class Builder extends AndroidInjector.Builder<TestActivity> {}
}
