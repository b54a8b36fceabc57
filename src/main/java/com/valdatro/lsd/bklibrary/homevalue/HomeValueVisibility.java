/*
 * Builds two Boolean LiveData flags saying whether the reduce-payment and saved-interest features
 * may show. Each flag is a MediatorLiveData over the loan, a caller-supplied toggle and the
 * inherited configLiveData. When any of the three emits, the callback ignores the emitted value
 * and re-evaluates all three current values. The result is true only when the loan is present, the
 * toggle is true and the institution config enables the feature's FeatureId. A missing value gives
 * false instead of leaving the flag unset.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.main.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

/**
 * Inherits configLiveData and the other eligibility builders that HomeValueViewModel also calls on
 * this object.
 */
public class HomeValueVisibility extends HomeEquityViewModel {

    public HomeValueVisibility(LiveData<LoanDetails> loanDetails) {
        super(loanDetails);
    }

    private boolean isReduceFeatureEnabled(LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, LiveData<InstitutionConfig> configLiveData) {
        // The null checks come first in the && chain, so unboxing the toggle and calling
        // isFeatureEnabled only happen once all three values exist.
        return loan.getValue() != null
                && featureEnabled.getValue() != null
                && configLiveData.getValue() != null
                && featureEnabled.getValue() && configLiveData.getValue().isFeatureEnabled(FeatureId.REDUCEPMT);
    }

    private boolean isSaveFeatureEnabled(LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, LiveData<InstitutionConfig> configLiveData) {
        return loan.getValue() != null
                && featureEnabled.getValue() != null
                && configLiveData.getValue() != null
                && featureEnabled.getValue() && configLiveData.getValue().isFeatureEnabled(FeatureId.SAVEDINTYR);
    }

    /**
     * configLiveData here is the inherited field, not a parameter, so the mediator's source and
     * the value read are the same object.
     */
    private void onReduceLoanChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, LoanDetails ignored) {
        result.setValue(isReduceFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    private void onReduceToggleChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, Boolean ignored) {
        result.setValue(isReduceFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    private void onReduceConfigChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, InstitutionConfig ignored) {
        result.setValue(isReduceFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    private void onSaveLoanChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, LoanDetails ignored) {
        result.setValue(isSaveFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    private void onSaveToggleChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, Boolean ignored) {
        result.setValue(isSaveFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    private void onSaveConfigChanged(MediatorLiveData<Boolean> result, LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled, InstitutionConfig ignored) {
        result.setValue(isSaveFeatureEnabled(loan, featureEnabled, configLiveData));
    }

    /**
     * A new mediator per call gives each caller its own set of sources. The flag is recomputed
     * only while the result is observed.
     */
    public LiveData<Boolean> buildReduceVisibility(LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled) {
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(loan, details -> onReduceLoanChanged(result, loan, featureEnabled, details));
        result.addSource(featureEnabled, enabled -> onReduceToggleChanged(result, loan, featureEnabled, enabled));
        // Observing the config means a config that arrives after the loan still re-evaluates the
        // flag.
        result.addSource(configLiveData, config -> onReduceConfigChanged(result, loan, featureEnabled, config));
        return result;
    }

    /**
     * Same wiring as buildReduceVisibility, but checked against SAVEDINTYR instead of REDUCEPMT.
     */
    public LiveData<Boolean> buildSaveVisibility(LiveData<LoanDetails> loan, LiveData<Boolean> featureEnabled) {
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(loan, details -> onSaveLoanChanged(result, loan, featureEnabled, details));
        result.addSource(featureEnabled, enabled -> onSaveToggleChanged(result, loan, featureEnabled, enabled));
        result.addSource(configLiveData, config -> onSaveConfigChanged(result, loan, featureEnabled, config));
        return result;
    }
}
