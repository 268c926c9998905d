package app.factory;

import app.data.entity.UserStatRepository;

import m.b.c;
import o.a.a;

/**
 * Builds a UserStatViewModel from one repository provider.
 */
public final class StoreFactory implements c<UserStatViewModel> {
  public final a<UserStatRepository> userStatRepositoryProvider;

  public StoreFactory(a<UserStatRepository> userStatRepositoryProvider) {
    this.userStatRepositoryProvider = userStatRepositoryProvider;
  }

  @Override
  public UserStatViewModel get() {
    return newInstance(userStatRepositoryProvider);
  }

  public static StoreFactory create(a<UserStatRepository> userStatRepositoryProvider) {
    return new StoreFactory(userStatRepositoryProvider);
  }

  /**
   * Each call resolves the provider again, so no view model instance is shared between calls.
   */
  public static UserStatViewModel newInstance(
      a<UserStatRepository> userStatRepositoryProvider) {
    return new UserStatViewModel(userStatRepositoryProvider.get());
  }
}
