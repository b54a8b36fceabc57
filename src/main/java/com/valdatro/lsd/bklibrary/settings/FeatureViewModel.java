/*
 * Turns the shared configuration LiveData (configLiveData, inherited from BaseConfigViewModel)
 * into per-feature values: enabled flags, property strings, whole Feature objects, content strings
 * and an enroll-button action. Each getter builds a new Transformations.map over configLiveData,
 * so every call returns a separate derived LiveData. That LiveData recomputes whenever the config
 * changes, and only while something observes it. Most getters emit null while the config is null,
 * so observers can tell "not loaded yet" apart from "disabled". isFeedbackEnabled and
 * isPurgeLoansEnabled emit false in that case instead.
 */
package com.valdatro.lsd.bklibrary.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.util.AppLogger;

/**
 * ViewModel that exposes config info
 */
public class FeatureViewModel extends BaseConfigViewModel {

    public FeatureViewModel() {
        super(null);
    }

    /**
     * Yields the FEEDBACK feature's "URL" property. SettingsFragment caches this value and uses it
     * to open the feedback page in a browser.
     */
    public LiveData<String> getFeedbackUrl() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeature(FeatureId.FEEDBACK).getProperty("URL");

        });
    }

    /**
     * Emits null rather than false before the config is present. SettingsViewModel.rebuildItems
     * treats a null flag as "not ready" and waits, instead of hiding the row.
     */
    LiveData<Boolean> isCallbackEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.CALLBACK);
        });
    }

    LiveData<Boolean> isChangePasswordEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.CHGPASSWRD);
        });
    }

    LiveData<Boolean> isContactUsEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.CONTACTUS);
        });
    }

    LiveData<Boolean> isDocCenterEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.DOC_CENTER);
        });
    }

    public LiveData<Boolean> isDocViewEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.DOCVIEW);
        });
    }

    public LiveData<Boolean> isEbillEmailEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.EBILLEMAIL);
        });
    }

    public LiveData<Boolean> isEbillMailEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.EBILLMAIL);
        });
    }

    public LiveData<Boolean> isEnrollEbillEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.ENROLLEBIL, false);
        });
    }

    /**
     * With a null config this emits false, not null. An absent config therefore hides the Feedback
     * row instead of holding the settings list back in SettingsViewModel's anyNull check.
     */
    LiveData<Boolean> isFeedbackEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return false;
            }
            return config.isFeatureEnabled(FeatureId.FEEDBACK);
        });
    }

    LiveData<Boolean> isLearningEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.LEARNING);
        });
    }

    LiveData<Boolean> isContactInfoEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.CNTACTINFO);
        });
    }

    LiveData<Boolean> isNotificationsEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.NOTIFICATN);
        });
    }

    LiveData<Boolean> isPaymentMethodsEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.PMTMETHODS);
        });
    }

    /**
     * Like isFeedbackEnabled, a null config maps to false rather than null.
     */
    public LiveData<Boolean> isPurgeLoansEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return false;
            }
            return config.isFeatureEnabled(FeatureId.PURGELNACS);
        });
    }

    /**
     * Returns the whole Feature object rather than a flag, so callers can read its properties
     * themselves.
     */
    public LiveData<Feature> getMsgAttachFeature() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeature(FeatureId.MSGATTACH);
        });
    }

    /**
     * Reads the "SECTION" field of the "ENROLLEBIL_MODAL" content block on the ENROLLEBIL feature.
     * getEnrollModalTitle reads "TITLE" from the same block.
     */
    public LiveData<String> getEnrollModalSection() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.ENROLLEBIL, "ENROLLEBIL_MODAL", "SECTION");
        });
    }

    public LiveData<String> getEnrollModalTitle() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.ENROLLEBIL, "ENROLLEBIL_MODAL", "TITLE");
        });
    }

    /**
     * Delegates to the base class's featureUrl helper, keyed on EBILLTERM.
     */
    public LiveData<String> getEbillTerm() {
        return featureUrl(FeatureId.EBILLTERM);
    }

    /**
     * A missing action (null) falls back to CALL and logs that at verbose level. Any non-null
     * string is converted by Action.fromString.
     */
    public LiveData<InstitutionConfig.Action> getEnrollButtonAction() {
        return Transformations.map(featureAction(FeatureId.ENROLEBBTN), action -> {
            if (action == null) {
                AppLogger.logVerbose("undefined action - defaulting to call");
                return InstitutionConfig.Action.CALL;
            }
            return InstitutionConfig.Action.fromString(action);
        });
    }

    /**
     * The button text is read through the same featureUrl helper as getEbillTerm. It uses
     * ENROLEBBTN, the same feature whose action getEnrollButtonAction reads.
     */
    public LiveData<String> getEnrollButtonText() {
        return featureUrl(FeatureId.ENROLEBBTN);
    }

}
