package app.data.entity;

import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for HomeRepository; each get() builds a new instance, with no caching here.
 */
public final class CommonRepositoryFactory implements Factory<HomeRepository> {
  public final Provider<AppContext> contextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public CommonRepositoryFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call pulls fresh values from all three providers, so scoping is decided by the
    // providers passed in.
    return createInstance(contextProvider, databaseProvider, commonApiProvider);
  }

  public static CommonRepositoryFactory newFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new CommonRepositoryFactory(contextProvider, databaseProvider, commonApiProvider);
  }

  public static HomeRepository createInstance(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    // Providers are resolved in argument order: context, database, then API.
    return new HomeRepository(contextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
