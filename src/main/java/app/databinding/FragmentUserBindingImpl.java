/*
 * Copies the user's name and phone number into two text views and installs one shared click
 * listener on nine views. Views come from a 24-slot array filled by mapBindings. The constructor
 * clears their binding tags and calls invalidateAll, so everything binds once. Each setter records
 * its value, sets its dirty bit (0x1 for the user, 0x2 for the listener) and requests a rebind.
 * executeBindings then applies only what those bits, or the full-refresh bit 0x4, call for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views occupy slots 12 to 23. Slots 1 to 11 hold the views with binding
        // expressions, and slot 0 holds the root.
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.frameLayout, 14);
        sViewsWithIds.put(R.id.not_login_rl, 15);
        sViewsWithIds.put(R.id.avatar_default_iv, 16);
        sViewsWithIds.put(R.id.login_rl, 17);
        sViewsWithIds.put(R.id.avatar_iv, 18);
        sViewsWithIds.put(R.id.sta_items_ly, 19);
        sViewsWithIds.put(R.id.item1_value_tv, 20);
        sViewsWithIds.put(R.id.item1_name_tv, 21);
        sViewsWithIds.put(R.id.item2_value_tv, 22);
        sViewsWithIds.put(R.id.item2_name_tv, 23);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one more than the highest slot index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass constructor's parameter order; for example, bindings[16] is
        // the default avatar and bindings[18] the avatar image view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.qt300061.village.widget.AppTextView) bindings[21]
            , (com.qt300061.village.widget.AppTextView) bindings[20]
            , (com.qt300061.village.widget.AppTextView) bindings[23]
            , (com.qt300061.village.widget.AppTextView) bindings[22]
            , (com.qt300061.village.widget.AppButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.qt300061.village.widget.AppTextView) bindings[3]
            , (com.qt300061.village.widget.AppTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.qt300061.village.widget.AppSwipeRefreshLayout) bindings[12]
            , (com.qt300061.village.widget.AppTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (com.qt300061.village.widget.AppTextView) bindings[10]
            , (com.qt300061.village.widget.AppTextView) bindings[11]
            );
        // Only the views from slots 0 to 11 get their tags cleared; the id-only views in slots 12
        // to 23 are left as they are.
        this.protocolTv.setTag(null);
        this.settingTv.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTv.setTag(null);
        this.nameTv.setTag(null);
        this.feedbackTv.setTag(null);
        this.bankTv.setTag(null);
        this.stationTv.setTag(null);
        this.orgTv.setTag(null);
        this.tel1Tv.setTag(null);
        this.tel2Tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks 0x5 and 0x6, so the next pass rebinds both the text
                // and the listeners.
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
        boolean variableSet = true;
        // Id 4 is user here, while the station binding uses 3 for userStatInfo; both use 1 for
        // clickListener.
        if (4 == variableId) {
            setUser((com.qt300061.village.bean.User) variable);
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
    public void setUser(@Nullable com.qt300061.village.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            // Marks only the name and phone text stale; the listeners are not reattached for a
            // user change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.User user = mUser;
        java.lang.String userName = null;
        java.lang.String userPhoneNo = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // When user is null, userName and userPhoneNo stay null, and the text pass below then
        // clears both text views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.phoneNo
                    userPhoneNo = user.getPhoneNo();
                }
        }
        // The listener pass is independent of the text pass; a user-only change (0x1) skips
        // reattaching the nine listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.protocolTv.setOnClickListener(clickListener);
            this.settingTv.setOnClickListener(clickListener);
            this.loginBtn.setOnClickListener(clickListener);
            this.feedbackTv.setOnClickListener(clickListener);
            this.bankTv.setOnClickListener(clickListener);
            this.stationTv.setOnClickListener(clickListener);
            this.orgTv.setOnClickListener(clickListener);
            this.tel1Tv.setOnClickListener(clickListener);
            this.tel2Tv.setOnClickListener(clickListener);
        }
        // The text is set only under 0x5, so a listener-only change (0x2) leaves the name and
        // phone as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, userPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
