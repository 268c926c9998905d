/*
 * Declares the binding for the station economy form. Each check box, label and choice view of the
 * layout is a public final field, and one bindable StationConfig supplies option lists. The
 * constructor only copies the views it receives into fields. An implementing class chooses which
 * inflated view goes to which parameter and implements setConfig, pushing the stored config into
 * some of the choice views. Nothing here creates or changes a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StationEconomyBinding extends ViewDataBinding {
    /**
     * None of the five check boxes receives data from config in the binding pass, so their state
     * is left to callers.
     */
    @NonNull
    public final android.widget.CheckBox bankCheck;
    @NonNull
    public final android.widget.CheckBox cbbCheck;
    @NonNull
    public final android.widget.CheckBox creditCheck;
    /**
     * The six AppTextView labels are found by id only, and no config value is written to them.
     */
    @NonNull
    public final com.qt300061.village.widget.AppTextView cultureText;
    /**
     * None of the eight RadioChooseView fields is touched by the config pass.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView deliveryChoose;
    /**
     * Receives the list from config.getNearFinancePointDistance(), a getter whose name is longer
     * than this field's.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView nearFinancePoint;
    @NonNull
    public final com.qt300061.village.widget.AppTextView economyInfoText;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView featureFlagChoose;
    @NonNull
    public final com.qt300061.village.widget.AppTextView financeText;
    /**
     * Receives the list from config.getHouseDisposableFound(), not from a getter with this field's
     * name.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView houseDisposable;
    /**
     * One of three SheetChooseView fields, along with landChoose and populationChoose, that get no
     * list from config.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView homeChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView regionalImpact;
    @NonNull
    public final com.qt300061.village.widget.AppTextView integrationText;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView landChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView livingDensity;
    @NonNull
    public final com.qt300061.village.widget.AppTextView liveInfoText;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView aboRatio;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView demonstrationLevel;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView modelVillageFlag;
    @NonNull
    public final android.widget.CheckBox otherCheck;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView paymentChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView populationChoose;
    @NonNull
    public final com.qt300061.village.widget.AppTextView populationText;
    @NonNull
    public final android.widget.CheckBox postCheck;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView carRatio;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView relocationChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView samePotChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView togetherEconomyChoose;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView villageMarketChoose;
    @Bindable
    public com.qt300061.village.bean.StationConfig config;

    /**
     * Ten parameters are SheetChooseView and eight are RadioChooseView, so swapping two of the
     * same type still compiles but binds the wrong view. The order must match the one the
     * implementing class uses when casting its bindings slots.
     */
    public StationEconomyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox bankCheck
        , android.widget.CheckBox cbbCheck
        , android.widget.CheckBox creditCheck
        , com.qt300061.village.widget.AppTextView cultureText
        , com.qt300061.village.widget.choose.RadioChooseView deliveryChoose
        , com.qt300061.village.widget.choose.SheetChooseView nearFinancePoint
        , com.qt300061.village.widget.AppTextView economyInfoText
        , com.qt300061.village.widget.choose.RadioChooseView featureFlagChoose
        , com.qt300061.village.widget.AppTextView financeText
        , com.qt300061.village.widget.choose.SheetChooseView houseDisposable
        , com.qt300061.village.widget.choose.SheetChooseView homeChoose
        , com.qt300061.village.widget.choose.SheetChooseView regionalImpact
        , com.qt300061.village.widget.AppTextView integrationText
        , com.qt300061.village.widget.choose.SheetChooseView landChoose
        , com.qt300061.village.widget.choose.SheetChooseView livingDensity
        , com.qt300061.village.widget.AppTextView liveInfoText
        , com.qt300061.village.widget.choose.SheetChooseView aboRatio
        , com.qt300061.village.widget.choose.SheetChooseView demonstrationLevel
        , com.qt300061.village.widget.choose.RadioChooseView modelVillageFlag
        , android.widget.CheckBox otherCheck
        , com.qt300061.village.widget.choose.RadioChooseView paymentChoose
        , com.qt300061.village.widget.choose.SheetChooseView populationChoose
        , com.qt300061.village.widget.AppTextView populationText
        , android.widget.CheckBox postCheck
        , com.qt300061.village.widget.choose.SheetChooseView carRatio
        , com.qt300061.village.widget.choose.RadioChooseView relocationChoose
        , com.qt300061.village.widget.choose.RadioChooseView samePotChoose
        , com.qt300061.village.widget.choose.RadioChooseView togetherEconomyChoose
        , com.qt300061.village.widget.choose.RadioChooseView villageMarketChoose
    ) {
        // The implementing class passes 0 here, because it observes no fields and its
        // onFieldChange returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankCheck = bankCheck;
        this.cbbCheck = cbbCheck;
        this.creditCheck = creditCheck;
        this.cultureText = cultureText;
        this.deliveryChoose = deliveryChoose;
        this.nearFinancePoint = nearFinancePoint;
        this.economyInfoText = economyInfoText;
        this.featureFlagChoose = featureFlagChoose;
        this.financeText = financeText;
        this.houseDisposable = houseDisposable;
        this.homeChoose = homeChoose;
        this.regionalImpact = regionalImpact;
        this.integrationText = integrationText;
        this.landChoose = landChoose;
        this.livingDensity = livingDensity;
        this.liveInfoText = liveInfoText;
        this.aboRatio = aboRatio;
        this.demonstrationLevel = demonstrationLevel;
        this.modelVillageFlag = modelVillageFlag;
        this.otherCheck = otherCheck;
        this.paymentChoose = paymentChoose;
        this.populationChoose = populationChoose;
        this.populationText = populationText;
        this.postCheck = postCheck;
        this.carRatio = carRatio;
        this.relocationChoose = relocationChoose;
        this.samePotChoose = samePotChoose;
        this.togetherEconomyChoose = togetherEconomyChoose;
        this.villageMarketChoose = villageMarketChoose;
    }

    /**
     * A null config makes the next binding pass hand null lists to the bound choice views.
     */
    public abstract void setConfig(@Nullable com.qt300061.village.bean.StationConfig config);
}
