package app.data.entity;

import app.data.model.AppContext;
import com.qt300061.village.api.UserApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces UserStatRepository, built from UserApi.
 */
public final class UserSettingsRepositoryFactory implements Factory<UserStatRepository> {
  public final Provider<AppContext> contextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<UserApi> userApiProvider;

  public UserSettingsRepositoryFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserStatRepository get() {
    // A new UserStatRepository is built on every get().
    return createInstance(contextProvider, databaseProvider, userApiProvider);
  }

  public static UserSettingsRepositoryFactory newFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    return new UserSettingsRepositoryFactory(contextProvider, databaseProvider, userApiProvider);
  }

  public static UserStatRepository createInstance(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    // Providers are resolved in constructor order: context, database, then user API.
    return new UserStatRepository(contextProvider.get(), databaseProvider.get(), userApiProvider.get());
  }
}
