/*
 * Dagger factory that builds a UserStatRepository from executor, database and user-API providers.
 * It keeps the providers rather than their values, so every get reads them again; whether
 * repositories share one database or API object depends on the providers passed in.
 */
package app.data.entity;

import app.data.model.AppExecutors;
import com.qt300061.village.api.UserApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces UserStatRepository, built from UserApi.
 */
public final class UserStatRepositoryFactory implements Factory<UserStatRepository> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<UserApi> userApiProvider;

  public UserStatRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserStatRepository get() {
    // Each call builds a new repository; no instance is cached here.
    return createInstance(appExecutorsProvider, databaseProvider, userApiProvider);
  }

  public static UserStatRepositoryFactory newFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new UserStatRepositoryFactory(appExecutorsProvider, databaseProvider, userApiProvider);
  }

  public static UserStatRepository createInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    // Providers are resolved in constructor order: executors, database, then user API.
    return new UserStatRepository(appExecutorsProvider.get(), databaseProvider.get(), userApiProvider.get());
  }
}
