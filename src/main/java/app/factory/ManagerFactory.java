package app.factory;

import app.data.entity.WeatherRepository;

import m.b.c;
import o.a.a;

/**
 * Builds a WeatherViewModel from one repository provider.
 */
public final class ManagerFactory implements c<WeatherViewModel> {
  public final a<WeatherRepository> weatherRepositoryProvider;

  public ManagerFactory(a<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    return newInstance(weatherRepositoryProvider);
  }

  public static ManagerFactory create(a<WeatherRepository> weatherRepositoryProvider) {
    return new ManagerFactory(weatherRepositoryProvider);
  }

  /**
   * Each call resolves the provider again, so no view model instance is shared between calls.
   */
  public static WeatherViewModel newInstance(a<WeatherRepository> weatherRepositoryProvider) {
    return new WeatherViewModel(weatherRepositoryProvider.get());
  }
}
