/*
 * Declares view handles for a header block with a site row and a task row, each pairing an image
 * with a value text, plus a bindable user variable. The constructor stores the views a subclass
 * extracts from its bindings array. Both inflate overloads resolve
 * R.layout.include_head_site_marketer_login through inflateInternal, the second overload taking an
 * explicit binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.User;
import com.qt300061.village.widget.AppTextView;

public abstract class IncludeHeadSiteMarketerLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout siteLayout;
    @NonNull
    public final ImageView stationIv;
    @NonNull
    public final AppTextView stationValueTv;
    @NonNull
    public final ImageView taskIv;
    @NonNull
    public final RelativeLayout taskLayout;
    @NonNull
    public final AppTextView taskValueTv;
    /**
     * Assigned through the subclass's setUser, or through setVariable with id 4.
     */
    @Bindable
    public User mUser;

    /**
     * Parameter order must match the subclass casts: site layout, station image, station value,
     * task image, task layout, task value.
     */
    public IncludeHeadSiteMarketerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout siteLayout, ImageView stationIv, AppTextView stationValueTv, ImageView taskIv, RelativeLayout taskLayout, AppTextView taskValueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siteLayout = siteLayout;
        this.stationIv = stationIv;
        this.stationValueTv = stationValueTv;
        this.taskIv = taskIv;
        this.taskLayout = taskLayout;
        this.taskValueTv = taskValueTv;
    }

    @NonNull
    public static IncludeHeadSiteMarketerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeHeadSiteMarketerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeHeadSiteMarketerLoginBinding>inflateInternal(inflater, R.layout.include_head_site_marketer_login, root, attachToRoot, component);
    }
}
