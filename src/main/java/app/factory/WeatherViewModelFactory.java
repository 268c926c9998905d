/*
 * Supplies WeatherViewModel objects for dependency injection: get() forwards the stored repository
 * provider to the static newInstance, which resolves it and constructs the view model.
 */
package app.factory;

import app.data.entity.WeatherRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
  public final Provider<WeatherRepository> weatherRepositoryProvider;

  public WeatherViewModelFactory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    return newInstance(weatherRepositoryProvider);
  }

  public static WeatherViewModelFactory create(Provider<WeatherRepository> weatherRepositoryProvider) {
    return new WeatherViewModelFactory(weatherRepositoryProvider);
  }

  /**
   * The provider is asked once per call, and each call returns a new view model.
   */
  public static WeatherViewModel newInstance(Provider<WeatherRepository> weatherRepositoryProvider) {
    return new WeatherViewModel(weatherRepositoryProvider.get());
  }
}
