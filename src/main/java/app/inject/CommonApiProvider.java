/*
 * Supplies CommonApi to Dagger by calling the module's provideCommonApi on each get(); create()
 * wraps a module, and the static methods give the API without a factory instance.
 */
package app.inject;

import com.qt300061.village.api.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonApiProvider implements Factory<CommonApi> {
  public final NetworkModule module;

  public CommonApiProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CommonApi get() {
    return provideInstance(module);
  }

  public static CommonApiProvider create(NetworkModule module) {
    return new CommonApiProvider(module);
  }

  public static CommonApi provideInstance(NetworkModule module) {
    return proxyProvideCommonApi(module);
  }

  /**
   * A null from the module ends in Dagger's non-null check failure.
   */
  public static CommonApi proxyProvideCommonApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommonApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
