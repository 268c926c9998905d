/*
 * Declares the typed view holder for a monitor channel list item: five views from the layout as
 * final fields and one bindable channel variable. The concrete subclass implements setChannel to
 * store the channel and refresh the views. inflate creates the layout and returns that subclass,
 * using the default binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qt300061.village.R;
import com.qt300061.village.bean.MonitorChannel;
import com.qt300061.village.widget.AppTextView;

public abstract class MonitorChannelItemBinding extends ViewDataBinding {
  @Bindable
  public MonitorChannel mChannel;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppTextView nameView;

  @NonNull
  public final AppTextView offlineView;

  @NonNull
  public final SimpleDraweeView picView;

  @NonNull
  public final ImageView playView;

  /**
   * Parameters come in container, picture, name, offline, play order. nameView and offlineView
   * share a type, so a subclass that swaps their arguments still compiles but fills the wrong
   * view.
   */
  public MonitorChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, SimpleDraweeView picView, AppTextView nameView,
      AppTextView offlineView, ImageView playView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.picView = picView;
    this.nameView = nameView;
    this.offlineView = offlineView;
    this.playView = playView;
  }

  public abstract void setChannel(@Nullable MonitorChannel channel);

  @NonNull
  public static MonitorChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form lets a caller pass its own binding component in place of the default.
    return ViewDataBinding.<MonitorChannelItemBinding>inflateInternal(inflater, R.layout.listitem_monitor_channel, root, attachToRoot, component);
  }
}
