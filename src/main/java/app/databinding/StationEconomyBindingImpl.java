/*
 * Implements the station economy binding, feeding seven option lists from a StationConfig into
 * seven choice views. The constructor locates all thirty views and calls invalidateAll; setConfig
 * stores the config, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * bits. If config or the full-rebind bit 0x2 is set, it reads seven Dict lists from the config and
 * passes each to BindingAdapters.setSingleValues with its view. The other twenty-two views are
 * only located, and nothing is written to them here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

import app.station.adapter.BindingAdapters;

public class StationEconomyBindingImpl extends StationEconomyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-two views without a binding expression are found by resource id into slots 8 to 29.
     * Slots 0 to 7 hold the root and the seven bound choice views, which are found by their layout
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.population_tv, 8);
        sViewsWithIds.put(R.id.home_cv, 9);
        sViewsWithIds.put(R.id.population_cv, 10);
        sViewsWithIds.put(R.id.economy_info_tv, 11);
        sViewsWithIds.put(R.id.land_cv, 12);
        sViewsWithIds.put(R.id.live_info_tv, 13);
        sViewsWithIds.put(R.id.culture_tv, 14);
        sViewsWithIds.put(R.id.feature_flag_rc, 15);
        sViewsWithIds.put(R.id.model_village_flag_rc, 16);
        sViewsWithIds.put(R.id.integration_tv, 17);
        sViewsWithIds.put(R.id.together_economy_rc, 18);
        sViewsWithIds.put(R.id.relocation_rc, 19);
        sViewsWithIds.put(R.id.village_market_rc, 20);
        sViewsWithIds.put(R.id.delivery_rc, 21);
        sViewsWithIds.put(R.id.payment_rc, 22);
        sViewsWithIds.put(R.id.same_pot_rc, 23);
        sViewsWithIds.put(R.id.finance_tv, 24);
        sViewsWithIds.put(R.id.credit_cb, 25);
        sViewsWithIds.put(R.id.bank_cb, 26);
        sViewsWithIds.put(R.id.cbb_cb, 27);
        sViewsWithIds.put(R.id.post_cb, 28);
        sViewsWithIds.put(R.id.other_cb, 29);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public StationEconomyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: the root, seven bound views and twenty-two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public StationEconomyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The bound
        // views sit at slot 1 aboRatio, 2 houseDisposable, 3 carRatio, 4 livingDensity, 5
        // regionalImpact, 6 demonstrationLevel and 7 nearFinancePoint.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[25]
            , (com.qt300061.village.widget.AppTextView) bindings[14]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[21]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[7]
            , (com.qt300061.village.widget.AppTextView) bindings[11]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[15]
            , (com.qt300061.village.widget.AppTextView) bindings[24]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[2]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[9]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[5]
            , (com.qt300061.village.widget.AppTextView) bindings[17]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[12]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[4]
            , (com.qt300061.village.widget.AppTextView) bindings[13]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[1]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[6]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[16]
            , (android.widget.CheckBox) bindings[29]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[22]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[10]
            , (com.qt300061.village.widget.AppTextView) bindings[8]
            , (android.widget.CheckBox) bindings[28]
            , (com.qt300061.village.widget.choose.SheetChooseView) bindings[3]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[19]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[23]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[18]
            , (com.qt300061.village.widget.choose.RadioChooseView) bindings[20]
            );
        // Clears the tags that mapBindings used to find the bound views in slots 0 to 7.
        this.nearFinancePoint.setTag(null);
        this.houseDisposable.setTag(null);
        this.regionalImpact.setTag(null);
        this.livingDensity.setTag(null);
        this.aboRatio.setTag(null);
        // rootLayout is declared in this class, so it can only be assigned after the parent
        // constructor has filled the inherited fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.demonstrationLevel.setTag(null);
        this.carRatio.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the lists even if setConfig is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so the next pass reloads all seven lists.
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
        // Only id 2 is accepted. Any other id returns false, and a value that is not a
        // StationConfig fails at the cast.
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
            // Bits are ORed so a pending full rebind (0x2) survives; 0x1 | 0x2 = 0x3 still passes
            // the 0x3 mask once.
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
            // Reading and clearing in one locked step keeps a setConfig made during this pass for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qt300061.village.bean.StationConfig config = this.config;
        java.util.List<com.qt300061.village.bean.Dict> configNearFinancePointDistance = null;
        java.util.List<com.qt300061.village.bean.Dict> configRegionalImpact = null;
        java.util.List<com.qt300061.village.bean.Dict> configLivingDensity = null;
        java.util.List<com.qt300061.village.bean.Dict> configCarRatio = null;
        java.util.List<com.qt300061.village.bean.Dict> configDemonstrationLevel = null;
        java.util.List<com.qt300061.village.bean.Dict> configHouseDisposableFound = null;
        java.util.List<com.qt300061.village.bean.Dict> configAboRatio = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null config leaves all seven lists null, so each choice view is handed null.
                if (config != null) {
                    // read config.nearFinancePointDistance
                    configNearFinancePointDistance = config.getNearFinancePointDistance();
                    // read config.regionalImpact
                    configRegionalImpact = config.getRegionalImpact();
                    // read config.livingDensity
                    configLivingDensity = config.getLivingDensity();
                    // read config.carRatio
                    configCarRatio = config.getCarRatio();
                    // read config.demonstrationLevel
                    configDemonstrationLevel = config.getDemonstrationLevel();
                    // read config.houseDisposableFound
                    configHouseDisposableFound = config.getHouseDisposableFound();
                    // read config.aboRatio
                    configAboRatio = config.getAboRatio();
                }
        }
        // Uses the same mask as the read block, so the views always get the lists read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // nearFinancePoint takes the list from getNearFinancePointDistance and houseDisposable
            // the one from getHouseDisposableFound. The other five views match their getters by
            // name.
            BindingAdapters.setSingleValues(this.nearFinancePoint, configNearFinancePointDistance);
            BindingAdapters.setSingleValues(this.houseDisposable, configHouseDisposableFound);
            BindingAdapters.setSingleValues(this.regionalImpact, configRegionalImpact);
            BindingAdapters.setSingleValues(this.livingDensity, configLivingDensity);
            BindingAdapters.setSingleValues(this.aboRatio, configAboRatio);
            BindingAdapters.setSingleValues(this.demonstrationLevel, configDemonstrationLevel);
            BindingAdapters.setSingleValues(this.carRatio, configCarRatio);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
