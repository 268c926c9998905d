package app.data.entity;

import app.data.model.AppContext;
import com.qt300061.village.api.UserApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UserRepository; get() builds a new instance on every call.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  public final Provider<AppContext> contextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<UserApi> userApiProvider;

  public UserRepositoryFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    // Scoping comes from the providers passed in; this class caches nothing.
    return createInstance(contextProvider, databaseProvider, userApiProvider);
  }

  public static UserRepositoryFactory newFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    return new UserRepositoryFactory(contextProvider, databaseProvider, userApiProvider);
  }

  public static UserRepository createInstance(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    // Providers are resolved in constructor order: context, database, then user API.
    return new UserRepository(contextProvider.get(), databaseProvider.get(), userApiProvider.get());
  }
}
