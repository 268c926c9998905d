package app.factory;

import app.data.entity.HomeRepository;
import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import m.b.c;
import o.a.a;

/**
 * Builds a LoginViewModel from a repository, the context, the database and the common API.
 */
public final class SyncFactory implements c<LoginViewModel> {
  public final a<HomeRepository> homeRepositoryProvider;

  public final a<AppContext> appContextProvider;

  public final a<AppDatabase> databaseProvider;

  public final a<CommonApi> commonApiProvider;

  public SyncFactory(a<HomeRepository> homeRepositoryProvider,
      a<AppContext> appContextProvider, a<AppDatabase> databaseProvider,
      a<CommonApi> commonApiProvider) {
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

  public static SyncFactory create(a<HomeRepository> homeRepositoryProvider,
      a<AppContext> appContextProvider, a<AppDatabase> databaseProvider,
      a<CommonApi> commonApiProvider) {
    return new SyncFactory(homeRepositoryProvider, appContextProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Resolves all four providers on every call and returns a new view model each time.
   */
  public static LoginViewModel newInstance(a<HomeRepository> homeRepositoryProvider,
      a<AppContext> appContextProvider, a<AppDatabase> databaseProvider,
      a<CommonApi> commonApiProvider) {
    return new LoginViewModel(homeRepositoryProvider.get(), appContextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
