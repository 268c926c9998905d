package app.factory;

import app.data.model.AppContext;
import com.qt300061.village.api.ThirdBridgeApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MapConvertViewModel from the context, the database and the bridge API.
 */
public final class BridgeFactory implements Factory<MapConvertViewModel> {
  public final Provider<AppContext> appContextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<ThirdBridgeApi> thirdBridgeApiProvider;

  public BridgeFactory(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
    this.thirdBridgeApiProvider = thirdBridgeApiProvider;
  }

  @Override
  public MapConvertViewModel get() {
    return newInstance(appContextProvider, databaseProvider, thirdBridgeApiProvider);
  }

  public static BridgeFactory create(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    return new BridgeFactory(appContextProvider, databaseProvider, thirdBridgeApiProvider);
  }

  public static MapConvertViewModel newInstance(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<ThirdBridgeApi> thirdBridgeApiProvider) {
    // Providers are resolved in argument order: context, database, then bridge API; a new view
    // model is returned on every call.
    return new MapConvertViewModel(appContextProvider.get(), databaseProvider.get(), thirdBridgeApiProvider.get());
  }
}
