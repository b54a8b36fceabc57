/*
 * Exposes per-feature flags derived from the configuration stream that BaseConfigViewModel builds
 * from the given loan details. Each accessor returns a fresh mapped LiveData. A null config maps
 * to null rather than false, so observers can tell a configuration that has not loaded from a
 * disabled feature.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

class TaxesAndInsuranceFeatures extends BaseConfigViewModel {
    public TaxesAndInsuranceFeatures(LiveData<LoanDetails> liveLoan) {
        super(liveLoan);
    }

    LiveData<Boolean> learningEnabled() {
        return Transformations.map(configLiveData, (config) -> {
            if (config == null) {
                return null;
            }

            return config.isFeatureEnabled(FeatureId.LEARNING);
        });
    }

    LiveData<Boolean> opCoverageEnabled() {
        return Transformations.map(configLiveData, (config) -> {
            if (config == null) {
                return null;
            }

            return config.isFeatureEnabled(FeatureId.OPCOVERAGE);
        });
    }
}
