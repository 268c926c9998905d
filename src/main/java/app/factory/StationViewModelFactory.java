/*
 * Supplies StationViewModel objects for dependency injection: get() passes the stored API provider
 * to the static newInstance, which resolves it and constructs the view model.
 */
package app.factory;

import com.qt300061.village.api.StationApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StationViewModelFactory implements Factory<StationViewModel> {
  public final Provider<StationApi> stationApiProvider;

  public StationViewModelFactory(Provider<StationApi> stationApiProvider) {
    this.stationApiProvider = stationApiProvider;
  }

  @Override
  public StationViewModel get() {
    return newInstance(stationApiProvider);
  }

  public static StationViewModelFactory create(Provider<StationApi> stationApiProvider) {
    return new StationViewModelFactory(stationApiProvider);
  }

  /**
   * Always constructs a new view model from a fresh provider lookup.
   */
  public static StationViewModel newInstance(Provider<StationApi> stationApiProvider) {
    return new StationViewModel(stationApiProvider.get());
  }
}
