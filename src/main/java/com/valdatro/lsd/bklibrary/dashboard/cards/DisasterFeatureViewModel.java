/*
 * Exposes feature flags, feature properties, config lists and Feature objects for disaster
 * assistance, all read from the inherited configLiveData. Each getter returns a fresh
 * Transformations.map over that config. The result emits null until a config exists and recomputes
 * whenever the config changes. Callers should keep and observe one returned instance rather than
 * calling a getter repeatedly.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.ListItem;

import java.util.List;

public class DisasterFeatureViewModel extends BaseConfigViewModel{
    public DisasterFeatureViewModel(LiveData<LoanDetails> loan) {
        super(loan);
    }

    public DisasterFeatureViewModel(LiveData<LoanDetails> loan, Boolean visit) {
        super(loan, visit);
    }

   public LiveData<Feature> getDisasterMspButton() {
        return Transformations.map(configLiveData, config -> {
            if(config == null)
                return null;
            return config.getFeature(FeatureId.DISASMPBTN);
        });
    }

    public LiveData<Feature>getDisasterRbtn(){
        return Transformations.map(configLiveData, config-> {
            if (config ==null)
                return null;
            return config.getFeature(FeatureId.DISASMRBTN);
        });
    }

    /**
     * Emits null rather than false while no config is loaded, so observers should treat null as
     * unknown.
     */
    public LiveData<Boolean> isDaExtnEnabled(){return Transformations.map(configLiveData, config-> {
        if (config == null)
            return null;
        return config.isFeatureEnabled(FeatureId.DAEXTNBTN);
    });
    }

    /**
     * These lists are looked up by plain string keys, unlike the FeatureId constants used for
     * features.
     */
    public LiveData<List<ListItem>> getDisExtCancelList() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.getList("DISEXTCANC");
        });
    }
    public LiveData<List<ListItem>> getDaAreaCodeList() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.getList("DAREASCODE");
        });
    }

    public LiveData<Boolean> isDisasterRbtnEnabled()
    {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.isFeatureEnabled(FeatureId.DISASTRBTN);
        });
    }

    /**
     * True only when both isFeatureEnabled checks pass and the DISASTER feature's lossmitProvider
     * property equals "MSP" exactly, which is case-sensitive; a missing provider gives false.
     * DisasterCardViewModel uses this as its section-enabled flag.
     */
    public LiveData<Boolean> isDisasterMspEnabled() {
        return Transformations.map(configLiveData, config-> {
            if (config == null)
                return null;
            String mspProvider = config.getFeatureProperty(FeatureId.DISASTER, "lossmitProvider");
            return config.isFeatureEnabled(FeatureId.LSMITIGATN, true) && config.isFeatureEnabled(FeatureId.DISASTER, false)
                && mspProvider != null && mspProvider.equals("MSP");
        });
    }

    public LiveData<String> getDisasterRbtnAction(){
        // Reads the Action property of the DISASTRBTN feature, and yields null while no config is
        // loaded.
        return Transformations.map(configLiveData, config -> config == null ? null : config.getFeatureProperty(FeatureId.DISASTRBTN, "Action"));
    }
    public LiveData<Feature> getDisasterRbtnFeature() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.getFeature(FeatureId.DISASTRBTN);
        });
    }
    /**
     * Unlike the other getters, the label goes through the inherited featureUrl helper rather than
     * a local map.
     */
    public LiveData<String> getDisasterRbtnLabel() {return featureUrl(FeatureId.DISASTRBTN); }

    /**
     * Supplies the Feature whose content DisasterCardViewModel reads for its section title.
     */
    public LiveData<Feature> getDisasterFeature() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.getFeature(FeatureId.DISASTER);
        });
    }

    public LiveData<String> getDaExtnAction() {
        return Transformations.map(configLiveData, config -> config == null ? null : config.getFeatureProperty(FeatureId.DAEXTNBTN, "Action"));
    }
    public LiveData<Feature> getDaExtnFeature() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return null;
            return config.getFeature(FeatureId.DAEXTNBTN);
        });
    }

}
