package app.factory;

import com.qt300061.village.api.StationApi;

import m.b.c;
import o.a.a;

/**
 * Builds a StationViewModel straight from the station API provider.
 */
public final class StationFactory implements c<StationViewModel> {
  public final a<StationApi> stationApiProvider;

  public StationFactory(a<StationApi> stationApiProvider) {
    this.stationApiProvider = stationApiProvider;
  }

  @Override
  public StationViewModel get() {
    return newInstance(stationApiProvider);
  }

  public static StationFactory create(a<StationApi> stationApiProvider) {
    return new StationFactory(stationApiProvider);
  }

  /**
   * Each call resolves the provider again and returns a new view model.
   */
  public static StationViewModel newInstance(a<StationApi> stationApiProvider) {
    return new StationViewModel(stationApiProvider.get());
  }
}
