/*
 * Derives MFA settings from the inherited configLiveData: the list of offered send methods,
 * whether multifactor is enabled, and the PIN attempt and length properties. Each is a
 * Transformations.map over that config, so its value is recomputed whenever the config changes.
 * The static mfaDetail, set through setMfaDetail and shared by all instances, further narrows the
 * method list. It is read when a config value is mapped, so it must be set before that emission to
 * affect the list.
 */
package com.ralravia.lsd.registration.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

import java.util.ArrayList;
import java.util.List;

public class MfaOptionsViewModel extends BaseConfigViewModel {

    /**
     * Shared by every instance; null means no narrowing, so each enabled feature is offered.
     */
    static MFADetail mfaDetail;

    public final LiveData<List<String>> availableMethods;
    final LiveData<Boolean> mfaEnabled;

    public MfaOptionsViewModel() {
        super(null);
        availableMethods = loadMfaMethods();
        mfaEnabled = Transformations.map(configLiveData,
                config -> config != null && config.isFeatureEnabled(FeatureId.MULTIFACT));
    }

    /**
     * Order is email, sms, call; a null config gives an empty list rather than null.
     */
    private List collectMfaMethods(final InstitutionConfig config) {
        final List<String> options = new ArrayList<>();
        if (config != null) {
            addMethodIfEnabled(config, FeatureId.MFAEMAIL, "email", options);
            addMethodIfEnabled(config, FeatureId.MFASMS, "sms", options);
            addMethodIfEnabled(config, FeatureId.MFAVOICE, "call", options);
        }
        return options;
    }

    /**
     * Sets the MFADetail
     * @param mfaDetail containing the available MFA options
     */
    public static void setMfaDetail(MFADetail mfaDetail) {
        MfaOptionsViewModel.mfaDetail = mfaDetail;
    }

    private void addMethodIfEnabled(final InstitutionConfig config, final FeatureId feature,
                                    final String mfaFeature, final List<String> options) {
        if (config != null && config.isFeatureEnabled(feature)) {
            if (mfaDetail == null || mfaDetail.hasSendViaType(mfaFeature)) {
                options.add(mfaFeature);
            }
        }
    }

    private LiveData<List<String>> loadMfaMethods() {
        return Transformations.map(configLiveData,
                config -> this.collectMfaMethods(config));
    }

    /**
     * Each call builds a new mapped LiveData. A missing property or a null config yields null, and
     * a value like "3" yields 3, while a non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    public LiveData<Integer> getPinAttempts() {
        return Transformations.map(configLiveData,
                config -> {
                    if (config != null) {
                        final String pinAttemptsStr =
                                config.getFeatureProperty(FeatureId.MULTIFACT, "PIN_ATTEMPTS");
                        return pinAttemptsStr != null ? Integer.valueOf(pinAttemptsStr) : null;
                    }
                    return null;
                });
    }

    public LiveData<Integer> getPinLength() {
        return Transformations.map(configLiveData,
                config -> {
                    if (config != null) {
                        final String pinLengthStr =
                                config.getFeatureProperty(FeatureId.MULTIFACT, "PIN_LENGTH");
                        return pinLengthStr != null ? Integer.valueOf(pinLengthStr) : null;
                    }
                    return null;
                });
    }
}
