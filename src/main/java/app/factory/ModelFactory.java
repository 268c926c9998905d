package app.factory;

import app.data.entity.StationRepository;

import m.b.c;
import o.a.a;

/**
 * Builds a StationListViewModel from one station repository provider.
 */
public final class ModelFactory implements c<StationListViewModel> {
  public final a<StationRepository> stationRepositoryProvider;

  public ModelFactory(a<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationListViewModel get() {
    return newInstance(stationRepositoryProvider);
  }

  public static ModelFactory create(a<StationRepository> stationRepositoryProvider) {
    return new ModelFactory(stationRepositoryProvider);
  }

  /**
   * Each call resolves the provider again, so no instance is shared between calls.
   */
  public static StationListViewModel newInstance(
      a<StationRepository> stationRepositoryProvider) {
    return new StationListViewModel(stationRepositoryProvider.get());
  }
}
