package app.factory;

import app.data.entity.StationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a StationListViewModel from one station repository provider.
 */
public final class ModelFactory implements Factory<StationListViewModel> {
  public final Provider<StationRepository> stationRepositoryProvider;

  public ModelFactory(Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationListViewModel get() {
    return newInstance(stationRepositoryProvider);
  }

  public static ModelFactory create(Provider<StationRepository> stationRepositoryProvider) {
    return new ModelFactory(stationRepositoryProvider);
  }

  /**
   * Each call resolves the provider again, so no instance is shared between calls.
   */
  public static StationListViewModel newInstance(
      Provider<StationRepository> stationRepositoryProvider) {
    return new StationListViewModel(stationRepositoryProvider.get());
  }
}
