/*
 * Turns a UserStatInfo into seven formatted count labels and wires one click listener onto the
 * statistics container. The constructor receives views located by mapBindings, clears their
 * binding tags and calls invalidateAll, so the first frame is bound. Setters store a variable, set
 * its bit in mDirtyFlags and request a rebind. executeBindings later swaps the flags out under the
 * lock and updates only the views whose bits are set. Bit 0x1 is the stats object, 0x2 the
 * listener and 0x4 a full refresh, so the masks 0x5 and 0x6 each pair one variable with the
 * full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public class FragmentStationStatBindingImpl extends FragmentStationStatBinding  {

    /**
     * No included layouts carry their own bindings, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no binding expression take slots 9 to 11, after the
        // expression-bound views in slots 0 to 8 of the 12-slot bindings array.
        sViewsWithIds.put(R.id.statistics_iv, 9);
        sViewsWithIds.put(R.id.rows_1_rp, 10);
        sViewsWithIds.put(R.id.rows_2_rp, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The six radio buttons are held only in this subclass because only executeBindings writes
     * their labels, from inspectionCount, joinCount, joinedCount, signedCount, joinFailCount and
     * signFailCount respectively.
     */
    @NonNull
    public final RadioButton inspectionRb;
    @NonNull
    public final RadioButton joinRb;
    @NonNull
    public final RadioButton joinedRb;
    @NonNull
    public final RadioButton signedRb;
    @NonNull
    public final RadioButton joinFailRb;
    @NonNull
    public final RadioButton signFailRb;

    public FragmentStationStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-element array, putting tagged views at
        // their tag index and the ids registered above at 9, 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentStationStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked, which matches
        // onFieldChange returning false. Slots are fixed: 8 is the pending-verify text, 10 and 11
        // the two radio groups, 1 the statistics container and 9 its image.
        super(bindingComponent, root, 0
            , (com.qt300061.village.widget.AppTextView) bindings[8]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings relied on, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        this.inspectionRb = (RadioButton) bindings[2];
        this.inspectionRb.setTag(null);
        this.joinRb = (RadioButton) bindings[3];
        this.joinRb.setTag(null);
        this.joinedRb = (RadioButton) bindings[4];
        this.joinedRb.setTag(null);
        this.signedRb = (RadioButton) bindings[5];
        this.signedRb.setTag(null);
        this.joinFailRb = (RadioButton) bindings[6];
        this.joinFailRb.setTag(null);
        this.signFailRb = (RadioButton) bindings[7];
        this.signFailRb.setTag(null);
        this.pendingVerifyTv.setTag(null);
        this.statisticsFl.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it drops any pending variable bits. That is
                // harmless because 0x4 alone passes both masks in executeBindings (0x4 & 0x5 and
                // 0x4 & 0x6 are both 4).
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 are the numeric ids for userStatInfo and clickListener. Any other id is
        // ignored and reported as false. Passing a value of the wrong type for a matched id throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setUserStatInfo((com.qt300061.village.bean.UserStatInfo) variable);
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
    public void setUserStatInfo(@Nullable com.qt300061.village.bean.UserStatInfo UserStatInfo) {
        this.mUserStatInfo = UserStatInfo;
        synchronized(this) {
            // Setting only 0x1 marks the count labels stale and leaves the listener binding alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits, which trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent value.
        com.qt300061.village.bean.UserStatInfo userStatInfo = mUserStatInfo;
        int userStatInfoSignFailCount = 0;
        java.lang.String javaLangStringFormatViewPendingVerifyStationsExpViewPendingVerifyTvResourcesGetStringRStringViewPendingVerifyStationsExpUserStatInfoCheckingCount = null;
        int userStatInfoInspectionCount = 0;
        java.lang.String javaLangStringFormatInspectionExpInspectionRbResourcesGetStringRStringInspectionExpUserStatInfoInspectionCount = null;
        int userStatInfoCheckingCount = 0;
        int userStatInfoSignedCount = 0;
        java.lang.String javaLangStringFormatSignedExpSignedRbResourcesGetStringRStringSignedExpUserStatInfoSignedCount = null;
        int userStatInfoJoinedCount = 0;
        java.lang.String javaLangStringFormatJoinedExpJoinedRbResourcesGetStringRStringJoinedExpUserStatInfoJoinedCount = null;
        int userStatInfoJoinCount = 0;
        java.lang.String javaLangStringFormatJoinExpJoinRbResourcesGetStringRStringJoinExpUserStatInfoJoinCount = null;
        int userStatInfoJoinFailCount = 0;
        java.lang.String javaLangStringFormatSignFailExpSignFailRbResourcesGetStringRStringSignFailExpUserStatInfoSignFailCount = null;
        java.lang.String javaLangStringFormatJoinFailExpJoinFailRbResourcesGetStringRStringJoinFailExpUserStatInfoJoinFailCount = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the stats bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // When userStatInfo is null every count stays 0. Each label then shows its format
                // string filled with 0 rather than being cleared; for example, a null stats object
                // still renders the inspection label with 0.
                if (userStatInfo != null) {
                    // read userStatInfo.checkingCount
                    userStatInfoCheckingCount = userStatInfo.getCheckingCount();
                    // read userStatInfo.inspectionCount
                    userStatInfoInspectionCount = userStatInfo.getInspectionCount();
                    // read userStatInfo.signFailCount
                    userStatInfoSignFailCount = userStatInfo.getSignFailCount();
                    // read userStatInfo.signedCount
                    userStatInfoSignedCount = userStatInfo.getSignedCount();
                    // read userStatInfo.joinedCount
                    userStatInfoJoinedCount = userStatInfo.getJoinedCount();
                    // read userStatInfo.joinCount
                    userStatInfoJoinCount = userStatInfo.getJoinCount();
                    // read userStatInfo.joinFailCount
                    userStatInfoJoinFailCount = userStatInfo.getJoinFailCount();
                }


                // read String.format(@string/view_pending_verify_stations_exp, userStatInfo.checkingCount)
                javaLangStringFormatViewPendingVerifyStationsExpViewPendingVerifyTvResourcesGetStringRStringViewPendingVerifyStationsExpUserStatInfoCheckingCount = java.lang.String.format(pendingVerifyTv.getResources().getString(R.string.view_pending_verify_stations_exp), userStatInfoCheckingCount);
                // read String.format(@string/inspection_exp, userStatInfo.inspectionCount)
                javaLangStringFormatInspectionExpInspectionRbResourcesGetStringRStringInspectionExpUserStatInfoInspectionCount = java.lang.String.format(inspectionRb.getResources().getString(R.string.inspection_exp), userStatInfoInspectionCount);
                // read String.format(@string/sign_fail_exp, userStatInfo.signFailCount)
                javaLangStringFormatSignFailExpSignFailRbResourcesGetStringRStringSignFailExpUserStatInfoSignFailCount = java.lang.String.format(signFailRb.getResources().getString(R.string.sign_fail_exp), userStatInfoSignFailCount);
                // read String.format(@string/signed_exp, userStatInfo.signedCount)
                javaLangStringFormatSignedExpSignedRbResourcesGetStringRStringSignedExpUserStatInfoSignedCount = java.lang.String.format(signedRb.getResources().getString(R.string.signed_exp), userStatInfoSignedCount);
                // read String.format(@string/joined_exp, userStatInfo.joinedCount)
                javaLangStringFormatJoinedExpJoinedRbResourcesGetStringRStringJoinedExpUserStatInfoJoinedCount = java.lang.String.format(joinedRb.getResources().getString(R.string.joined_exp), userStatInfoJoinedCount);
                // read String.format(@string/join_exp, userStatInfo.joinCount)
                javaLangStringFormatJoinExpJoinRbResourcesGetStringRStringJoinExpUserStatInfoJoinCount = java.lang.String.format(joinRb.getResources().getString(R.string.join_exp), userStatInfoJoinCount);
                // read String.format(@string/join_fail_exp, userStatInfo.joinFailCount)
                javaLangStringFormatJoinFailExpJoinFailRbResourcesGetStringRStringJoinFailExpUserStatInfoJoinFailCount = java.lang.String.format(joinFailRb.getResources().getString(R.string.join_fail_exp), userStatInfoJoinFailCount);
        }
        // Text is pushed under the same mask as the formatting above.
        // TextViewBindingAdapter.setText skips the view when the new text equals the current one.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inspectionRb, javaLangStringFormatInspectionExpInspectionRbResourcesGetStringRStringInspectionExpUserStatInfoInspectionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinRb, javaLangStringFormatJoinExpJoinRbResourcesGetStringRStringJoinExpUserStatInfoJoinCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinedRb, javaLangStringFormatJoinedExpJoinedRbResourcesGetStringRStringJoinedExpUserStatInfoJoinedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signedRb, javaLangStringFormatSignedExpSignedRbResourcesGetStringRStringSignedExpUserStatInfoSignedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinFailRb, javaLangStringFormatJoinFailExpJoinFailRbResourcesGetStringRStringJoinFailExpUserStatInfoJoinFailCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signFailRb, javaLangStringFormatSignFailExpSignFailRbResourcesGetStringRStringSignFailExpUserStatInfoSignFailCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingVerifyTv, javaLangStringFormatViewPendingVerifyStationsExpViewPendingVerifyTvResourcesGetStringRStringViewPendingVerifyStationsExpUserStatInfoCheckingCount);
        }
        // 0x6 is the listener bit plus full refresh, so a new stats object alone (0x1) does not
        // reattach the listener. A null listener clears the handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.statisticsFl.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userStatInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
