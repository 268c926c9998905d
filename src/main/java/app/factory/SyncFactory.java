package app.factory;

import app.data.entity.HomeRepository;
import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel from a repository, the context, the database and the common API.
 */
public final class SyncFactory implements Factory<LoginViewModel> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public final Provider<AppContext> appContextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public SyncFactory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppContext> appContextProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match the LoginViewModel constructor: repository, context, database,
    // API.
    return newInstance(homeRepositoryProvider, appContextProvider, databaseProvider, commonApiProvider);
  }

  public static SyncFactory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppContext> appContextProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    return new SyncFactory(homeRepositoryProvider, appContextProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Resolves all four providers on every call and returns a new view model each time.
   */
  public static LoginViewModel newInstance(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppContext> appContextProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    return new LoginViewModel(homeRepositoryProvider.get(), appContextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
