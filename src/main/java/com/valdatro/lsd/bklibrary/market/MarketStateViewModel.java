/*
 * Derives Boolean visibility flags for market sections by combining each section's data LiveData
 * with configLiveData from BaseConfigViewModel. Each builder method wraps its sources in a
 * MediatorLiveData. On any source emission it calls a helper that ignores the emitted value,
 * re-reads every source with getValue, and sets the result of a has* predicate. The flag therefore
 * tracks the latest pair of values whichever side changed, and it has no value until some source
 * emits. Most predicates require non-null data plus an enabled FeatureId; the AVM check instead
 * compares a confidence against a threshold taken from the config.
 */
package com.valdatro.lsd.bklibrary.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.AvmPropertyValue;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.Demographics;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

import java.util.List;

public class MarketStateViewModel extends BaseConfigViewModel {

        /**
         * Recomputed when the property details or the config emit. The mediator only observes its
         * sources while it has an active observer itself.
         */
        LiveData<Boolean> comparablesVisible(LiveData<PropertyDetails> details) {

        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        liveData.addSource(details, (Observer<PropertyDetails>) data -> {
            addComparablesSource(liveData, details, data);
        });
        // Config emissions re-evaluate with whatever the details currently hold, so enabling COMPS
        // later can show the section without new details.
        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) data -> {
            addComparablesConfigSource(liveData, details, data);
        });
        return liveData;
    }

    /**
     * Visible once demographics data and the DEMOGRAPH feature are both present, whatever the data
     * contains.
     */
    LiveData<Boolean> demographicsVisible(LiveData<Demographics> demographics) {

        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        liveData.addSource(demographics, (Observer<Demographics>) data -> {
            addDemographicsSource(liveData, demographics, data);
        });

        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) data -> {
            addDemographicsConfigSource(liveData, demographics, data);
        });

        return liveData;
    }

    /**
     * Visible once property details exist and MARKET is enabled. Unlike comparablesVisible, the
     * comparable sales list is not inspected.
     */
    LiveData<Boolean> marketVisible(LiveData<PropertyDetails> data) {
        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        liveData.addSource(data, (Observer<PropertyDetails>) propertyDetails -> {
            addMarketSource(liveData, data, propertyDetails);
        });

        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) config -> {
            addMarketConfigSource(liveData, data, config);
        });
        return liveData;
    }
    /**
     * Public, with three sources: a change in the property details, the AVM value or the config
     * re-runs hasAvmValue.
     */
    public LiveData<Boolean> avmVisible(LiveData<PropertyDetails> propertyLiveData, LiveData<AvmPropertyValue> avmDataSource) {

        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        liveData.addSource(propertyLiveData, (Observer<PropertyDetails>) details -> {
            addAvmSource(liveData, avmDataSource, propertyLiveData, details);
        });

        liveData.addSource(avmDataSource, (Observer<AvmPropertyValue>) data -> {
            addAvmValueSource(liveData, avmDataSource, propertyLiveData, data);
        });

        // A config change can flip the result because the threshold comes from the config.
        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) data -> {
            addAvmConfigSource(liveData, avmDataSource, propertyLiveData, data);
        });
        return liveData;
    }

    LiveData<Boolean> salesHistoryVisible(LiveData<List<SalesHistory>> data) {
        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        // A new or null list re-runs hasSalesHistory, and a null list gives false.
        liveData.addSource(data, (Observer<List<SalesHistory>>) salesHistories -> {
            addSalesHistorySource(liveData, data, salesHistories);
        });

        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) config -> {
            addSalesHistoryConfigSource(liveData, data, config);
        });
        return liveData;
    }

    LiveData<Boolean> schoolsVisible(LiveData<List<School>> data) {
        MediatorLiveData liveData = new MediatorLiveData<Boolean>();
        liveData.addSource(data, (Observer<List<School>>) schools -> {
            addSchoolsSource(liveData, data, schools);
        });

        liveData.addSource(configLiveData, (Observer<InstitutionConfig>) config -> {
            addSchoolsConfigSource(liveData, data, config);
        });
        return liveData;
    }

    /**
     * The loan details source goes to BaseConfigViewModel, which also supplies the configLiveData
     * used throughout.
     */
    public MarketStateViewModel(LiveData<LoanDetails> loanDetailsDataSource) {
        super(loanDetailsDataSource);
    }
    /**
     * Each step short-circuits, so later getValue calls only run once earlier checks pass. For
     * example, details with an empty comparable sales list give false even with COMPS enabled.
     */
    private boolean hasComparables(LiveData<PropertyDetails> details,
                                   LiveData<InstitutionConfig> configLD) {

        return details != null &&
                configLD != null &&
                details.getValue() != null &&
                details.getValue().getComparableSales() != null &&
                !details.getValue().getComparableSales().isEmpty() &&
                configLD.getValue() != null &&
                configLD.getValue().isFeatureEnabled(FeatureId.COMPS);
    }

    /**
     * Only checks that demographics exist, not their contents.
     */
    private boolean hasDemographics(LiveData<Demographics> demographics,
                                    LiveData<InstitutionConfig> configLD) {
        return demographics != null &&
                configLD != null &&
                demographics.getValue() != null &&
                configLD.getValue() != null &&
                configLD.getValue().isFeatureEnabled(FeatureId.DEMOGRAPH);
    }

    private boolean hasMarketData(LiveData<PropertyDetails> details,
                                  LiveData<InstitutionConfig> configLD) {
        return details != null &&
                configLD != null &&
                details.getValue() != null &&
                configLD.getValue() != null &&
                configLD.getValue().isFeatureEnabled(FeatureId.MARKET);
    }

    /**
     * Unlike the other predicates, this checks no FeatureId; the config matters only as the source
     * of avmThresholdPercent and must be non-null. For example, a confidence of 70 against a
     * threshold of 75 gives false. A confidence of 80 passes only if the AVM amount is above 0 and
     * the estimated amounts are non-empty.
     */
    private boolean hasAvmValue(LiveData<InstitutionConfig> configLiveData,
                                LiveData<AvmPropertyValue> avmDataSource,
                                LiveData<PropertyDetails> details) {

        // The checks run in order and short-circuit, so getAvm() is only reached when the config,
        // the details and the AVM value are all non-null.
        return configLiveData.getValue() != null &&
                details.getValue() != null &&
                avmDataSource.getValue() != null &&
                (details.getValue().getAvm().getAvmZValueConfidence() >= avmThresholdPercent(configLiveData.getValue())) &&
                details.getValue().getAvm().getAvmValueAmount() > 0 &&
                !avmDataSource.getValue().getEstimatedAvmValueAmounts().isEmpty();

    }

    /**
     * An empty list still counts: with SALEHISTRY enabled, an empty sales history gives true.
     */
    private boolean hasSalesHistory(LiveData<List<SalesHistory>> data,
                                    LiveData<InstitutionConfig> configLD) {

        return data != null &&
                configLD != null &&
                data.getValue() != null &&
                configLD.getValue() != null &&
                configLD.getValue().isFeatureEnabled(FeatureId.SALEHISTRY);
    }

    /**
     * An empty school list gives false, so zero schools with SCHOOLS enabled hides the section.
     */
    private boolean hasSchools(LiveData<List<School>> data,
                               LiveData<InstitutionConfig> configLD) {

        return data != null &&
                configLD != null &&
                data.getValue() != null &&
                !data.getValue().isEmpty() &&
                configLD.getValue() != null &&
                configLD.getValue().isFeatureEnabled(FeatureId.SCHOOLS);
    }

    /**
     * The emitted value is not used. The predicate re-reads both sources, so the result reflects
     * the current pair, and the other add* helpers below follow the same rule.
     */
    private void addComparablesSource(MediatorLiveData liveData, LiveData<PropertyDetails> details,
                                      PropertyDetails value) {

        liveData.setValue(hasComparables(details, configLiveData));
    }

    private void addComparablesConfigSource(MediatorLiveData liveData, LiveData<PropertyDetails> details, InstitutionConfig value) {

        liveData.setValue(hasComparables(details, configLiveData));
    }

    private void addDemographicsSource(MediatorLiveData liveData, LiveData<Demographics> demographics, Demographics value) {

        liveData.setValue(hasDemographics(demographics, configLiveData));
    }

    private void addDemographicsConfigSource(MediatorLiveData liveData, LiveData<Demographics> demographics, InstitutionConfig value) {

        liveData.setValue(hasDemographics(demographics, configLiveData));
    }

    private void addMarketSource(MediatorLiveData liveData, LiveData<PropertyDetails> data, PropertyDetails value) {

        liveData.setValue(hasMarketData(data, configLiveData));
    }

    private void addMarketConfigSource(MediatorLiveData liveData, LiveData<PropertyDetails> data, InstitutionConfig value) {

        liveData.setValue(hasMarketData(data, configLiveData));
    }

    /**
     * Each AVM helper re-reads all three sources, so the flag only turns true once the property
     * details, the AVM value and the config are all present.
     */
    private void addAvmSource(MediatorLiveData liveData, LiveData<AvmPropertyValue> avmDataSource, LiveData<PropertyDetails> propertyLiveData, PropertyDetails value) {

        liveData.setValue(hasAvmValue(configLiveData, avmDataSource, propertyLiveData));
    }

    private void addAvmValueSource(MediatorLiveData liveData, LiveData<AvmPropertyValue> avmDataSource, LiveData<PropertyDetails> propertyLiveData, AvmPropertyValue value) {

        liveData.setValue(hasAvmValue(configLiveData, avmDataSource, propertyLiveData));
    }

    private void addAvmConfigSource(MediatorLiveData liveData, LiveData<AvmPropertyValue> avmDataSource, LiveData<PropertyDetails> propertyLiveData, InstitutionConfig value) {

        liveData.setValue(hasAvmValue(configLiveData, avmDataSource, propertyLiveData));
    }

    private void addSalesHistorySource(MediatorLiveData liveData, LiveData<List<SalesHistory>> data, List<SalesHistory> salesHistories) {

        liveData.setValue(hasSalesHistory(data, configLiveData));
    }

    private void addSalesHistoryConfigSource(MediatorLiveData liveData, LiveData<List<SalesHistory>> data, InstitutionConfig value) {

        liveData.setValue(hasSalesHistory(data, configLiveData));
    }

    private void addSchoolsSource(MediatorLiveData liveData, LiveData<List<School>> data, List<School> schools) {

        liveData.setValue(hasSchools(data, configLiveData));
    }

    private void addSchoolsConfigSource(MediatorLiveData liveData, LiveData<List<School>> data, InstitutionConfig value) {

        liveData.setValue(hasSchools(data, configLiveData));
    }


}
