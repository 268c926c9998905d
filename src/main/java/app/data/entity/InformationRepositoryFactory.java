/*
 * Builds an InformationRepository from providers of the database and InformationApi, and waits to
 * resolve both until a repository is requested.
 */
package app.data.entity;

import com.qt300061.village.api.InformationApi;
import com.qt300061.village.data.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for InformationRepository; unlike the other factories it takes no AppExecutors.
 */
public final class InformationRepositoryFactory implements Factory<InformationRepository> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<InformationApi> infoApiProvider;

  public InformationRepositoryFactory(Provider<AppDatabase> databaseProvider,
      Provider<InformationApi> infoApiProvider) {
    this.databaseProvider = databaseProvider;
    this.infoApiProvider = infoApiProvider;
  }

  /**
   * Delegates to createInstance, so each call yields a new repository and calls each provider's
   * get once.
   */
  @Override
  public InformationRepository get() {
    return createInstance(databaseProvider, infoApiProvider);
  }

  public static InformationRepositoryFactory newFactory(Provider<AppDatabase> databaseProvider,
      Provider<InformationApi> infoApiProvider) {
    return new InformationRepositoryFactory(databaseProvider, infoApiProvider);
  }

  /**
   * Resolves the database provider first and then the API provider, in the same order as the two
   * constructor arguments. If a provider throws, construction stops and no repository is returned.
   */
  public static InformationRepository createInstance(Provider<AppDatabase> databaseProvider,
      Provider<InformationApi> infoApiProvider) {
    return new InformationRepository(databaseProvider.get(), infoApiProvider.get());
  }
}
