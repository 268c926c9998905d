/*
 * Fills the home weather views from one Weather object: a background image URL, the city name, an
 * icon URL, the condition text and a formatted temperature. setWeather sets a dirty bit and
 * requests a rebind. executeBindings then reads the nested condition and city with a null check at
 * each level and writes all five values in one block. Three views in the layout are captured only
 * by id and get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public class HomeWeatherBindingImpl extends HomeWeatherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound ones:
        // content_rl at 6, date_tv at 7 and empty_content_tv at 8. That gives the nine slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_rl, 6);
        sViewsWithIds.put(R.id.date_tv, 7);
        sViewsWithIds.put(R.id.empty_content_tv, 8);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    public final com.qt300061.village.widget.AppTextView mboundView3;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    public final com.qt300061.village.widget.AppTextView mboundView5;

    /**
     * Bit 0x1 means the weather changed and 0x2 a full invalidate. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public HomeWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 5 hold the bound views: the root, the background image, the temperature text, the
     * city text, the icon image and the condition text. Slots 6 to 8 come from the id table above.
     */
    public HomeWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.qt300061.village.widget.AppTextView) bindings[7]
            , (com.qt300061.village.widget.AppTextView) bindings[8]
            , (com.qt300061.village.widget.AppTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.qt300061.village.widget.AppTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qt300061.village.widget.AppTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.temperatureText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 5, the weather, is accepted. Any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setWeather((com.qt300061.village.bean.Weather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.qt300061.village.bean.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setWeather that races with this
        // pass sets a bit that triggers the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.Weather weather = mWeather;
        java.lang.String weatherConditionCondition = null;
        com.qt300061.village.bean.Condition weatherCondition = null;
        com.qt300061.village.bean.City weatherCity = null;
        java.lang.String weatherConditionTemp = null;
        java.lang.String weatherBackUrl = null;
        java.lang.String weatherCityName = null;
        java.lang.String weatherConditionTemp1 = null;
        java.lang.String weatherIconUrl = null;

        // Mask 0x3 matches either bit, so both setWeather and invalidateAll refresh all five views
        // together. No bit selects a single view.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when the level above it is non-null. With a null
                // weather, the condition and city stay null and every derived string stays null.
                if (weather != null) {
                    // read weather.condition
                    weatherCondition = weather.getCondition();
                    // read weather.city
                    weatherCity = weather.getCity();
                    // read weather.backUrl
                    weatherBackUrl = weather.getBackUrl();
                    // read weather.iconUrl
                    weatherIconUrl = weather.getIconUrl();
                }


                if (weatherCondition != null) {
                    // read weather.condition.condition
                    weatherConditionCondition = weatherCondition.getCondition();
                    // read weather.condition.temp
                    weatherConditionTemp = weatherCondition.getTemp();
                }
                if (weatherCity != null) {
                    // read weather.city.name
                    weatherCityName = weatherCity.getName();
                }


                // The temperature template comes from the temperature view's resources and is
                // formatted on every pass, even when the temp read above is null.
                weatherConditionTemp1 = java.lang.String.format(this.temperatureText.getResources().getString(R.string.temperature_exp), weatherConditionTemp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two image views get their URLs through BindingAdapters.setImageUrl, and the
            // three text views go through TextViewBindingAdapter. Null values are passed on
            // unchanged.
            app.station.adapter.BindingAdapters.setImageUrl(this.mboundView1, weatherBackUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, weatherCityName);
            app.station.adapter.BindingAdapters.setImageUrl(this.mboundView4, weatherIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, weatherConditionCondition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureText, weatherConditionTemp1);
        }
    }
}
