/*
 * Binds a User's phone number to phoneText and a click listener to phoneLayout, and tracks what
 * changed in a bit mask. Each setter sets its bit and requests a rebind. executeBindings later
 * reads and clears the mask under the object lock and updates only the views whose bits are set.
 * invalidateAll sets a separate bit that covers both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountManageBindingImpl extends AccountManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views looked up only by id, so mapBindings collects
        // just the three bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Bit 0x1 is the click listener, 0x2 the user and 0x4 a full invalidate. Starting at -1 marks
     * everything pending until the constructor's invalidateAll narrows the mask to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AccountManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root LinearLayout, 1 is phoneLayout, 2 is phoneText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AccountManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 1 goes to the click listener and id 4 to the user. Any other id leaves the state
     * unchanged and returns false. A wrongly typed object makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setUser((com.qt300061.village.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set before the rebind request, so the next executeBindings refreshes the phone
     * text. notifyPropertyChanged(4) reports the user change to this binding's observers.
     */
    @Override
    public void setUser(@Nullable com.qt300061.village.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhoneNo = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.qt300061.village.bean.User user = mUser;

        // Mask 0x6 covers the user bit or the invalidate bit. After setUser alone the flags are
        // 0x2, so the phone text is refreshed, while 0x2 & 0x5 is 0 and the listener is not
        // reassigned. A null user leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.phoneNo
                    userPhoneNo = user.getPhoneNo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.phoneLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userPhoneNo);
        }
    }
}
