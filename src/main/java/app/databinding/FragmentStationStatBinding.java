/*
 * Declares the typed view handles and the two bindable variables for the station statistics
 * layout, and inflates that layout into a concrete binding. The constructor only stores view
 * references that a subclass pulls out of its bindings array. The two abstract setters are where a
 * subclass records a new value and schedules a rebind. Both inflate overloads end in the same
 * inflateInternal call with R.layout.fragment_station_stat, so callers get back whichever binding
 * class the data binding library registers for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.UserStatInfo;
import com.qt300061.village.widget.AppTextView;

public abstract class FragmentStationStatBinding extends ViewDataBinding {
    @NonNull
    public final AppTextView pendingVerifyTv;
    @NonNull
    public final RadioGroup row1Group;
    @NonNull
    public final RadioGroup row2Group;
    @NonNull
    public final RelativeLayout statisticsFl;
    @NonNull
    public final ImageView statisticsIv;
    /**
     * Last value given to setUserStatInfo; the subclass reads its seven counts when it rebuilds
     * the labels.
     */
    @Bindable
    public UserStatInfo mUserStatInfo;
    /**
     * Last listener given to setClickListener; the subclass attaches it to the statistics
     * container on rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount is how many observable fields the base class tracks for change callbacks;
     * the subclass passes 0.
     */
    public FragmentStationStatBinding(Object _bindingComponent, View _root, int _localFieldCount, AppTextView pendingVerifyTv, RadioGroup row1Group, RadioGroup row2Group, RelativeLayout statisticsFl, ImageView statisticsIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pendingVerifyTv = pendingVerifyTv;
        this.row1Group = row1Group;
        this.row2Group = row2Group;
        this.statisticsFl = statisticsFl;
        this.statisticsIv = statisticsIv;
    }

    public abstract void setUserStatInfo(@Nullable UserStatInfo userStatInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentStationStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStationStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStationStatBinding>inflateInternal(inflater, R.layout.fragment_station_stat, root, attachToRoot, component);
    }
}
