/*
 * Fills the monitor channel list item from one channel. setChannel stores it, sets bit 0 in the
 * dirty mask and requests a rebind. executeBindings then takes and clears the mask under the lock;
 * if bit 0 or the invalidate-all bit is set, it loads the picture URL through the app's image
 * adapter and writes the name. Only the picture and name views are written; the container, play
 * and offline views are mapped by ID and kept as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qt300061.village.R;
import com.qt300061.village.bean.MonitorChannel;
import com.qt300061.village.widget.AppTextView;

import app.station.adapter.BindingAdapters;

public class MonitorChannelItemBindingImpl extends MonitorChannelItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The views located by ID go to these slots: the container to 3, the play icon to 4 and the
    // offline label to 5.
    sViewsWithIds.put(R.id.image_container_fl, 3);
    sViewsWithIds.put(R.id.play_iv, 4);
    sViewsWithIds.put(R.id.offline_tv, 5);
  }
  @NonNull
  public final LinearLayout rootLayout;

  // bit 0: channel, bit 1: invalidate all
  public long mDirtyFlags = -1L;

  public MonitorChannelItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }
  public MonitorChannelItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots 1 and 2 hold the picture and name views. The cast order here must follow the base
    // constructor's parameters.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (SimpleDraweeView) bindings[1]
        , (AppTextView) bindings[2]
        , (AppTextView) bindings[5]
        , (ImageView) bindings[4]
        );
    this.picView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 means invalidate all. Mask 0x3 in executeBindings covers it, so the next pass writes
      // both views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted; any other id returns false.
    if (3 == variableId) {
      setChannel((com.qt300061.village.bean.MonitorChannel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChannel(@Nullable MonitorChannel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of channel
    notifyPropertyChanged(3);
    // Repeated setChannel calls before the pass runs collapse into one update that uses the last
    // channel stored.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a setChannel that overlaps this pass from being dropped,
      // because its bit stays for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String channelChannelPicUrl = null;
    com.qt300061.village.bean.MonitorChannel channel = mChannel;
    java.lang.String channelChannelName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null channel both strings stay null, and those nulls are still passed to the
        // adapters below.
        if (channel != null) {
          // read channel.channelPicUrl
          channelChannelPicUrl = channel.getChannelPicUrl();
          // read channel.channelName
          channelChannelName = channel.getChannelName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setImageUrl(this.picView, channelChannelPicUrl);
        TextViewBindingAdapter.setText(this.nameView, channelChannelName);
    }
  }
}
