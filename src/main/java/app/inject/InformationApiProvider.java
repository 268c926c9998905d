/*
 * Supplies InformationApi to Dagger: each get() calls the module's provideInformationApi again,
 * and the static create and provideInstance methods reach the same call without a factory object.
 */
package app.inject;

import com.qt300061.village.api.InformationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationApiProvider implements Factory<InformationApi> {
  public final NetworkModule module;

  public InformationApiProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InformationApi get() {
    return provideInstance(module);
  }

  public static InformationApiProvider create(NetworkModule module) {
    return new InformationApiProvider(module);
  }

  public static InformationApi provideInstance(NetworkModule module) {
    return proxyProvideInformationApi(module);
  }

  /**
   * A null return from the module fails Dagger's non-null check instead of reaching the caller.
   */
  public static InformationApi proxyProvideInformationApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInformationApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
