/*
 * Supplies InformationViewModel objects for dependency injection. The factory only keeps the
 * repository provider; get() forwards it to the static newInstance, which resolves it and calls
 * the view model constructor, while create is a static equivalent of the constructor.
 */
package app.factory;

import app.data.entity.InformationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InformationViewModelFactory implements Factory<InformationViewModel> {
  public final Provider<InformationRepository> informationRepositoryProvider;

  public InformationViewModelFactory(Provider<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    return newInstance(informationRepositoryProvider);
  }

  public static InformationViewModelFactory create(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new InformationViewModelFactory(informationRepositoryProvider);
  }

  /**
   * The provider is asked once per call, and a new view model is built each time.
   */
  public static InformationViewModel newInstance(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new InformationViewModel(informationRepositoryProvider.get());
  }
}
