/*
 * Supplies StationApi to Dagger by calling the module's provideStationApi on each get(); create()
 * wraps a module, and the static methods give the API without a factory instance.
 */
package app.inject;

import com.qt300061.village.api.StationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationApiProvider implements Factory<StationApi> {
  public final NetworkModule module;

  public StationApiProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StationApi get() {
    return provideInstance(module);
  }

  public static StationApiProvider create(NetworkModule module) {
    return new StationApiProvider(module);
  }

  public static StationApi provideInstance(NetworkModule module) {
    return proxyProvideStationApi(module);
  }

  /**
   * A null from the module ends in Dagger's non-null check failure.
   */
  public static StationApi proxyProvideStationApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStationApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
