/*
 * Derives a live home-equity eligibility flag from two inputs: the institution config in the
 * inherited configLiveData and a property-details LiveData supplied by the caller.
 * getHomeEquityEligibility builds a MediatorLiveData that observes both. Whenever either one
 * emits, its handler re-reads the current value of both through isHomeEquityEligible and sets the
 * resulting boolean.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

/**
 * ViewModel for Loans and Properties
 */

public class HomeEquityViewModel extends BaseConfigViewModel {

    public HomeEquityViewModel(LiveData<LoanDetails> responseData) {
        super(responseData);
    }

    /**
     * Returns true only when all of these hold: a config is present with FeatureId.HOMEEQUITY
     * enabled, property details are present, and the AVM confidence is at or above
     * avmThresholdPercent for that config. A missing config or missing property yields false
     * rather than no value.
     */
    private boolean isHomeEquityEligible(LiveData<InstitutionConfig> configLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        return configLiveData.getValue() != null && configLiveData.getValue().isFeatureEnabled(FeatureId.HOMEEQUITY)
                && propertyDetailsLiveData.getValue() != null
                && propertyDetailsLiveData.getValue().getAvm().getAvmZValueConfidence() >= avmThresholdPercent(configLiveData.getValue());
    }

    /**
     * The emitted config argument is not used, because the check reads configLiveData directly.
     * Both handlers therefore give the same answer for the same state.
     */
    private void onInstitutionConfigChanged(MediatorLiveData<Boolean> result, LiveData<PropertyDetails> propertyDetailsLiveData, InstitutionConfig config) {
        // update the result based on the current state of the other values
        boolean isEligible = isHomeEquityEligible(configLiveData, propertyDetailsLiveData);
        result.setValue(isEligible);
    }

    private void onPropertyDetailsChanged(MediatorLiveData<Boolean> result, LiveData<PropertyDetails> propertyDetailsLiveData, PropertyDetails propertyDetails) {
        // update the result based on the current state of the other values
        boolean isEligible = isHomeEquityEligible(configLiveData, propertyDetailsLiveData);
        result.setValue(isEligible);
    }

    public LiveData<Boolean> getHomeEquityEligibility(LiveData<PropertyDetails> propertyDetailsLiveData) {
        // Each call creates a separate mediator. Its sources are only observed while the result
        // has an active observer.
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        result.addSource(configLiveData, config -> onInstitutionConfigChanged(result, propertyDetailsLiveData, config));
        result.addSource(propertyDetailsLiveData, propertyDetails -> onPropertyDetailsChanged(result, propertyDetailsLiveData, propertyDetails));

        return result;
    }

}
