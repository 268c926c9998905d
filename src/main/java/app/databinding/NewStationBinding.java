/*
 * Declares the binding for the new station screen, a layout with an app bar, collapsing toolbar,
 * tabs, a scroll view and a next button, plus three included content sections that have their own
 * bindings. A single bindable StationConfig is held here, and the concrete subclass hands it to
 * all three sections. The constructor stores each view and section and registers the sections as
 * contained bindings, which ties them to this parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qt300061.village.R;
import com.qt300061.village.bean.StationConfig;
import com.qt300061.village.widget.AppButton;

public abstract class NewStationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The fields are declared out of numeric order. includeContent1 holds the basic section,
   * includeContent2 the economy section and includeContent3 the industry section, matching the
   * include layouts content1 to content3.
   */
  @NonNull
  public final StationIndustryBinding includeContent3;

  @NonNull
  public final StationBasicBinding includeContent1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final StationEconomyBinding includeContent2;

  @NonNull
  public final AppButton nextButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public StationConfig mStationConfig;

  public NewStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, StationIndustryBinding includeContent3,
      StationBasicBinding includeContent1, CollapsingToolbarLayout collapsingToolbar,
      StationEconomyBinding includeContent2, AppButton nextButton, RelativeLayout rootLayout,
      NestedScrollView scrollView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.includeContent3 = includeContent3;
    // setContainedBinding links each section to this binding, so a section's own rebind requests
    // are routed through this parent rather than scheduled separately.
    setContainedBinding(this.includeContent3);
    this.includeContent1 = includeContent1;
    setContainedBinding(this.includeContent1);
    this.collapsingToolbar = collapsingToolbar;
    this.includeContent2 = includeContent2;
    setContainedBinding(this.includeContent2);
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
  }

  public abstract void setStationConfig(@Nullable StationConfig stationConfig);

  @NonNull
  public static NewStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<NewStationBinding>inflateInternal(inflater, R.layout.activity_new_station, null, false, component);
  }
}
