/*
 * Supplies HomeViewModel objects for dependency injection: get() forwards the stored repository
 * provider to the static newInstance, which resolves it and builds the view model.
 */
package app.factory;

import app.data.entity.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public HomeViewModelFactory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(homeRepositoryProvider);
  }

  public static HomeViewModelFactory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModelFactory(homeRepositoryProvider);
  }

  /**
   * Resolves the provider once per call and always invokes the constructor, so every call returns
   * a new view model.
   */
  public static HomeViewModel newInstance(Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModel(homeRepositoryProvider.get());
  }
}
