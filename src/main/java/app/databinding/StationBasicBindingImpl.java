/*
 * Feeds two option lists from a StationConfig into the basic station form. setConfig stores the
 * config in mConfig, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. When either bit
 * is set, executeBindings reads placeNature and recommendSource and passes each list to
 * BindingAdapters.setSingleValues together with its choice view. The other text and choice views
 * are only located, so callers can reach them through the parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

import app.station.adapter.BindingAdapters;

public class StationBasicBindingImpl extends StationBasicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are found by resource id into slots 3 to 8. Slots 0 to 2 hold the root and the two
     * bound choice views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.basic_tv, 3);
        sViewsWithIds.put(R.id.city_cv, 4);
        sViewsWithIds.put(R.id.village_cv, 5);
        sViewsWithIds.put(R.id.station_cv, 6);
        sViewsWithIds.put(R.id.gps_cv, 7);
        sViewsWithIds.put(R.id.village_info_tv, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public StationBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two bound views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StationBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six SheetChooseView arguments share one type, so a swapped slot index still compiles
        // but wires the wrong view. The order must follow the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.qt300061.village.widget.AppTextView) bindings[3]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[4]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[7]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[2]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[6]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[1]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[5]
            , (com.qt300061.village.widget.AppTextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the two bound choice views.
        this.placeNatureCv.setTag(null);
        this.recommendSourceCv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so one full pass reloads both lists.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: the config variable
        if (2 == variableId) {
            setConfig((com.qt300061.village.bean.StationConfig) variable);
        }
        else {
            // Any id other than config is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.qt300061.village.bean.StationConfig config) {
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting together under the lock keeps a concurrent setConfig for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.StationConfig config = this.mConfig;
        java.util.List<com.qt300061.village.bean.Dict> configPlaceNature = null;
        java.util.List<com.qt300061.village.bean.Dict> configRecommendSource = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no config both lists stay null, and null is handed to setSingleValues.
                if (config != null) {
                    // read config.placeNature
                    configPlaceNature = config.getPlaceNature();
                    // read config.recommendSource
                    configRecommendSource = config.getRecommendSource();
                }
        }
        // Uses the same mask as the read above, so the views get exactly the lists just read.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setSingleValues(this.placeNatureCv, configPlaceNature);
            BindingAdapters.setSingleValues(this.recommendSourceCv, configRecommendSource);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
