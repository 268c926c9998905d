/*
 * Builds a HomeRepository from three injected providers: executors, database and CommonApi. The
 * factory only stores the providers and reads them when get or createInstance runs, so no
 * dependency is fetched until a repository is asked for.
 */
package app.data.entity;

import app.data.model.AppExecutors;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public HomeRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Every call builds a new HomeRepository through createInstance. Nothing here caches the result,
   * and each provider's get is called once per call.
   */
  @Override
  public HomeRepository get() {
    return createInstance(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Static alternative to the constructor that keeps the same provider order.
   */
  public static HomeRepositoryFactory newFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new HomeRepositoryFactory(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  public static HomeRepository createInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    // Providers are resolved in argument order: executors, database, then API.
    return new HomeRepository(appExecutorsProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
