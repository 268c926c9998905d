/*
 * Supplies the AppDatabase to Dagger: each get() takes the Application from its provider and hands
 * it to the module's provideDatabase, and a null result fails Dagger's Preconditions check.
 */
package app.inject;

import android.app.Application;

import com.qt300061.village.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory<AppDatabase> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public AppDatabaseProvider(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppDatabaseProvider create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new AppDatabaseProvider(module, applicationProvider);
  }

  public static AppDatabase provideInstance(NetworkModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched from applicationProvider on every call and never stored, so this
    // factory holds no database between calls.
    return proxyProvideAppDatabase(module, applicationProvider.get());
  }

  /**
   * Static entry that callers already holding a module and context can use without building a
   * factory.
   */
  public static AppDatabase proxyProvideAppDatabase(NetworkModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
