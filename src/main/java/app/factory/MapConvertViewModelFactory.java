/*
 * Produces MapConvertViewModel objects for Dagger from three stored providers: app executors, the
 * app database and a bridge API client. get() forwards the providers to the static newInstance,
 * the only place they are resolved, so holding a factory costs nothing until a view model is
 * requested.
 */
package app.factory;

import app.data.model.AppExecutors;
import com.qt300061.village.api.ThirdBridgeApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MapConvertViewModel from the executors, the database and the bridge API.
 */
public final class MapConvertViewModelFactory implements Factory<MapConvertViewModel> {
  /**
   * Set once in the constructor and, like the other two provider fields, read only by get().
   */
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<ThirdBridgeApi> thirdBridgeApiProvider;

  public MapConvertViewModelFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.thirdBridgeApiProvider = thirdBridgeApiProvider;
  }

  /**
   * Each call resolves all three providers again and yields a separate view model.
   */
  @Override
  public MapConvertViewModel get() {
    return newInstance(appExecutorsProvider, databaseProvider, thirdBridgeApiProvider);
  }

  /**
   * Static equivalent of the constructor; the returned factory resolves nothing until its get()
   * runs.
   */
  public static MapConvertViewModelFactory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    return new MapConvertViewModelFactory(appExecutorsProvider, databaseProvider, thirdBridgeApiProvider);
  }

  public static MapConvertViewModel newInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    // Providers are resolved in argument order: executors, database, then bridge API; a new view
    // model is returned on every call.
    return new MapConvertViewModel(appExecutorsProvider.get(), databaseProvider.get(), thirdBridgeApiProvider.get());
  }
}
