package app.data.model;

public final class NetworkStateItemProvider implements dagger.internal.Factory<AppContext> {
  public static final NetworkStateItemProvider INSTANCE = new NetworkStateItemProvider();

  public static NetworkStateItemProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Every call builds a fresh AppContext; get() relies on this, so no instance is ever shared
   * between callers.
   */
  public static AppContext newBinding() {
    return new AppContext();
  }

  @Override
  public AppContext get() {
    return newBinding();
  }
}
