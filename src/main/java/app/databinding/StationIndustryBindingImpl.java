/*
 * Implements the station industry binding, filling seven choice views with option lists from a
 * StationConfig. The constructor locates nineteen views and calls invalidateAll; setConfig stores
 * the config, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits. When
 * config or the full-rebind bit 0x2 is set, it reads seven Dict lists and passes each to
 * BindingAdapters.setSingleValues with its view. The radio choices, containers and labels are only
 * located and receive nothing here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

import app.station.adapter.BindingAdapters;

public class StationIndustryBindingImpl extends StationIndustryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven unbound views are found by resource id into slots 8 to 18. Slots 0 to 7 hold the root
     * and the seven bound choice views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.population_tv, 8);
        sViewsWithIds.put(R.id.animal_industry_rc, 9);
        sViewsWithIds.put(R.id.manufacturing_rc, 10);
        sViewsWithIds.put(R.id.manufacturing_ly, 11);
        sViewsWithIds.put(R.id.has_famous_company_rc, 12);
        sViewsWithIds.put(R.id.service_industry_rc, 13);
        sViewsWithIds.put(R.id.service_industry_ly, 14);
        sViewsWithIds.put(R.id.nearby_sightseeing_rc, 15);
        sViewsWithIds.put(R.id.optional_tv, 16);
        sViewsWithIds.put(R.id.network_rc, 17);
        sViewsWithIds.put(R.id.gov_in_flag_rc, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public StationIndustryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root, seven bound views and eleven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public StationIndustryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The bound views are slot 1 mainIncome, 2
        // plantIndustry, 3 breedIndustry, 4 manufactureType, 5 manufactureForm, 6
        // serviceIndustryType and 7 bankSuggest.
        super(bindingComponent, root, 0
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[3]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[9]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[7]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[1]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[18]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[12]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[10]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[4]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[15]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[17]
            , (com.qt300061.village.widget.AppTextView) bindings[16]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[2]
            , (com.qt300061.village.widget.AppTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[13]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views in slots 0 to 7.
        this.breedIndustry.setTag(null);
        this.bankSuggest.setTag(null);
        this.mainIncome.setTag(null);
        this.manufactureForm.setTag(null);
        this.manufactureType.setTag(null);
        // rootLayout belongs to this class, so it can only be assigned after the parent
        // constructor returns.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plantIndustry.setTag(null);
        this.serviceIndustryType.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs the list branch even if setConfig is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2; since 0x2 & 0x3 is non-zero, every bound view is
                // refreshed.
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
        // Ids other than 2 return false, and a value that is not a StationConfig fails at the
        // cast.
        boolean variableSet = true;
        // 2: the config variable
        if (2 == variableId) {
            setConfig((com.qt300061.village.bean.StationConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.qt300061.village.bean.StationConfig config) {
        this.config = config;
        synchronized(this) {
            // ORed so a pending 0x2 is kept; either bit alone is enough to pass the 0x3 mask.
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps any setConfig that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.StationConfig config = this.config;
        java.util.List<com.qt300061.village.bean.Dict> configBreedIndustryType = null;
        java.util.List<com.qt300061.village.bean.Dict> configManufactureForm = null;
        java.util.List<com.qt300061.village.bean.Dict> configManufactureType = null;
        java.util.List<com.qt300061.village.bean.Dict> configBankSuggest = null;
        java.util.List<com.qt300061.village.bean.Dict> configMainIncomeSource = null;
        java.util.List<com.qt300061.village.bean.Dict> configServiceIndustryType = null;
        java.util.List<com.qt300061.village.bean.Dict> configPlantIndustry = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null config all seven lists stay null, and each view is given null.
                if (config != null) {
                    // read config.breedIndustryType
                    configBreedIndustryType = config.getBreedIndustryType();
                    // read config.manufactureForm
                    configManufactureForm = config.getManufactureForm();
                    // read config.manufactureType
                    configManufactureType = config.getManufactureType();
                    // read config.bankSuggest
                    configBankSuggest = config.getBankSuggest();
                    // read config.mainIncomeSource
                    configMainIncomeSource = config.getMainIncomeSource();
                    // read config.serviceIndustryType
                    configServiceIndustryType = config.getServiceIndustryType();
                    // read config.plantIndustry
                    configPlantIndustry = config.getPlantIndustry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // breedIndustry gets the list from getBreedIndustryType and mainIncome the one from
            // getMainIncomeSource. The other five views share names with their getters.
            BindingAdapters.setSingleValues(this.breedIndustry, configBreedIndustryType);
            BindingAdapters.setSingleValues(this.bankSuggest, configBankSuggest);
            BindingAdapters.setSingleValues(this.mainIncome, configMainIncomeSource);
            BindingAdapters.setSingleValues(this.manufactureForm, configManufactureForm);
            BindingAdapters.setSingleValues(this.manufactureType, configManufactureType);
            BindingAdapters.setSingleValues(this.plantIndustry, configPlantIndustry);
            BindingAdapters.setSingleValues(this.serviceIndustryType, configServiceIndustryType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
