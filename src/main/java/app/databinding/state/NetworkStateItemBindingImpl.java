/*
 * Concrete binding for the network_state_item layout, which has no variables. The constructor
 * collects the root LinearLayout and three child views into an array indexed by sViewsWithIds,
 * passes the children up to NetworkStateItemBinding and marks everything dirty. executeBindings
 * then only clears that dirty flag, because there is nothing to copy into the views.
 */
package app.databinding.state;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qt300061.village.R;

public class NetworkStateItemBindingImpl extends NetworkStateItemBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
    // child slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_msg, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.retry_button, 3);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public NetworkStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NetworkStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These casts rely on the slot numbers in sViewsWithIds, so changing one means changing the
    // other.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ProgressBar) bindings[2], (Button) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty bit; hasPendingBindings reports true while it is set.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
