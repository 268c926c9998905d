/*
 * Supplies UserViewModel objects for dependency injection: get() forwards the stored repository
 * provider to the static newInstance, which resolves it and builds the view model.
 */
package app.factory;

import app.data.entity.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserViewModelFactory implements Factory<UserViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  public UserViewModelFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(userRepositoryProvider);
  }

  public static UserViewModelFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModelFactory(userRepositoryProvider);
  }

  /**
   * Asks the provider once per call and always returns a new instance.
   */
  public static UserViewModel newInstance(Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel(userRepositoryProvider.get());
  }
}
