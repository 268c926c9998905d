/*
 * Creates a UserRepository from providers of executors, database and UserApi. The providers are
 * stored at construction and read only when get runs, which passes them to the static
 * createInstance.
 */
package app.data.entity;

import app.data.model.AppExecutors;
import com.qt300061.village.api.UserApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<UserApi> userApiProvider;

  public UserRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
  }

  /**
   * If a provider throws, the exception propagates out of here and no repository is built.
   * Otherwise every call returns a new UserRepository with one value taken from each provider.
   */
  @Override
  public UserRepository get() {
    return createInstance(appExecutorsProvider, databaseProvider, userApiProvider);
  }

  /**
   * Static counterpart of the constructor, with the arguments in the same order, for callers that
   * hold the providers but no factory.
   */
  public static UserRepositoryFactory newFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    return new UserRepositoryFactory(appExecutorsProvider, databaseProvider, userApiProvider);
  }

  public static UserRepository createInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<UserApi> userApiProvider) {
    // Providers are resolved in constructor order: executors, database, then user API.
    return new UserRepository(appExecutorsProvider.get(), databaseProvider.get(), userApiProvider.get());
  }
}
