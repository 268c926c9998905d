package app.factory;

import app.data.entity.InformationRepository;

import m.b.c;
import o.a.a;

/**
 * Builds an InformationViewModel from one repository provider.
 */
public final class ServiceFactory implements c<InformationViewModel> {
  public final a<InformationRepository> informationRepositoryProvider;

  public ServiceFactory(a<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    return newInstance(informationRepositoryProvider);
  }

  public static ServiceFactory create(
      a<InformationRepository> informationRepositoryProvider) {
    return new ServiceFactory(informationRepositoryProvider);
  }

  /**
   * Each call resolves the provider again, so no view model instance is ever shared between calls.
   */
  public static InformationViewModel newInstance(
      a<InformationRepository> informationRepositoryProvider) {
    return new InformationViewModel(informationRepositoryProvider.get());
  }
}
