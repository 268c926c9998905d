/*
 * Fills the station list item. setStation and setClickListener each store their value, set their
 * own bit in a shared dirty mask (0x1 and 0x2) and request a rebind. executeBindings takes and
 * clears the mask under the object's lock. It writes the station's name, location and tag to three
 * text views when the station or invalidate-all bit is set, and puts the listener on both action
 * views when the listener or invalidate-all bit is set. The monitor image, status, range and
 * operation views are mapped by ID but not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qt300061.village.R;
import com.qt300061.village.bean.Station;
import com.qt300061.village.widget.AppTextView;

public class StationItemBindingImpl extends StationItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The views located by ID take slots 6 to 9 of the ten-slot array. Slots 0 to 5 hold the root
    // and the views this class writes.
    sViewsWithIds.put(R.id.monitor_iv, 6);
    sViewsWithIds.put(R.id.status_tv, 7);
    sViewsWithIds.put(R.id.performance_range_tv, 8);
    sViewsWithIds.put(R.id.operation_ly, 9);
  }
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppTextView stationNameView;

  @NonNull
  public final AppTextView stationLocateView;

  // bit 0: station, bit 1: click listener, bit 2: invalidate all
  public long mDirtyFlags = -1L;

  public StationItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

  }
  public StationItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order follows the base constructor's parameters, not field order: 6 monitor, 4 detail
    // action, 9 operation, 8 range, 3 tag, 5 monitor action, 7 status.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[9]
        , (AppTextView) bindings[8]
        , (AppTextView) bindings[3]
        , (TextView) bindings[5]
        , (AppTextView) bindings[7]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stationNameView = (AppTextView) bindings[1];
    this.stationNameView.setTag(null);
    this.stationLocateView = (AppTextView) bindings[2];
    this.stationLocateView.setTag(null);
    this.detailActionView.setTag(null);
    this.tagView.setTag(null);
    this.monitorActionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is in both 0x5 and 0x6, so after this call every view written by executeBindings is
      // refreshed.
      mDirtyFlags = 0x4L;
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
    // Id 3 maps to the station and id 1 to the listener; any other id returns false and nothing is
    // stored.
    boolean variableSet = true;
    if (3 == variableId) {
      setStation((com.qt300061.village.bean.Station) variable);
    }
    else if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStation(@Nullable Station Station) {
    this.mStation = Station;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of station
    notifyPropertyChanged(3);
    // Only bit 0 was added, so unless another bit is also set, the pending pass rewrites the text
    // views but leaves the listeners alone.
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of clickListener
    notifyPropertyChanged(1);
    // Like setStation, this marks only its own bit, so the next pass reapplies the listeners
    // without rewriting the station text.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a setter that runs after this point marks its bit again
    // and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stationStationLocate = null;
    com.qt300061.village.bean.Station station = mStation;
    java.lang.String stationStationName = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String stationStationTag = null;

    if ((dirtyFlags & 0x5L) != 0) {
        // A null station leaves the three strings null, and those nulls are still written below.
        if (station != null) {
          // read station.stationLocate
          stationStationLocate = station.getStationLocate();
          // read station.stationName
          stationStationName = station.getStationName();
          // read station.stationTag
          stationStationTag = station.getStationTag();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.stationNameView, stationStationName);
        TextViewBindingAdapter.setText(this.stationLocateView, stationStationLocate);
        TextViewBindingAdapter.setText(this.tagView, stationStationTag);
    }
    // Example: a mask of 0x2 from setClickListener gives 0x2 & 0x6 = 0x2, so both listeners are
    // set, while 0x2 & 0x5 = 0 skips the text updates.
    if ((dirtyFlags & 0x6L) != 0) {
        this.detailActionView.setOnClickListener(clickListener);
        this.monitorActionView.setOnClickListener(clickListener);
    }
  }
}
