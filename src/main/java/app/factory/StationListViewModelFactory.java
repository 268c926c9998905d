/*
 * Supplies StationListViewModel objects for dependency injection: get() hands the stored
 * repository provider to the static newInstance, which resolves it and calls the constructor.
 */
package app.factory;

import app.data.entity.StationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StationListViewModelFactory implements Factory<StationListViewModel> {
  public final Provider<StationRepository> stationRepositoryProvider;

  public StationListViewModelFactory(Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationListViewModel get() {
    return newInstance(stationRepositoryProvider);
  }

  public static StationListViewModelFactory create(Provider<StationRepository> stationRepositoryProvider) {
    return new StationListViewModelFactory(stationRepositoryProvider);
  }

  /**
   * One provider lookup per call, and a new view model is returned every time.
   */
  public static StationListViewModel newInstance(
      Provider<StationRepository> stationRepositoryProvider) {
    return new StationListViewModel(stationRepositoryProvider.get());
  }
}
