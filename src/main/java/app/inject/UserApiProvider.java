/*
 * Supplies UserApi to Dagger by calling the module's provideUserApi on each get(); create() wraps
 * a module, and the static methods give the API without a factory instance.
 */
package app.inject;

import com.qt300061.village.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserApiProvider implements Factory<UserApi> {
  public final NetworkModule module;

  public UserApiProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserApi get() {
    return provideInstance(module);
  }

  public static UserApiProvider create(NetworkModule module) {
    return new UserApiProvider(module);
  }

  public static UserApi provideInstance(NetworkModule module) {
    return proxyProvideUserApi(module);
  }

  /**
   * A null from the module fails Dagger's non-null check.
   */
  public static UserApi proxyProvideUserApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
