package app.factory;

import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VillageInfoViewModel from three providers; every get() call resolves all three and
 * returns a new instance.
 */
public final class RepositoryFactory implements Factory<VillageInfoViewModel> {
  public final Provider<AppContext> appContextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public RepositoryFactory(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public VillageInfoViewModel get() {
    // Passes the providers, not their values, so each call resolves them again.
    return newInstance(appContextProvider, databaseProvider, commonApiProvider);
  }

  public static RepositoryFactory create(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new RepositoryFactory(appContextProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Providers are resolved in argument order: context, database, then API.
   */
  public static VillageInfoViewModel newInstance(Provider<AppContext> appContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new VillageInfoViewModel(appContextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
