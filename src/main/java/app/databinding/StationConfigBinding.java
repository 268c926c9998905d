package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.bean.StationConfig;
import com.qt300061.village.widget.AppTextView;
import com.qt300061.village.widget.choose.SheetChooseView;

/**
 * Binding for the station configuration sheet: a title, six choose views and a close view, with
 * one bindable config.
 */
public abstract class StationConfigBinding extends ViewDataBinding {
    @NonNull
    public final AppTextView titleTv;
    @NonNull
    public final SheetChooseView typeChooseView;
    @NonNull
    public final SheetChooseView sizeChooseView;
    @NonNull
    public final SheetChooseView timeChooseView;
    @NonNull
    public final SheetChooseView priceChooseView;
    @NonNull
    public final SheetChooseView areaChooseView;
    @NonNull
    public final SheetChooseView levelChooseView;
    @NonNull
    public final AppTextView closeTv;
    @Bindable
    public StationConfig mStationConfig;

    /**
     * Only stores the views; their argument order is fixed by whichever subclass supplies them.
     */
    public StationConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, AppTextView titleTv, SheetChooseView typeChooseView, SheetChooseView sizeChooseView, SheetChooseView timeChooseView, SheetChooseView priceChooseView, SheetChooseView areaChooseView, SheetChooseView levelChooseView, AppTextView closeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.typeChooseView = typeChooseView;
        this.sizeChooseView = sizeChooseView;
        this.timeChooseView = timeChooseView;
        this.priceChooseView = priceChooseView;
        this.areaChooseView = areaChooseView;
        this.levelChooseView = levelChooseView;
        this.closeTv = closeTv;
    }

    /**
     * Takes the config to display; null is allowed.
     */
    public abstract void setStationConfig(@Nullable StationConfig stationConfig);
}
