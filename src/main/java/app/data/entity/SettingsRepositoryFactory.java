package app.data.entity;

import app.data.model.AppContext;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces WeatherRepository, backed by CommonApi.
 */
public final class SettingsRepositoryFactory implements Factory<WeatherRepository> {
  public final Provider<AppContext> contextProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<CommonApi> commonApiProvider;

  public SettingsRepositoryFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public WeatherRepository get() {
    // A new WeatherRepository is built on every get(); this class does no caching.
    return createInstance(contextProvider, databaseProvider, commonApiProvider);
  }

  public static SettingsRepositoryFactory newFactory(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    return new SettingsRepositoryFactory(contextProvider, databaseProvider, commonApiProvider);
  }

  public static WeatherRepository createInstance(Provider<AppContext> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<CommonApi> commonApiProvider) {
    // Providers are resolved in constructor order: context, database, then common API.
    return new WeatherRepository(contextProvider.get(), databaseProvider.get(), commonApiProvider.get());
  }
}
