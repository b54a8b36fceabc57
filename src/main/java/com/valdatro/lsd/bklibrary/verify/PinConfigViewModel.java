/*
 * Reads the MULTIFACT feature's PIN_ATTEMPTS and PIN_LENGTH properties from the inherited config
 * LiveData and turns each into an Integer. Each one emits null while the config or the property is
 * absent.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

class PinConfigViewModel extends BaseConfigViewModel {

    PinConfigViewModel() {
        super(null);
    }

    /**
     * Each call builds a new mapped LiveData that only updates while observed. Integer.valueOf
     * maps "3" to 3 but throws NumberFormatException if the property text is not a decimal
     * integer.
     */
    LiveData<Integer> getPinAttempts() {
        return Transformations.map(this.configLiveData, config -> {
            if (config != null) {
                String pinAttempts =  config.getFeatureProperty(FeatureId.MULTIFACT, "PIN_ATTEMPTS");
                if (pinAttempts != null) {
                    return Integer.valueOf(pinAttempts);
                }
            }
            return null;
        });
    }

    LiveData<Integer> getPinLength() {
        return Transformations.map(this.configLiveData, config -> {
            if (config != null) {
                String pinLength =  config.getFeatureProperty(FeatureId.MULTIFACT, "PIN_LENGTH");
                if (pinLength != null) {
                    return Integer.valueOf(pinLength);
                }
            }
            return null;
        });

    }

}
