/*
 * Exposes the password-recovery button's settings as LiveData derived from the inherited
 * configLiveData. The button action is the PSWDRECBTN feature property "Action", or null while no
 * config is loaded. The button label is that feature's URL, which the fragment uses as a link.
 */
package com.ralravia.lsd.recoverpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

public class RecoverButtonConfig extends BaseConfigViewModel {

    public RecoverButtonConfig() {
        super(null);
    }

    public LiveData<String> getButtonAction() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureProperty(FeatureId.PSWDRECBTN, "Action");
        });
    }

    public LiveData<String> getButtonLabel() {
        return featureUrl(FeatureId.PSWDRECBTN);
    }
}
