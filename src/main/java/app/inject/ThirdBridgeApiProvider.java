/*
 * Supplies ThirdBridgeApi to Dagger: each get() calls the module's provideThirdBridgeApi again,
 * and the static create and provideInstance methods reach the same call without a factory object.
 */
package app.inject;

import com.qt300061.village.api.ThirdBridgeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdBridgeApiProvider implements Factory<ThirdBridgeApi> {
  public final NetworkModule module;

  public ThirdBridgeApiProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ThirdBridgeApi get() {
    return provideInstance(module);
  }

  public static ThirdBridgeApiProvider create(NetworkModule module) {
    return new ThirdBridgeApiProvider(module);
  }

  public static ThirdBridgeApi provideInstance(NetworkModule module) {
    return proxyProvideThirdBridgeApi(module);
  }

  /**
   * A null return from the module fails Dagger's non-null check instead of reaching the caller.
   */
  public static ThirdBridgeApi proxyProvideThirdBridgeApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideThirdBridgeApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
