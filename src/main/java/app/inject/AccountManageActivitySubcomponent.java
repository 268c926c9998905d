/*
 * Dagger Android injector for AccountManageActivity, created through its nested
 * AndroidInjector.Builder for each activity instance.
 */
package app.inject;

import com.qt300061.village.ui.user.AccountManageActivity;

import dagger.android.AndroidInjector;

public interface AccountManageActivitySubcomponent extends AndroidInjector<AccountManageActivity> {
    public abstract class Builder extends AndroidInjector.Builder<AccountManageActivity> {}
}
