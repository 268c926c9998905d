package app.factory;

import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import m.b.c;
import o.a.a;

/**
 * Builds a VillageInfoViewModel from three providers; every get() call resolves all three and
 * returns a new instance.
 */
public final class RepositoryFactory implements c<VillageInfoViewModel> {
  public final a<AppContext> appContextProvider;

  public final a<AppDatabase> databaseProvider;

  public final a<CommonApi> commonApiProvider;

  public RepositoryFactory(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<CommonApi> commonApiProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public VillageInfoViewModel get() {
    // Passes the providers, not their values, so each call resolves them again.
    return newInstance(appContextProvider, databaseProvider, commonApiProvider);
  }

  public static RepositoryFactory create(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<CommonApi> commonApiProvider) {
    return new RepositoryFactory(appContextProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Providers are resolved in argument order: context, database, then API.
   */
  public static VillageInfoViewModel newInstance(a<AppContext> appContextProvider,
      a<AppDatabase> databaseProvider, a<CommonApi> commonApiProvider) {
    return new VillageInfoViewModel(appContextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
