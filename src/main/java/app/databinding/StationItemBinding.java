/*
 * Declares the typed view holder for a station list item: seven views from the layout as final
 * fields and two bindable variables, the station and a click listener. The concrete subclass
 * implements both setters to store the value and refresh the affected views. inflate creates the
 * layout and returns that subclass, using the default binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.Station;
import com.qt300061.village.widget.AppTextView;

public abstract class StationItemBinding extends ViewDataBinding {
  @Bindable
  public Station mStation;

  @Bindable
  public View.OnClickListener mClickListener;

  @NonNull
  public final AppTextView tagView;

  @NonNull
  public final ImageView monitorView;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final AppTextView performanceRangeView;

  @NonNull
  public final AppTextView statusView;

  @NonNull
  public final TextView detailActionView;

  @NonNull
  public final TextView monitorActionView;

  /**
   * Argument order differs from field declaration order; subclasses must pass monitor, detail
   * action, operation, range, tag, monitor action, status.
   */
  public StationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView monitorView, TextView detailActionView, LinearLayout operationLayout,
      AppTextView performanceRangeView, AppTextView tagView, TextView monitorActionView,
      AppTextView statusView) {
    // tagView, performanceRangeView and statusView share a type, as do the two action views.
    // Mismatched arguments therefore still compile, and only the argument order keeps each field
    // on its intended view.
    super(_bindingComponent, _root, _localFieldCount);
    this.monitorView = monitorView;
    this.detailActionView = detailActionView;
    this.operationLayout = operationLayout;
    this.performanceRangeView = performanceRangeView;
    this.tagView = tagView;
    this.monitorActionView = monitorActionView;
    this.statusView = statusView;
  }

  public abstract void setStation(@Nullable Station station);

  /**
   * The implementation puts this one listener on both action views, so the handler has to tell
   * them apart by the clicked view.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static StationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationItemBinding>inflateInternal(inflater, R.layout.listitem_station, root, attachToRoot, component);
  }
}
