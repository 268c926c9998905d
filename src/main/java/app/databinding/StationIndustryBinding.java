/*
 * Declares the binding for the station industry form. Its choice views, two LinearLayout
 * containers and two labels are public final fields, and one bindable StationConfig supplies the
 * option lists. The constructor only copies the given views into fields. An implementing class
 * decides which inflated view fills each parameter and implements setConfig.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StationIndustryBinding extends ViewDataBinding {
    /**
     * All seven SheetChooseView fields, this one included, receive a list from config in the
     * binding pass.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView breedIndustry;
    /**
     * None of the seven RadioChooseView fields is written by the config pass.
     */
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView animalIndustry;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView bankSuggest;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView mainIncome;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView govInFlag;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView famousCompany;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView manufactureForm;
    /**
     * Neither LinearLayout is bound; both are located by id only.
     */
    @NonNull
    public final android.widget.LinearLayout manufacturingLayout;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView manufacturing;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView manufactureType;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView sightseeing;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView network;
    /**
     * The two labels are located by id only and receive no config value.
     */
    @NonNull
    public final com.qt300061.village.widget.AppTextView optionalText;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView plantIndustry;
    @NonNull
    public final com.qt300061.village.widget.AppTextView populationText;
    @NonNull
    public final android.widget.LinearLayout serviceIndustryLayout;
    @NonNull
    public final com.qt300061.village.widget.choose.RadioChooseView serviceIndustry;
    @NonNull
    public final com.qt300061.village.widget.choose.SheetChooseView serviceIndustryType;
    /**
     * Null until setConfig runs. The implementing setter stores the value here and calls
     * notifyPropertyChanged.
     */
    @Bindable
    public com.qt300061.village.bean.StationConfig config;

    /**
     * Seven parameters are SheetChooseView and seven are RadioChooseView, so swapping two of the
     * same type compiles but binds the wrong view. The order must match the casts in the
     * implementing class.
     */
    public StationIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qt300061.village.widget.choose.SheetChooseView breedIndustry
        , com.qt300061.village.widget.choose.RadioChooseView animalIndustry
        , com.qt300061.village.widget.choose.SheetChooseView bankSuggest
        , com.qt300061.village.widget.choose.SheetChooseView mainIncome
        , com.qt300061.village.widget.choose.RadioChooseView govInFlag
        , com.qt300061.village.widget.choose.RadioChooseView famousCompany
        , com.qt300061.village.widget.choose.SheetChooseView manufactureForm
        , android.widget.LinearLayout manufacturingLayout
        , com.qt300061.village.widget.choose.RadioChooseView manufacturing
        , com.qt300061.village.widget.choose.SheetChooseView manufactureType
        , com.qt300061.village.widget.choose.RadioChooseView sightseeing
        , com.qt300061.village.widget.choose.RadioChooseView network
        , com.qt300061.village.widget.AppTextView optionalText
        , com.qt300061.village.widget.choose.SheetChooseView plantIndustry
        , com.qt300061.village.widget.AppTextView populationText
        , android.widget.LinearLayout serviceIndustryLayout
        , com.qt300061.village.widget.choose.RadioChooseView serviceIndustry
        , com.qt300061.village.widget.choose.SheetChooseView serviceIndustryType
    ) {
        // The implementing class passes 0 as _localFieldCount, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.breedIndustry = breedIndustry;
        this.animalIndustry = animalIndustry;
        this.bankSuggest = bankSuggest;
        this.mainIncome = mainIncome;
        this.govInFlag = govInFlag;
        this.famousCompany = famousCompany;
        this.manufactureForm = manufactureForm;
        this.manufacturingLayout = manufacturingLayout;
        this.manufacturing = manufacturing;
        this.manufactureType = manufactureType;
        this.sightseeing = sightseeing;
        this.network = network;
        this.optionalText = optionalText;
        this.plantIndustry = plantIndustry;
        this.populationText = populationText;
        this.serviceIndustryLayout = serviceIndustryLayout;
        this.serviceIndustry = serviceIndustry;
        this.serviceIndustryType = serviceIndustryType;
    }

    /**
     * A null config makes the next pass give null lists to every SheetChooseView field.
     */
    public abstract void setConfig(@Nullable com.qt300061.village.bean.StationConfig config);
}
