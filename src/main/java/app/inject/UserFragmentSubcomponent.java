package app.inject;

import com.qt300061.village.ui.user.UserFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for UserFragment; its Builder is seeded with the fragment being injected.
 */
public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
    public abstract class Builder extends AndroidInjector.Builder<UserFragment> {}
}
