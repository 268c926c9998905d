package app.factory;

import app.data.entity.HomeRepository;

import m.b.c;
import o.a.a;

/**
 * Builds a HomeViewModel from one repository provider.
 */
public final class HelperFactory implements c<HomeViewModel> {
  public final a<HomeRepository> homeRepositoryProvider;

  public HelperFactory(a<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(homeRepositoryProvider);
  }

  public static HelperFactory create(a<HomeRepository> homeRepositoryProvider) {
    return new HelperFactory(homeRepositoryProvider);
  }

  /**
   * Each call creates a new view model and resolves the provider again.
   */
  public static HomeViewModel newInstance(a<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModel(homeRepositoryProvider.get());
  }
}
