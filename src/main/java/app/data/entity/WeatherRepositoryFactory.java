/*
 * Assembles a WeatherRepository from providers of executors, the database and the common API, and
 * delays each lookup until a repository is requested. The instance method get and the static
 * createInstance share one construction path, so both wire the repository the same way.
 */
package app.data.entity;

import app.data.model.AppExecutors;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces WeatherRepository, backed by CommonApi.
 */
public final class WeatherRepositoryFactory implements Factory<WeatherRepository> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public WeatherRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Nothing is cached: two calls produce two separate repositories, each taking one value from
   * every provider.
   */
  @Override
  public WeatherRepository get() {
    return createInstance(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Static creation path that keeps the constructor's provider order.
   */
  public static WeatherRepositoryFactory newFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new WeatherRepositoryFactory(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  public static WeatherRepository createInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    // Providers are resolved in constructor order: executors, database, then common API.
    return new WeatherRepository(appExecutorsProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
