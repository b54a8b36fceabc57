package com.valdatro.lsd.bklibrary.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.util.ModalContent;

/**
 * View model for obtaining and monitoring data for dashboard page
 */
public class DashboardViewModel extends HomeEquityViewModel {
    /**
     * Constructs an instance of DashboardViewModel
     *
     * @param loanDetailsLiveData the loan details to observe
     */
    public DashboardViewModel(LiveData<LoanDetails> loanDetailsLiveData) {
        super(loanDetailsLiveData);
    }

    /**
     * Exposes the config data for the PIFMSG feature
     *
     * @return the PIFMSG live data
     */
    public LiveData<ModalContent> getPifMessage() {
        // Each call builds a new mapped LiveData, so observe the returned instance rather than
        // calling again. A null config maps to null, not to empty content.
        return Transformations.map(configLiveData, configData -> {
            if (configData != null)
                return new ModalContent(
                        configData.getFeatureContent(FeatureId.PIFMSG, "PIFMSG", "TITLE"),
                        configData.getFeatureContent(FeatureId.PIFMSG, "PIFMSG", "SECTION"));
            return null;
        });
    }

    /**
     * Exposes the config data for the SUSPBAL feature
     *
     * @return the SUSPBAL live data
     */
    public LiveData<String> getSuspenseBalance() {
        // A null config maps to null.
        return Transformations.map(configLiveData, configData -> {
            if (configData != null)
                return configData.getFeatureProperty(FeatureId.SUSPBAL, "SuspenseBalance");
            return null;
        });
    }

    /**
     * Determines if the listing alerts can be configured
     *
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getListedAlertEnabled() {
        // A null config counts as disabled.
        return Transformations.map(configLiveData, configData -> configData != null
                && configData.isFeatureEnabled(FeatureId.LISTEDALRT));
    }

    /**
     * Determines if LMRMA is enabled or disabled
     *
     * @return true if LMRMA is enabled
     */
    public LiveData<Boolean> getLmrmaEnabled() {
        return Transformations.map(configLiveData, configData -> {
            if (configData == null)
                return false;
            return configData.isFeatureEnabled(FeatureId.LMRMA);
        });
    }

    /**
     * Determines if the market service API is enabled or disabled
     *
     * @return true if the market service API is enabled
     */
    public LiveData<Boolean> getMarketServiceApiEnabled() {
        // Uses the overload with false as the second argument, as getMyLoanEnabled does.
        // getLmrmaEnabled and getMyHomeEnabled use the one-argument form.
        return Transformations.map(configLiveData, configData -> {
            if (configData == null)
                return false;
            return configData.isFeatureEnabled(FeatureId.MKTSVCAPI, false);
        });
    }

    /**
     * Determines if MY HOME is enabled or disabled
     *
     * @return true if MY HOME is enabled
     */
    LiveData<Boolean> getMyHomeEnabled() {
        return Transformations.map(configLiveData, configData -> {
            if (configData == null)
                return false;
            return configData.isFeatureEnabled(FeatureId.MY_HOME);
        });
    }

    /**
     * Determines if MY LOAN is enabled or disabled
     *
     * @return true if MY LOAN is enabled
     */
    LiveData<Boolean> getMyLoanEnabled() {
        return Transformations.map(configLiveData, configData -> {
            if (configData == null)
                return false;
            return configData.isFeatureEnabled(FeatureId.MY_LOAN, false);
        });
    }

    /**
     * Determines if MY HOOD is enabled
     *
     * @param propertyLiveData        the property data live data object
     * @param propertyDetailsLiveData the property details live data object
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getMyHoodAvailable(LiveData<Property> propertyLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        // Whenever any source emits, the result is recomputed from the current values of all
        // three; the lambda argument is ignored. The result stays false until config, property and
        // property details are all present.
        MediatorLiveData<Boolean> myHoodAvailable = new MediatorLiveData<>();
        myHoodAvailable.addSource(configLiveData, config -> myHoodAvailable.setValue(isMyHoodAvailable(configLiveData, propertyLiveData, propertyDetailsLiveData)));
        myHoodAvailable.addSource(propertyLiveData, config -> myHoodAvailable.setValue(isMyHoodAvailable(configLiveData, propertyLiveData, propertyDetailsLiveData)));
        myHoodAvailable.addSource(propertyDetailsLiveData, config -> myHoodAvailable.setValue(isMyHoodAvailable(configLiveData, propertyLiveData, propertyDetailsLiveData)));
        return myHoodAvailable;
    }

    /**
     * Determines if the password alerts are enabled
     *
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getPasswordAlertEnabled() {
        return Transformations.map(configLiveData, config -> config != null
                && config.isFeatureEnabled(FeatureId.PASSWDALRT));
    }

    /**
     * Determines if the PMTELBPASS feature is enabled
     *
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getPmtElbPassEnabled() {
        return Transformations.map(configLiveData, config -> config != null
                && config.isFeatureEnabled(FeatureId.PMTELBPASS));
    }

    /**
     * Determines if the AVM threshold feature is enabled
     *
     * @param propertyDetailsLiveData the property details live data object
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getAvmThresholdAvailable(LiveData<PropertyDetails> propertyDetailsLiveData) {
        // Follows the same pattern: either source emitting re-reads both current values.
        MediatorLiveData<Boolean> avmThreshold = new MediatorLiveData<>();
        avmThreshold.addSource(configLiveData, config -> avmThreshold.setValue(isAvmThresholdMet(configLiveData, propertyDetailsLiveData)));
        avmThreshold.addSource(propertyDetailsLiveData, config -> avmThreshold.setValue(isAvmThresholdMet(configLiveData, propertyDetailsLiveData)));
        return avmThreshold;
    }

    /**
     * Determines if the line of credit feature is enabled
     *
     * @param loanOpportunitiesLiveData the loan opportunities live data object
     * @param loanRateAprLiveData       the loan rate APR live data object
     * @param propertyDetailsLiveData   the property details live data object
     * @return true if enabled, false otherwise
     */
    public LiveData<Boolean> getLineOfCreditAvailable(LiveData<LoanOpportunities> loanOpportunitiesLiveData, LiveData<Double> loanRateAprLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        // Any of the four sources re-reads all current values, so results emitted before every
        // source has a value are false.
        MediatorLiveData<Boolean> lineOfCreditAvailable = new MediatorLiveData<>();
        lineOfCreditAvailable.addSource(configLiveData, config -> lineOfCreditAvailable.setValue(isLineOfCreditEligible(configLiveData, loanOpportunitiesLiveData, loanRateAprLiveData, propertyDetailsLiveData)));
        lineOfCreditAvailable.addSource(loanOpportunitiesLiveData, config -> lineOfCreditAvailable.setValue(isLineOfCreditEligible(configLiveData, loanOpportunitiesLiveData, loanRateAprLiveData, propertyDetailsLiveData)));
        lineOfCreditAvailable.addSource(loanRateAprLiveData, config -> lineOfCreditAvailable.setValue(isLineOfCreditEligible(configLiveData, loanOpportunitiesLiveData, loanRateAprLiveData, propertyDetailsLiveData)));
        lineOfCreditAvailable.addSource(propertyDetailsLiveData, config -> lineOfCreditAvailable.setValue(isLineOfCreditEligible(configLiveData, loanOpportunitiesLiveData, loanRateAprLiveData, propertyDetailsLiveData)));
        return lineOfCreditAvailable;
    }


    /**
     * Determines if the multi-factor authentication feature is enabled
     *
     * @return true if multi-factor is enabled, false otherwise
     */
    public LiveData<Boolean> getMultiFactorAlertEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null)
                return false;
            // MULTIFACT and VERIFYALRT must both be on.
            return config.isFeatureEnabled(FeatureId.MULTIFACT) && config.isFeatureEnabled(FeatureId.VERIFYALRT);
        });
    }

    /**
     * A confidence equal to avmThresholdPercent counts as met. A null config or null property
     * details gives false before any other value is read.
     */
    private boolean isAvmThresholdMet(LiveData<InstitutionConfig> configLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        return configLiveData.getValue() != null
                && configLiveData.getValue().isFeatureEnabled(FeatureId.AVMTHRESHD)
                && propertyDetailsLiveData.getValue() != null
                && propertyDetailsLiveData.getValue().getAvm().getAvmZValueConfidence() >= avmThresholdPercent(configLiveData.getValue());
    }

    private boolean isLineOfCreditEligible(LiveData<InstitutionConfig> configLiveData, LiveData<LoanOpportunities> loanOpportunitiesLiveData, LiveData<Double> loanRateAprLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        // The && chain short-circuits, so each null check must stay before the getValue() calls
        // that depend on it. A rate of exactly 0 or an AVM amount of 0 fails.
        return configLiveData.getValue() != null &&
                loanOpportunitiesLiveData.getValue() != null &&
                loanRateAprLiveData.getValue() != null &&
                //check for configuration toggles
                configLiveData.getValue().isFeatureEnabled(FeatureId.USEEQUITY) &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.ELOCALRT) &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.REQLOC) &&
                //check for offer indicator
                loanOpportunitiesLiveData.getValue().hasLineOfCreditOpportunity() &&
                loanOpportunitiesLiveData.getValue().getLineOfCreditOpportunity().isHomeEquityEligibilityIndicator() &&
                //borrower has an interest rate
                loanRateAprLiveData.getValue() > 0 &&
                //property details has avm value and z value and threshold met
                propertyDetailsLiveData.getValue() != null &&
                propertyDetailsLiveData.getValue().getAvm().getAvmValueAmount() > 0 &&
                propertyDetailsLiveData.getValue().getAvm().getAvmZValueConfidence() >= avmThresholdPercent(configLiveData.getValue());
    }

    private boolean isMyHoodAvailable(LiveData<InstitutionConfig> configLiveData, LiveData<Property> propertyLiveData, LiveData<PropertyDetails> propertyDetailsLiveData) {
        // Extracted properties never qualify. A property without a profile fails even when MY_HOOD
        // is enabled.
        return configLiveData.getValue() != null &&
                propertyLiveData.getValue() != null &&
                !propertyLiveData.getValue().isExtractedProperty() &&
                propertyDetailsLiveData.getValue() != null &&
                propertyDetailsLiveData.getValue().getPropertyProfile() != null &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.MY_HOOD);
    }
}
