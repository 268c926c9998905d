/*
 * Dagger Android injector for LoginActivity; its nested builder creates one from the activity
 * instance.
 */
package app.inject;

import com.qt300061.village.ui.user.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    public abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
}
