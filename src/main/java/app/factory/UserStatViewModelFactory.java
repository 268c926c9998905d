/*
 * Supplies UserStatViewModel objects for dependency injection: get() forwards the stored
 * repository provider to the static newInstance, which resolves it and calls the constructor;
 * create is a static equivalent of the constructor.
 */
package app.factory;

import app.data.entity.UserStatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserStatViewModelFactory implements Factory<UserStatViewModel> {
  public final Provider<UserStatRepository> userStatRepositoryProvider;

  public UserStatViewModelFactory(Provider<UserStatRepository> userStatRepositoryProvider) {
    this.userStatRepositoryProvider = userStatRepositoryProvider;
  }

  @Override
  public UserStatViewModel get() {
    return newInstance(userStatRepositoryProvider);
  }

  public static UserStatViewModelFactory create(Provider<UserStatRepository> userStatRepositoryProvider) {
    return new UserStatViewModelFactory(userStatRepositoryProvider);
  }

  /**
   * One provider lookup per call; every call returns a new view model.
   */
  public static UserStatViewModel newInstance(
      Provider<UserStatRepository> userStatRepositoryProvider) {
    return new UserStatViewModel(userStatRepositoryProvider.get());
  }
}
