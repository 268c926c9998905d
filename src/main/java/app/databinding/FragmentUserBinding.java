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
 * Binding for the user page layout; it covers both the logged-in and not-logged-in panels, plus a
 * user and a click listener.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarDefaultIv;
    @NonNull
    public final SimpleDraweeView avatarIv;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final TextView vipTv;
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
    public final AppButton actionButton;
    @NonNull
    public final RelativeLayout loginLayout;
    @NonNull
    public final AppTextView phoneTv;
    @NonNull
    public final AppTextView nameTv;
    @NonNull
    public final RelativeLayout notLoginLayout;
    @NonNull
    public final TextView loginTv;
    @NonNull
    public final TextView registerTv;
    @NonNull
    public final AppSwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppTextView menuTv;
    @NonNull
    public final LinearLayout staItemsLayout;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final AppTextView signTv;
    @NonNull
    public final AppTextView helpTv;
    @Bindable
    public User mUser;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Twenty-three views are passed positionally; the argument order must match the field order
     * the subclass supplies.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarDefaultIv, SimpleDraweeView avatarIv, TextView levelTv, TextView vipTv, FrameLayout contentFrame, SimpleDraweeView coverImageView, AppTextView item1NameTv, AppTextView item1ValueTv, AppTextView item2NameTv, AppTextView item2ValueTv, AppButton actionButton, RelativeLayout loginLayout, AppTextView phoneTv, AppTextView nameTv, RelativeLayout notLoginLayout, TextView loginTv, TextView registerTv, AppSwipeRefreshLayout refreshLayout, AppTextView menuTv, LinearLayout staItemsLayout, TextView versionTv, AppTextView signTv, AppTextView helpTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarDefaultIv = avatarDefaultIv;
        this.avatarIv = avatarIv;
        this.levelTv = levelTv;
        this.vipTv = vipTv;
        this.contentFrame = contentFrame;
        this.coverImageView = coverImageView;
        this.item1NameTv = item1NameTv;
        this.item1ValueTv = item1ValueTv;
        this.item2NameTv = item2NameTv;
        this.item2ValueTv = item2ValueTv;
        this.actionButton = actionButton;
        this.loginLayout = loginLayout;
        this.phoneTv = phoneTv;
        this.nameTv = nameTv;
        this.notLoginLayout = notLoginLayout;
        this.loginTv = loginTv;
        this.registerTv = registerTv;
        this.refreshLayout = refreshLayout;
        this.menuTv = menuTv;
        this.staItemsLayout = staItemsLayout;
        this.versionTv = versionTv;
        this.signTv = signTv;
        this.helpTv = helpTv;
    }

    public abstract void setUser(@Nullable User user);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Inflates with the default binding component; attachToRoot true needs a non-null root.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the user page layout and returns the binding created for it, typed as this class.
     */
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }
}
