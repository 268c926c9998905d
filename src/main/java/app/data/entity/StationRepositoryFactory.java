package app.data.entity;

import app.data.model.AppContext;
import com.qt300061.village.api.StationApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for StationRepository; get() builds a new instance on every call.
 */
public final class StationRepositoryFactory implements Factory<StationRepository> {
  public final Provider<AppContext> contextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<StationApi> stationApiProvider;

  public StationRepositoryFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.stationApiProvider = stationApiProvider;
  }

  @Override
  public StationRepository get() {
    // Whether instances are shared depends on the providers supplied, not on this class.
    return createInstance(contextProvider, databaseProvider, stationApiProvider);
  }

  public static StationRepositoryFactory newFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    return new StationRepositoryFactory(contextProvider, databaseProvider, stationApiProvider);
  }

  public static StationRepository createInstance(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<StationApi> stationApiProvider) {
    // Providers are resolved in constructor order: context, database, then station API.
    return new StationRepository(contextProvider.get(), databaseProvider.get(), stationApiProvider.get());
  }
}
