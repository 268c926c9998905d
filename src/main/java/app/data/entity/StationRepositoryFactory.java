/*
 * Creates a StationRepository from providers of executors, database and StationApi, which are held
 * as fields and resolved only when a repository is requested. get, newFactory and createInstance
 * all end in the same constructor call, so the static method can build a repository without a
 * factory object.
 */
package app.data.entity;

import app.data.model.AppExecutors;
import com.qt300061.village.api.StationApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StationRepositoryFactory implements Factory<StationRepository> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<StationApi> stationApiProvider;

  public StationRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.stationApiProvider = stationApiProvider;
  }

  /**
   * Each call builds a fresh StationRepository and takes one value from every provider. This class
   * does not reuse any instance.
   */
  @Override
  public StationRepository get() {
    return createInstance(appExecutorsProvider, databaseProvider, stationApiProvider);
  }

  /**
   * Same as the constructor, taking the providers in the same order.
   */
  public static StationRepositoryFactory newFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    return new StationRepositoryFactory(appExecutorsProvider, databaseProvider, stationApiProvider);
  }

  public static StationRepository createInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    // Providers are resolved in constructor order: executors, database, then station API.
    return new StationRepository(appExecutorsProvider.get(), databaseProvider.get(), stationApiProvider.get());
  }
}
