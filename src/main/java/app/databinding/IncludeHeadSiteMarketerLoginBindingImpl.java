/*
 * Locates the site/task header's six id-bearing views and its root through mapBindings, and keeps
 * a user variable. No view here takes a bound value, so executeBindings only clears the dirty
 * flags. invalidateAll sets the single full-refresh bit 0x2 and requests a rebind, so
 * hasPendingBindings stays true until that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public class IncludeHeadSiteMarketerLoginBindingImpl extends IncludeHeadSiteMarketerLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child view is id-only and fills slots 1 to 6, so only the root in slot 0 has a
        // binding tag to clear.
        sViewsWithIds.put(R.id.site_ly, 1);
        sViewsWithIds.put(R.id.station_value_tv, 2);
        sViewsWithIds.put(R.id.station_iv, 3);
        sViewsWithIds.put(R.id.task_ly, 4);
        sViewsWithIds.put(R.id.task_value_tv, 5);
        sViewsWithIds.put(R.id.task_iv, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public IncludeHeadSiteMarketerLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeHeadSiteMarketerLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.qt300061.village.widget.AppTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.qt300061.village.widget.AppTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one variable, the full-refresh bit is 0x2 rather than 0x4.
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
        // Id 4 maps to user, the same id FragmentUserBindingImpl uses.
        if (4 == variableId) {
            setUser((com.qt300061.village.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: unlike the other bindings' setters, it sets no dirty bit, sends no
     * property notification and schedules no rebind.
     */
    public void setUser(@Nullable com.qt300061.village.bean.User User) {
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing inside the lock lets hasPendingBindings report false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
