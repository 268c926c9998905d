/*
 * Supplies ThirdServiceViewModel objects for dependency injection: get() passes the stored common
 * API provider to the static newInstance, which resolves it and builds the view model.
 */
package app.factory;

import com.qt300061.village.api.CommonApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThirdServiceViewModelFactory implements Factory<ThirdServiceViewModel> {
  public final Provider<CommonApi> commonApiProvider;

  public ThirdServiceViewModelFactory(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ThirdServiceViewModel get() {
    return newInstance(commonApiProvider);
  }

  public static ThirdServiceViewModelFactory create(Provider<CommonApi> commonApiProvider) {
    return new ThirdServiceViewModelFactory(commonApiProvider);
  }

  /**
   * Each call asks the provider once and returns a new view model.
   */
  public static ThirdServiceViewModel newInstance(Provider<CommonApi> commonApiProvider) {
    return new ThirdServiceViewModel(commonApiProvider.get());
  }
}
