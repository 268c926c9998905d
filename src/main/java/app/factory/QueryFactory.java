package app.factory;

import app.data.entity.UserRepository;

import m.b.c;
import o.a.a;

/**
 * Builds a UserViewModel from one user repository provider.
 */
public final class QueryFactory implements c<UserViewModel> {
  public final a<UserRepository> userRepositoryProvider;

  public QueryFactory(a<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(userRepositoryProvider);
  }

  public static QueryFactory create(a<UserRepository> userRepositoryProvider) {
    return new QueryFactory(userRepositoryProvider);
  }

  /**
   * Each call resolves the provider again and returns a new view model.
   */
  public static UserViewModel newInstance(a<UserRepository> userRepositoryProvider) {
    return new UserViewModel(userRepositoryProvider.get());
  }
}
