package app.factory;

import app.data.model.AppContext;
import com.qt300061.village.api.ThirdBridgeApi;
import com.qt300061.village.data.AppDatabase;

import m.b.c;
import o.a.a;

/**
 * Builds a MapConvertViewModel from the context, the database and the bridge API.
 */
public final class BridgeFactory implements c<MapConvertViewModel> {
  public final a<AppContext> appContextProvider;

  public final a<AppDatabase> databaseProvider;

  public final a<ThirdBridgeApi> thirdBridgeApiProvider;

  public BridgeFactory(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<ThirdBridgeApi> thirdBridgeApiProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
    this.thirdBridgeApiProvider = thirdBridgeApiProvider;
  }

  @Override
  public MapConvertViewModel get() {
    return newInstance(appContextProvider, databaseProvider, thirdBridgeApiProvider);
  }

  public static BridgeFactory create(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<ThirdBridgeApi> thirdBridgeApiProvider) {
    return new BridgeFactory(appContextProvider, databaseProvider, thirdBridgeApiProvider);
  }

  public static MapConvertViewModel newInstance(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<ThirdBridgeApi> thirdBridgeApiProvider) {
    // Providers are resolved in argument order: context, database, then bridge API; a new view
    // model is returned on every call.
    return new MapConvertViewModel(appContextProvider.get(), databaseProvider.get(), thirdBridgeApiProvider.get());
  }
}
