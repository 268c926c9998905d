/*
 * Binding base class for the station form's basic section: the constructor stores views it is
 * given, and a concrete subclass implements setConfig to bind a StationConfig to them. Callers
 * reach the views through the public final fields and change the shown data only through
 * setConfig.
 */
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
 * Binding for the basic-info part of the new-station form: a title, six choose views and the
 * village info text, with one bindable config.
 */
public abstract class StationBasicBinding extends ViewDataBinding {
    @NonNull
    public final AppTextView basicTv;
    @NonNull
    public final SheetChooseView cityCv;
    @NonNull
    public final SheetChooseView gpsCv;
    @NonNull
    public final SheetChooseView placeNatureCv;
    @NonNull
    public final SheetChooseView stationCv;
    @NonNull
    public final SheetChooseView recommendSourceCv;
    @NonNull
    public final SheetChooseView villageCv;
    @NonNull
    public final AppTextView villageInfoTv;
    @Bindable
    public StationConfig mConfig;

    public StationBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, AppTextView basicTv, SheetChooseView cityCv, SheetChooseView gpsCv, SheetChooseView placeNatureCv, SheetChooseView stationCv, SheetChooseView recommendSourceCv, SheetChooseView villageCv, AppTextView villageInfoTv) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.basicTv = basicTv;
        this.cityCv = cityCv;
        this.gpsCv = gpsCv;
        this.placeNatureCv = placeNatureCv;
        this.stationCv = stationCv;
        this.recommendSourceCv = recommendSourceCv;
        this.villageCv = villageCv;
        this.villageInfoTv = villageInfoTv;
    }

    public abstract void setConfig(@Nullable StationConfig stationConfig);
}
