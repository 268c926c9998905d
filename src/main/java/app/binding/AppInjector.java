/*
 * Static helpers that write an activity injector and a CommonApi object straight into fields of a
 * LocalApplication, so code outside the application class can fill them in.
 */
package app.binding;

import android.app.Activity;

import com.qt300061.village.LocalApplication;
import com.qt300061.village.api.CommonApi;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

  public static void setActivityInjector(LocalApplication application,
      DispatchingAndroidInjector<Activity> activityInjector) {
    application.dispatchingAndroidInjector = activityInjector;
  }

  public static void setApi(LocalApplication application, CommonApi api) {
    application.commonApi = api;

  }
}
