/*
 * Assembles LoginViewModel objects for Dagger from four providers kept in final fields: a home
 * repository, app executors, the app database and the common API. get() delegates to the static
 * newInstance, and create is a static shortcut to the constructor; no provider is resolved until
 * newInstance runs, so building the factory itself resolves nothing.
 */
package app.factory;

import app.data.entity.HomeRepository;
import app.data.model.AppExecutors;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel from a repository, the executors, the database and the common API.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public LoginViewModelFactory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order must match the LoginViewModel constructor: repository, executors, database,
    // API.
    return newInstance(homeRepositoryProvider, appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Only stores the four providers; nothing is resolved or built until get() is called on the
   * returned factory.
   */
  public static LoginViewModelFactory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    return new LoginViewModelFactory(homeRepositoryProvider, appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Calls get() once on each provider, left to right, and builds a new LoginViewModel every time;
   * if any provider throws, the exception propagates and no view model is created.
   */
  public static LoginViewModel newInstance(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> databaseProvider,
      Provider<CommonApi> commonApiProvider) {
    return new LoginViewModel(homeRepositoryProvider.get(), appExecutorsProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
