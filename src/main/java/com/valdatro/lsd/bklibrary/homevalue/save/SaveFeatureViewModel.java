/*
 * Turns the feature configuration into observable values for the save screens: on/off flags,
 * action states, detail URLs and configured text for the REMOVEPMI, FLEXPAY, ENROLLFLEX, PMT_REFI,
 * REFIBTN and other feature ids. Every mapped value comes from configLiveData in the base class.
 * Each one is null while that configuration is null, so observers must read null as not loaded
 * yet, not as disabled. Each call creates a new LiveData, so callers should keep the instance they
 * get back rather than call again for each observation.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

/**
 * Exposes feature flags and configured content for the save features.
 */
public class SaveFeatureViewModel extends BaseConfigViewModel {

    public SaveFeatureViewModel(LiveData<LoanDetails> loanIdLiveData) {
        // Only forwards the loan details to the base class; every accessor below reads from
        // configLiveData or from base helpers.
        super(loanIdLiveData);
    }

    public LiveData<String> removePmiButtonState() {
        return featureAction(FeatureId.REMOVEPMI);
    }

    public LiveData<String> removePmiSection() {
        // Reads the SECTION entry under REMOVEPMI; the title accessor below differs only in its
        // last key.
        return Transformations.map(configLiveData, d -> d == null ? null : d.getFeatureContent(FeatureId.REMOVEPMI, "REMOVEPMI", "SECTION"));
    }

    public LiveData<String> removePmiTitle() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.getFeatureContent(FeatureId.REMOVEPMI, "REMOVEPMI", "TITLE"));
    }

    public LiveData<String> removePmiDetails() {
        return featureUrl(FeatureId.REMOVEPMI);
    }

    public LiveData<Boolean> isFlexPayEnabled() {
        // Boxed result: null means the configuration is absent, which is different from false.
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.FLEXPAY));
    }

    public LiveData<Boolean> isEnrollFlexEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.ENROLLFLEX));
    }

    public LiveData<Boolean> isFutureLtvEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.FUTURELTV));
    }

    LiveData<Boolean> isPayLumpSumEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.PAYLUMPSUM));
    }

    LiveData<Boolean> isPayoffDateCalcEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.POFFDTCALC));
    }

    LiveData<Boolean> isPayMonthlyEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.PAYMNTHLY));
    }

    public LiveData<Boolean> isPmtRefiEnabled() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.isFeatureEnabled(FeatureId.PMT_REFI));
    }

    public LiveData<String> enrollFlexState() {
        return featureAction(FeatureId.ENROLLFLEX);
    }

    public LiveData<String> enrollFlexDetails() {
        return featureUrl(FeatureId.ENROLLFLEX);
    }

    public LiveData<String> refiButtonState() {
        // Keyed by REFIBTN, not PMT_REFI, so the button state and the PMT_REFI flag and content
        // come from separate feature entries.
        return featureAction(FeatureId.REFIBTN);
    }

    public LiveData<String> pmtRefiSection() {
        // Uses the same section and title lookup as REMOVEPMI, keyed under PMT_REFI.
        return Transformations.map(configLiveData, d -> d == null ? null : d.getFeatureContent(FeatureId.PMT_REFI, "PMT_REFI", "SECTION"));
    }

    public LiveData<String> pmtRefiTitle() {
        return Transformations.map(configLiveData, d -> d == null ? null : d.getFeatureContent(FeatureId.PMT_REFI, "PMT_REFI", "TITLE"));
    }

    public LiveData<String> refiButtonDetails() {
        return featureUrl(FeatureId.REFIBTN);
    }

}
