/*
 * Builds the app's object graph by hand: DoubleCheck-wrapped providers for executors, database and
 * the APIs, a class-keyed map of view-model providers behind one ViewModelProvider.Factory, and
 * class-keyed injector maps for fragments and activities. Repository and view-model factories are
 * not wrapped, so each get goes through them again while reusing the cached shared objects. Each
 * activity injector hands over the fragment injector, and inject(LocalApplication) hands over the
 * activity injector and CommonApi, so that call starts injection for everything else.
 * Builder.application must be called before build.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.qt300061.village.LocalApplication;
import com.qt300061.village.api.CommonApi;
import com.qt300061.village.api.InformationApi;
import com.qt300061.village.api.StationApi;
import com.qt300061.village.api.ThirdBridgeApi;
import com.qt300061.village.api.UserApi;
import com.qt300061.village.data.AppDatabase;
import com.qt300061.village.ui.MainActivity;
import com.qt300061.village.ui.TestActivity;
import com.qt300061.village.ui.base.AppAuthBaseActivity;
import com.qt300061.village.ui.base.AppAuthBaseFragment;
import com.qt300061.village.ui.base.AppBaseActivity;
import com.qt300061.village.ui.common.BrowserActivity;
import com.qt300061.village.ui.common.StartupActivity;
import com.qt300061.village.ui.home.HomeFragment;
import com.qt300061.village.ui.home.HomeHeadSiteFragment;
import com.qt300061.village.ui.home.HomeHeadThirdServiceFragment;
import com.qt300061.village.ui.home.HomeWeatherFragment;
import com.qt300061.village.ui.station.MonitorActivity;
import com.qt300061.village.ui.station.NewStationActivity;
import com.qt300061.village.ui.station.StationListActivity;
import com.qt300061.village.ui.station.StationStatFragment;
import com.qt300061.village.ui.user.AccountManageActivity;
import com.qt300061.village.ui.user.LoginActivity;
import com.qt300061.village.ui.user.SettingsActivity;
import com.qt300061.village.ui.user.UserFragment;
import com.qt300061.village.ui.village.InformationListFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.binding.AppInjector;
import app.data.entity.HomeRepository;
import app.data.entity.HomeRepositoryFactory;
import app.data.entity.InformationRepositoryFactory;
import app.data.entity.StationRepositoryFactory;
import app.data.entity.UserRepositoryFactory;
import app.data.entity.UserStatRepositoryFactory;
import app.data.entity.WeatherRepositoryFactory;
import app.data.model.AppExecutors;
import app.data.model.AppExecutorsFactory;
import app.factory.HomeViewModel;
import app.factory.HomeViewModelFactory;
import app.factory.InformationViewModel;
import app.factory.InformationViewModelFactory;
import app.factory.LoginViewModel;
import app.factory.LoginViewModelFactory;
import app.factory.MapConvertViewModel;
import app.factory.MapConvertViewModelFactory;
import app.factory.StationListViewModel;
import app.factory.StationListViewModelFactory;
import app.factory.StationViewModel;
import app.factory.StationViewModelFactory;
import app.factory.ThirdServiceViewModel;
import app.factory.ThirdServiceViewModelFactory;
import app.factory.UserStatViewModel;
import app.factory.UserStatViewModelFactory;
import app.factory.UserViewModel;
import app.factory.UserViewModelFactory;
import app.factory.VillageInfoViewModel;
import app.factory.VillageInfoViewModelFactory;
import app.factory.WeatherViewModel;
import app.factory.WeatherViewModelFactory;
import app.factory.viewmodel.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The application component, written by hand over the factories and providers of this package,
 * app.data.entity and app.factory. One database, executor set and API instance each per app.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Cached AppExecutors; besides repositories, the login and settings injectors assign it
   * directly.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Cached CommonApi shared by several repositories, view models and the application.
   */
  private final Provider<CommonApi> commonApiProvider;

  /**
   * Cached StationApi, also given straight to MonitorActivity.
   */
  private final Provider<StationApi> stationApiProvider;

  /**
   * One cached factory set into every viewModelFactory field below.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Finds a fragment's injector by its class; assigned to each activity by injectBaseActivity.
   */
  private final DispatchingAndroidInjector<Fragment> fragmentInjector;

  /**
   * Finds an activity's injector by its class; handed to the application in inject.
   */
  private final DispatchingAndroidInjector<Activity> activityInjector;

  /**
   * The raw Provider casts below put typed view-model factories into a Provider<ViewModel> map;
   * the warnings they raise are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private AppComponentImpl(Application application) {
    // A single module instance backs the database and all five API providers.
    NetworkModule module = new NetworkModule();
    // DoubleCheck keeps the first AppExecutors, although AppExecutorsFactory builds a new one per
    // call.
    appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.getInstance());
    // The application is wrapped as a constant provider so the database factory can take it.
    Provider<AppDatabase> databaseProvider = DoubleCheck.provider(
        AppDatabaseProvider.create(module, InstanceFactory.create(application)));
    commonApiProvider = DoubleCheck.provider(CommonApiProvider.create(module));
    stationApiProvider = DoubleCheck.provider(StationApiProvider.create(module));
    // These three API providers are locals: only the factories built in this constructor use them.
    Provider<UserApi> userApiProvider = DoubleCheck.provider(UserApiProvider.create(module));
    Provider<InformationApi> informationApiProvider =
        DoubleCheck.provider(InformationApiProvider.create(module));
    Provider<ThirdBridgeApi> thirdBridgeApiProvider =
        DoubleCheck.provider(ThirdBridgeApiProvider.create(module));

    // Not wrapped in DoubleCheck; HomeViewModel and LoginViewModel are given this same provider.
    Provider<HomeRepository> homeRepositoryProvider =
        HomeRepositoryFactory.newFactory(appExecutorsProvider, databaseProvider, commonApiProvider);
    // Keyed by exact class; all entries are added before the map is handed to ViewModelFactory
    // below.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    viewModels.put(HomeViewModel.class,
        (Provider) HomeViewModelFactory.create(homeRepositoryProvider));
    viewModels.put(InformationViewModel.class, (Provider) InformationViewModelFactory.create(
        InformationRepositoryFactory.newFactory(databaseProvider, informationApiProvider)));
    // LoginViewModel takes the home repository provider plus the raw executors, database and
    // CommonApi providers.
    viewModels.put(LoginViewModel.class, (Provider) LoginViewModelFactory.create(
        homeRepositoryProvider, appExecutorsProvider, databaseProvider, commonApiProvider));
    viewModels.put(MapConvertViewModel.class, (Provider) MapConvertViewModelFactory.create(
        appExecutorsProvider, databaseProvider, thirdBridgeApiProvider));
    // The station list gets a repository factory, while StationViewModel below takes the API
    // provider directly.
    viewModels.put(StationListViewModel.class, (Provider) StationListViewModelFactory.create(
        StationRepositoryFactory.newFactory(
            appExecutorsProvider, databaseProvider, stationApiProvider)));
    viewModels.put(StationViewModel.class,
        (Provider) StationViewModelFactory.create(stationApiProvider));
    // ThirdServiceViewModel receives the cached CommonApi provider directly, with no repository.
    viewModels.put(ThirdServiceViewModel.class,
        (Provider) ThirdServiceViewModelFactory.create(commonApiProvider));
    // UserStatRepositoryFactory reads its providers on each get, so every repository it builds is
    // new yet shares the cached executors, database and user API.
    viewModels.put(UserStatViewModel.class, (Provider) UserStatViewModelFactory.create(
        UserStatRepositoryFactory.newFactory(
            appExecutorsProvider, databaseProvider, userApiProvider)));
    // UserViewModel and UserStatViewModel both draw on the same cached user API.
    viewModels.put(UserViewModel.class, (Provider) UserViewModelFactory.create(
        UserRepositoryFactory.newFactory(appExecutorsProvider, databaseProvider, userApiProvider)));
    // VillageInfoViewModel likewise gets executors, database and CommonApi directly.
    viewModels.put(VillageInfoViewModel.class, (Provider) VillageInfoViewModelFactory.create(
        appExecutorsProvider, databaseProvider, commonApiProvider));
    viewModels.put(WeatherViewModel.class, (Provider) WeatherViewModelFactory.create(
        WeatherRepositoryFactory.newFactory(
            appExecutorsProvider, databaseProvider, commonApiProvider)));
    // Caching the factory means every injected viewModelFactory is one instance over this map.
    viewModelFactoryProvider = DoubleCheck.provider(
        (Provider) ViewModelFactory.create(InstanceFactory.create(viewModels)));

    // Fragment classes mapped to injector-factory providers; a fragment class absent here has no
    // injector in fragmentInjector.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
    // seedInstance ignores the fragment; build returns an injector that only sets
    // viewModelFactory.
    fragments.put(HomeFragment.class, () -> new HomeFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(HomeFragment instance) {
      }

      @Override
      public HomeFragmentSubcomponent build() {
        // This method reference requires HomeFragment to be an AppAuthBaseFragment.
        return AppComponentImpl.this::injectAuthFragment;
      }
    });
    // Same pattern as HomeFragment, through injectAuthFragment.
    fragments.put(HomeHeadSiteFragment.class, () -> new HomeHeadSiteFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(HomeHeadSiteFragment instance) {
      }

      @Override
      public HomeHeadSiteFragmentSubcomponent build() {
        return AppComponentImpl.this::injectAuthFragment;
      }
    });
    fragments.put(HomeHeadThirdServiceFragment.class, () -> new HomeHeadThirdServiceFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(HomeHeadThirdServiceFragment instance) {
      }

      @Override
      public HomeHeadThirdServiceFragmentSubcomponent build() {
        return AppComponentImpl.this::injectAuthFragment;
      }
    });
    fragments.put(UserFragment.class, () -> new UserFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(UserFragment instance) {
      }

      @Override
      public UserFragmentSubcomponent build() {
        return AppComponentImpl.this::injectAuthFragment;
      }
    });
    // The next three fragments set viewModelFactory in a lambda instead, with the same effect as
    // injectAuthFragment.
    fragments.put(HomeWeatherFragment.class, () -> new HomeWeatherFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(HomeWeatherFragment instance) {
      }

      @Override
      public HomeWeatherFragmentSubcomponent build() {
        // The lambda is the whole injector; it reads the cached factory on each inject.
        return f -> f.viewModelFactory = viewModelFactoryProvider.get();
      }
    });
    fragments.put(InformationListFragment.class, () -> new InformationListFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(InformationListFragment instance) {
      }

      @Override
      public InformationListFragmentSubcomponent build() {
        return f -> f.viewModelFactory = viewModelFactoryProvider.get();
      }
    });
    fragments.put(StationStatFragment.class, () -> new StationStatFragmentSubcomponent.Builder() {
      @Override
      public void seedInstance(StationStatFragment instance) {
      }

      @Override
      public StationStatFragmentSubcomponent build() {
        return f -> f.viewModelFactory = viewModelFactoryProvider.get();
      }
    });
    // The string-keyed map is empty, so injectors are found by class only.
    fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, new HashMap<>());

    // Every activity injector below calls injectBaseActivity, directly or through
    // injectAuthActivity, before setting any extra field.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new HashMap<>();
    // StartupActivity and BrowserActivity get only the fragment injector.
    activities.put(StartupActivity.class, () -> new StartupActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(StartupActivity instance) {
      }

      @Override
      public StartupActivitySubcomponent build() {
        return AppComponentImpl.this::injectBaseActivity;
      }
    });
    activities.put(MainActivity.class, () -> new MainActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(MainActivity instance) {
      }

      @Override
      public MainActivitySubcomponent build() {
        // Same two assignments as injectAuthActivity, written out for MainActivity.
        return a -> {
          injectBaseActivity(a);
          a.viewModelFactory = viewModelFactoryProvider.get();
        };
      }
    });
    activities.put(BrowserActivity.class, () -> new BrowserActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(BrowserActivity instance) {
      }

      @Override
      public BrowserActivitySubcomponent build() {
        return AppComponentImpl.this::injectBaseActivity;
      }
    });
    activities.put(LoginActivity.class, () -> new LoginActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(LoginActivity instance) {
      }

      @Override
      public LoginActivitySubcomponent build() {
        return a -> {
          injectBaseActivity(a);
          a.viewModelFactory = viewModelFactoryProvider.get();
          // The same cached AppExecutors every other holder receives.
          a.mExecutors = appExecutorsProvider.get();
        };
      }
    });
    activities.put(SettingsActivity.class, () -> new SettingsActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(SettingsActivity instance) {
      }

      @Override
      public SettingsActivitySubcomponent build() {
        return a -> {
          // Requires SettingsActivity to be an AppAuthBaseActivity; the executors are then set on
          // top.
          injectAuthActivity(a);
          a.mExecutors = appExecutorsProvider.get();
        };
      }
    });
    activities.put(AccountManageActivity.class, () -> new AccountManageActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(AccountManageActivity instance) {
      }

      @Override
      public AccountManageActivitySubcomponent build() {
        return a -> {
          injectBaseActivity(a);
          a.viewModelFactory = viewModelFactoryProvider.get();
        };
      }
    });
    activities.put(StationListActivity.class, () -> new StationListActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(StationListActivity instance) {
      }

      @Override
      public StationListActivitySubcomponent build() {
        return a -> {
          injectBaseActivity(a);
          a.viewModelFactory = viewModelFactoryProvider.get();
        };
      }
    });
    activities.put(MonitorActivity.class, () -> new MonitorActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(MonitorActivity instance) {
      }

      @Override
      public MonitorActivitySubcomponent build() {
        return a -> {
          injectBaseActivity(a);
          // MonitorActivity gets the cached StationApi and no viewModelFactory.
          a.mStationApi = stationApiProvider.get();
        };
      }
    });
    activities.put(NewStationActivity.class, () -> new NewStationActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(NewStationActivity instance) {
      }

      @Override
      public NewStationActivitySubcomponent build() {
        // Requires NewStationActivity to be an AppAuthBaseActivity; it gets no executors.
        return AppComponentImpl.this::injectAuthActivity;
      }
    });
    activities.put(TestActivity.class, () -> new TestActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(TestActivity instance) {
      }

      @Override
      public TestActivitySubcomponent build() {
        return a -> {
          injectBaseActivity(a);
          a.viewModelFactory = viewModelFactoryProvider.get();
        };
      }
    });
    // Activities resolve by class as well; an activity class missing from this map has no
    // injector.
    activityInjector = DispatchingAndroidInjector_Factory.newInstance(activities, new HashMap<>());
  }

  /**
   * Start here: call application(app), then build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LocalApplication app) {
    AppInjector.setActivityInjector(app, activityInjector);
    AppInjector.setApi(app, commonApiProvider.get());
  }

  /**
   * Runs for every activity, so each one can inject its own fragments.
   */
  private void injectBaseActivity(AppBaseActivity activity) {
    activity.dispatchingAndroidInjector = fragmentInjector;
  }

  /**
   * Base injection plus the shared view-model factory; used by SettingsActivity and
   * NewStationActivity.
   */
  private void injectAuthActivity(AppAuthBaseActivity activity) {
    injectBaseActivity(activity);
    activity.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Used by four fragments; fragments get only viewModelFactory from this component.
   */
  private void injectAuthFragment(AppAuthBaseFragment fragment) {
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * build calls the constructor each time, so two builds give two graphs with separate cached
   * objects.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application app) {
      // Returns this so the call can be chained into build.
      this.application = app;
      return this;
    }

    @Override
    public AppComponent build() {
      // A missing application reaches InstanceFactory.create, which rejects null.
      return new AppComponentImpl(application);
    }
  }
}
