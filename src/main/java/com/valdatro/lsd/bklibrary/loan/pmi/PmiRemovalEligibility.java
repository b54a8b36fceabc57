/*
 * Computes a live flag for whether a PMI removal request is offered, combining the given loan
 * details with the institution config that the base class holds in configLiveData.
 * createRemovePmiEligibility wires both LiveData sources into one MediatorLiveData. A change to
 * either source re-runs isRemovePmiEligible against the current values of both, so the flag emits
 * false while either value is missing.
 */
package com.valdatro.lsd.bklibrary.loan.pmi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

class PmiRemovalEligibility extends BaseConfigViewModel {

    public PmiRemovalEligibility(LiveData<LoanDetails> loanDetailsLiveData) {
        super(loanDetailsLiveData);
    }

    /**
     * True only when both values are present, the config enables both SHOWPMI and REMOVEPMI, the
     * loan's PMI indicator is set and its drop-eligibility indicator is clear. For example, a PMI
     * loan already flagged as drop-eligible yields false.
     */
    private boolean isRemovePmiEligible(LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> institutionConfigLiveData) {
        return loanDetailsLiveData.getValue() != null
                && institutionConfigLiveData.getValue() != null
                && institutionConfigLiveData.getValue().isFeatureEnabled(FeatureId.SHOWPMI)
                && institutionConfigLiveData.getValue().isFeatureEnabled(FeatureId.REMOVEPMI)
                && loanDetailsLiveData.getValue().isPmiLoanIndicator()
                && !loanDetailsLiveData.getValue().isPmiDropEligibilityIndicator();
    }

    /**
     * The delivered value is not used; re-reading both LiveData keeps the result consistent
     * whichever source fired.
     */
    private void onLoanDetailsChanged(MediatorLiveData result, LiveData<LoanDetails> loanDetailsLiveData, LoanDetails value) {
        result.setValue(isRemovePmiEligible(loanDetailsLiveData, configLiveData));
    }

    private void onInstitutionConfigChanged(MediatorLiveData result, LiveData<LoanDetails> loanDetailsLiveData, InstitutionConfig value) {
        result.setValue(isRemovePmiEligible(loanDetailsLiveData, configLiveData));
    }

    /**
     * Returns a live value that is true when removing PMI is available for the loan.
     */
    public LiveData<Boolean> createRemovePmiEligibility(final LiveData<LoanDetails> loanDetailsLiveData) {
        // A MediatorLiveData only listens to its sources while it has an active observer, so the
        // flag updates only while something observes it.
        MediatorLiveData result = new MediatorLiveData();
        result.addSource(loanDetailsLiveData, (Observer<LoanDetails>) loanDetails -> onLoanDetailsChanged(result, loanDetailsLiveData, loanDetails));

        result.addSource(configLiveData,
                (Observer<InstitutionConfig>) config -> onInstitutionConfigChanged(result, loanDetailsLiveData, config));
        return result;
    }


}
