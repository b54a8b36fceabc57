/*
 * Exposes the action and URL configured for the USERRECBTN feature, both read from the
 * configuration data held by BaseConfigViewModel.
 */
package com.ralravia.lsd.recoverusername;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

public class RecoveryButtonRepository extends BaseConfigViewModel {

    public RecoveryButtonRepository() {
        super(null);
    }

    /**
     * Each call returns a new LiveData that reads the "Action" property whenever the configuration
     * changes.
     */
    public LiveData<String> getButtonAction() {
        return Transformations.map(configLiveData,
                (config) -> config.getFeatureProperty(FeatureId.USERRECBTN, "Action"));
    }

    public LiveData<String> getButtonUrl() {
        return featureUrl(FeatureId.USERRECBTN);
    }
}
