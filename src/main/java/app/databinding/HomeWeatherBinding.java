/*
 * Declares the binding for the home weather fragment layout. It exposes four views as fields, and
 * a single bindable Weather supplies their content through a concrete subclass. Unlike the account
 * and station bindings, inflate takes a parent and an attach flag, so the caller decides whether
 * the root joins the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.Weather;
import com.qt300061.village.widget.AppTextView;

public abstract class HomeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppTextView dateText;

  @NonNull
  public final AppTextView emptyContentText;

  @NonNull
  public final AppTextView temperatureText;

  @Bindable
  public Weather mWeather;

  public HomeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, AppTextView dateText, AppTextView emptyContentText,
      AppTextView temperatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.emptyContentText = emptyContentText;
    this.temperatureText = temperatureText;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and requests a
   * rebind. A null weather sets the city, condition and image values to null on the next pass.
   */
  public abstract void setWeather(@Nullable Weather weather);

  @NonNull
  public static HomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag straight through. With attachToRoot false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<HomeWeatherBinding>inflateInternal(inflater, R.layout.fragment_home_weather, root, attachToRoot, component);
  }
}
