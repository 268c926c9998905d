/*
 * Creates VillageInfoViewModel objects for Dagger from providers of app executors, the app
 * database and the common API, kept in final fields. get() hands those providers to the static
 * newInstance, which resolves each one and calls the constructor; create is a static alternative
 * to the constructor.
 */
package app.factory;

import app.data.model.AppExecutors;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VillageInfoViewModelFactory implements Factory<VillageInfoViewModel> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public VillageInfoViewModelFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Returns a new view model on every call, since newInstance always invokes the constructor.
   */
  @Override
  public VillageInfoViewModel get() {
    return newInstance(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Only stores the providers; none is resolved here.
   */
  public static VillageInfoViewModelFactory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new VillageInfoViewModelFactory(appExecutorsProvider, databaseProvider, commonApiProvider);
  }

  /**
   * Providers are resolved in argument order: executors, database, then API.
   */
  public static VillageInfoViewModel newInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new VillageInfoViewModel(appExecutorsProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
