/*
 * Declares typed handles for the user screen layout: avatar images, the logged-in and
 * not-logged-in panels, name and phone text, two item name/value pairs, a refresh layout and
 * several tappable text rows. It also declares the bindable user and click-listener variables,
 * which a subclass applies to those views. The constructor only stores the views a subclass
 * extracts from its bindings array, in a fixed argument order that the subclass must match. Both
 * inflate overloads resolve R.layout.fragment_user through inflateInternal and return the binding
 * class registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qt300061.village.R;
import com.qt300061.village.bean.User;
import com.qt300061.village.widget.AppButton;
import com.qt300061.village.widget.AppSwipeRefreshLayout;
import com.qt300061.village.widget.AppTextView;

/**
 * Every view field is final and assigned once in the constructor, so the set of views cannot
 * change after inflation.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarDefaultIv;
    @NonNull
    public final SimpleDraweeView avatarIv;
    @NonNull
    public final TextView protocolTv;
    @NonNull
    public final TextView settingTv;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SimpleDraweeView coverImageView;
    @NonNull
    public final AppTextView item1NameTv;
    @NonNull
    public final AppTextView item1ValueTv;
    @NonNull
    public final AppTextView item2NameTv;
    @NonNull
    public final AppTextView item2ValueTv;
    @NonNull
    public final AppButton loginBtn;
    @NonNull
    public final RelativeLayout loginLayout;
    @NonNull
    public final AppTextView phoneTv;
    @NonNull
    public final AppTextView nameTv;
    @NonNull
    public final RelativeLayout notLoginLayout;
    @NonNull
    public final TextView feedbackTv;
    @NonNull
    public final TextView bankTv;
    @NonNull
    public final AppSwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppTextView stationTv;
    @NonNull
    public final LinearLayout staItemsLayout;
    @NonNull
    public final TextView orgTv;
    @NonNull
    public final AppTextView tel1Tv;
    @NonNull
    public final AppTextView tel2Tv;
    /**
     * User whose name and phone number FragmentUserBindingImpl copies into nameTv and phoneTv.
     */
    @Bindable
    public User mUser;
    /**
     * One listener shared by the login button and eight text rows in FragmentUserBindingImpl.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The argument order must match the casts in the subclass constructor. Swapping two views of
     * the same type, such as the two drawee image views or the many AppTextViews, would still
     * compile but would bind the wrong view.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarDefaultIv, SimpleDraweeView avatarIv, TextView protocolTv, TextView settingTv, FrameLayout contentFrame, SimpleDraweeView coverImageView, AppTextView item1NameTv, AppTextView item1ValueTv, AppTextView item2NameTv, AppTextView item2ValueTv, AppButton loginBtn, RelativeLayout loginLayout, AppTextView phoneTv, AppTextView nameTv, RelativeLayout notLoginLayout, TextView feedbackTv, TextView bankTv, AppSwipeRefreshLayout refreshLayout, AppTextView stationTv, LinearLayout staItemsLayout, TextView orgTv, AppTextView tel1Tv, AppTextView tel2Tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarDefaultIv = avatarDefaultIv;
        this.avatarIv = avatarIv;
        this.protocolTv = protocolTv;
        this.settingTv = settingTv;
        this.contentFrame = contentFrame;
        this.coverImageView = coverImageView;
        this.item1NameTv = item1NameTv;
        this.item1ValueTv = item1ValueTv;
        this.item2NameTv = item2NameTv;
        this.item2ValueTv = item2ValueTv;
        this.loginBtn = loginBtn;
        this.loginLayout = loginLayout;
        this.phoneTv = phoneTv;
        this.nameTv = nameTv;
        this.notLoginLayout = notLoginLayout;
        this.feedbackTv = feedbackTv;
        this.bankTv = bankTv;
        this.refreshLayout = refreshLayout;
        this.stationTv = stationTv;
        this.staItemsLayout = staItemsLayout;
        this.orgTv = orgTv;
        this.tel1Tv = tel1Tv;
        this.tel2Tv = tel2Tv;
    }

    /**
     * Implementations store the user and mark the name and phone text for rebinding.
     */
    public abstract void setUser(@Nullable User user);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }
}
