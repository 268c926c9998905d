/*
 * Binds a StationConfig into three included section bindings and keeps their state in step with
 * this parent. Setting the config or invalidating sets bits in a dirty mask. executeBindings then
 * pushes the config into each section when those bits are set, and it calls each section's own
 * bindings on every pass. Invalidation, pending checks and lifecycle owner changes are passed on
 * to all three sections.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qt300061.village.R;

public class NewStationBindingImpl extends NewStationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are ten view slots. The LinearLayout at slot 2 holds the three includes, which
        // take slots 3, 4 and 5 with the content1, content2 and content3 layouts in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"include_new_station_content1", "include_new_station_content2", "include_new_station_content3"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_new_station_content1,
            R.layout.include_new_station_content2,
            R.layout.include_new_station_content3});
        // Views that have ids but no bindings take slots 6 to 9: the app bar, tab layout, scroll
        // view and next button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.next_btn, 9);
    }

    // views
    @NonNull
    public final LinearLayout mboundView2;

    /**
     * Bits 0x1, 0x2 and 0x4 record changes reported by the economy, industry and basic sections.
     * 0x8 is the station config and 0x10 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    public NewStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public NewStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot for each of the three section bindings handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (StationIndustryBinding) bindings[5]
            , (StationBasicBinding) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (StationEconomyBinding) bindings[4]
            , (com.qt300061.village.widget.AppButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        this.collapsingToolbar.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each section is invalidated too, so a full refresh reaches every included view.
        includeContent1.invalidateAll();
        includeContent2.invalidateAll();
        includeContent3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any section counts as pending here, because this binding's
        // executeBindings runs those sections' bindings.
        if (includeContent1.hasPendingBindings()) {
            return true;
        }
        if (includeContent2.hasPendingBindings()) {
            return true;
        }
        if (includeContent3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setStationConfig((com.qt300061.village.bean.StationConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationConfig(@Nullable com.qt300061.village.bean.StationConfig StationConfig) {
        this.mStationConfig = StationConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to sections out of numeric order: 0 is economy (includeContent2), 1
        // is industry (includeContent3) and 2 is basic (includeContent1). Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeContent2((StationEconomyBinding) object, fieldId);
            case 1 :
                return onChangeIncludeContent3((StationIndustryBinding) object, fieldId);
            case 2 :
                return onChangeIncludeContent1((StationBasicBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeContent2(StationEconomyBinding IncludeContent2, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true. Any other field id is ignored,
        // and this method and the two below behave the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeContent3(StationIndustryBinding IncludeContent3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeContent1(StationBasicBinding IncludeContent1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.StationConfig stationConfig = mStationConfig;

        // Mask 0x18 selects the config or invalidate bits. After setStationConfig alone the mask
        // is 0x8, and 0x8 & 0x18 is nonzero, so all three sections get the config. A change
        // reported by a section, such as 0x1, matches no bit here and does not push the config
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeContent1.setConfig(stationConfig);
            this.includeContent2.setConfig(stationConfig);
            this.includeContent3.setConfig(stationConfig);
        }
        // The sections are handled on every pass, whatever bits were set, and only after any new
        // config has been given to them, so they bind the latest value.
        executeBindingsOn(includeContent1);
        executeBindingsOn(includeContent2);
        executeBindingsOn(includeContent3);
    }
    /**
     * Each section gets this binding's owner, so any lifecycle-aware observation inside the
     * sections follows the same lifecycle as the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeContent1.setLifecycleOwner(lifecycleOwner);
        includeContent2.setLifecycleOwner(lifecycleOwner);
        includeContent3.setLifecycleOwner(lifecycleOwner);
    }
}
