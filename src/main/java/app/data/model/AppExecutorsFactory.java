package app.data.model;

public final class AppExecutorsFactory implements dagger.internal.Factory<AppExecutors> {
  /**
   * The factory holds no state, so one shared instance is enough; the executors it builds are not
   * shared.
   */
  public static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();

  public static AppExecutorsFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Every call builds a fresh AppExecutors; get() relies on this, so no instance is ever shared
   * between callers.
   */
  public static AppExecutors newInstance() {
    return new AppExecutors();
  }

  @Override
  public AppExecutors get() {
    return newInstance();
  }
}
