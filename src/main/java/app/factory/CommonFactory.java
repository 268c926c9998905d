package app.factory;

import com.qt300061.village.api.CommonApi;

import m.b.c;
import o.a.a;

/**
 * Builds a ThirdServiceViewModel from the common API provider.
 */
public final class CommonFactory implements c<ThirdServiceViewModel> {
  public final a<CommonApi> commonApiProvider;

  public CommonFactory(a<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ThirdServiceViewModel get() {
    return newInstance(commonApiProvider);
  }

  public static CommonFactory create(a<CommonApi> commonApiProvider) {
    return new CommonFactory(commonApiProvider);
  }

  /**
   * Each call resolves the provider again and returns a new view model.
   */
  public static ThirdServiceViewModel newInstance(a<CommonApi> commonApiProvider) {
    return new ThirdServiceViewModel(commonApiProvider.get());
  }
}
