/*
 * Backs the market screen by turning the current loan's property details, sales histories,
 * institution config and payment eligibility into LiveData flags and texts. The visibility flags
 * come from a MarketStateViewModel built on the loan details. hasError, neighborhoodEnabled and
 * paymentEligible are MediatorLiveData fed by listeners registered in the constructor. setLoanId
 * sets hasError to true, and it goes back to false once property details, demographics, schools
 * and sales histories all hold values. The neighborhood and payment flags are copied from derived
 * LiveData only while the mediators have an observer, since only then are their sources active.
 */
package com.valdatro.lsd.bklibrary.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.Demographics;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;

import java.util.List;

public class MarketViewModel extends LoanViewModel {

    /**
     * Keeps its last value while the neighborhood feature setting is null, so a missing config
     * never resets it.
     */
    final MediatorLiveData<Boolean> neighborhoodEnabled = new MediatorLiveData<>();
    /**
     * Set as a side effect of loadNeighborhoodFeature only when the feature is enabled; otherwise
     * these keep any earlier text.
     */
    final MutableLiveData<String> neighborhoodSection = new MutableLiveData<>();
    final MutableLiveData<String> neighborhoodTitle = new MutableLiveData<>();
    final MediatorLiveData<Boolean> hasError = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> paymentEligible = new MediatorLiveData<>();

    private final LiveData<PropertyDetails> propertyDetails = getLoanIdStore().getPropertyDetails();
    /**
     * Both derived values pass null through when no property details are loaded yet, so
     * updateLoadingState treats them as not loaded.
     */
    private final LiveData<Demographics> demographics = Transformations.map(propertyDetails, propertyDetails ->
            propertyDetails == null ? null : propertyDetails.getDemographics()
    );
    private final LiveData<List<School>> schools = Transformations.map(propertyDetails, propertyDetails ->
            propertyDetails == null || propertyDetails.getSchools() == null ? null : propertyDetails.getSchools().getSchools()
    );
    private final LiveData<List<SalesHistory>> salesHistories = getLoanIdStore().getSalesHistories();

    final LiveData<Boolean> overviewVisible;
    final LiveData<Boolean> factsVisible;
    final LiveData<Boolean> demographicsVisible;
    final LiveData<Boolean> schoolsVisible;
    final LiveData<Boolean> salesHistoryVisible;

    protected final LiveData<InstitutionConfig> institutionConfig = ResourceTransforms.unwrap(configRepo.getInstitutionConfig());

    /**
     * Its mapping also writes the neighborhood title and section, so those texts fill in only
     * while this LiveData is active through neighborhoodEnabled.
     */
    private final LiveData<Boolean> neighborhoodFeatureEnabled = Transformations.map(institutionConfig, this::loadNeighborhoodFeature);

    final LiveData<Boolean> featureVisible;
    private final LiveData<Boolean> paymentEligibility;

    public MarketViewModel() {
        MarketStateViewModel stateViewModel = new MarketStateViewModel(getLoanIdStore().getLoanDetails());
        overviewVisible = stateViewModel.comparablesVisible(propertyDetails);
        factsVisible = stateViewModel.marketVisible(propertyDetails);
        demographicsVisible = stateViewModel.demographicsVisible(demographics);
        schoolsVisible = stateViewModel.schoolsVisible(schools);
        salesHistoryVisible = stateViewModel.salesHistoryVisible(salesHistories);

        // Each of the four data sources reruns the same all-loaded check, so the order in which
        // they arrive does not matter.
        hasError.addSource(propertyDetails, this::onPropertyDetailsChanged);
        hasError.addSource(demographics, this::onDemographicsChanged);
        hasError.addSource(schools, this::onSchoolsChanged);
        hasError.addSource(salesHistories, this::onSalesHistoriesChanged);
        hasError.addSource(getErrorSignal(), this::onApiError);
        neighborhoodEnabled.addSource(neighborhoodFeatureEnabled, this::updateNeighborhoodEnabled);
        featureVisible = stateViewModel.makeAPaymentEnabled();
        paymentEligibility = buildPaymentEligibility();
        paymentEligible.addSource(paymentEligibility, this::updatePaymentEligible);
    }

    private void onSchoolsChanged(List<School> schools) {
        updateLoadingState();
    }

    private void onSalesHistoriesChanged(List<SalesHistory> salesHistories) {
        updateLoadingState();
    }

    private void onApiError(ApiErrorInfo apiError) {
        if (apiError != null) {
            hasError.setValue(false);
        }
    }

    /**
     * Returns null for a missing config so updateNeighborhoodFlag leaves the flag unchanged;
     * content is looked up under the NEIGHBORHOOD group with the TITLE and SECTION keys.
     */
    private Boolean loadNeighborhoodFeature(InstitutionConfig institutionConfig) {
        if (institutionConfig == null) {
            return null;
        }
        boolean feature = institutionConfig.isFeatureEnabled(FeatureId.NEIGHBOR);
        if (feature) {
            neighborhoodTitle.setValue(institutionConfig.getFeatureContent(FeatureId.NEIGHBOR, "NEIGHBORHOOD", "TITLE"));
            neighborhoodSection.setValue(institutionConfig.getFeatureContent(FeatureId.NEIGHBOR, "NEIGHBORHOOD", "SECTION"));
        }
        return feature;
    }

    private void updateNeighborhoodEnabled(Boolean neighborhoodEnabled) {
        updateNeighborhoodFlag();
    }

    private void updatePaymentEligible(Boolean eligible) {
        updatePaymentFlag();
    }

    /**
     * Follows the loan info into configRepo's payment eligibility request, and switchMap requests
     * again on every loan info change. A response counts when its status is 0 or its error code is
     * 20102. In that case the result is the eligible indicator combined with a non-empty list of
     * payment dates, or false when data or indicators are missing. Any other response, and a null
     * one, maps to null. For example, status 0 with the indicator true but no available dates
     * gives false.
     */
    private LiveData<Boolean> buildPaymentEligibility() {
        return Transformations.map(Transformations.switchMap(getLoanIdStore().getLoanInfo(), configRepo::getPaymentEligibility), input -> {
            if (input != null && (input.getStatus() ==
                    0 || (input.getErrorInfo() != null && input.getErrorInfo().getErrorCode().equals("20102")))) {
                if (input.getData() != null && input.getData().getPaymentIndicators() != null) {
                    return input.getData().getPaymentIndicators().isEligibleForPaymentIndicator() &&
                            !input.getData().getAvailablePaymentDates().isEmpty();
                }
                return false;
            }
            else {
                return null;
            }
        });
    }

    private void updateNeighborhoodFlag() {
        if (neighborhoodFeatureEnabled.getValue() == null) {
            return;
        }
        neighborhoodEnabled.setValue(neighborhoodFeatureEnabled.getValue());
    }

    /**
     * Only ever clears the error flag; a partial set of data leaves hasError as it was, for
     * example true right after setLoanId.
     */
    private void updateLoadingState() {
        boolean loaded = propertyDetails.getValue() != null &&
                demographics.getValue() != null &&
                schools.getValue() != null &&
                salesHistories.getValue() != null;
        if (loaded) {
            hasError.setValue(false);
        }
    }

    private void updatePaymentFlag() {
        paymentEligible.setValue(paymentEligibility.getValue());
    }

    private void onPropertyDetailsChanged(PropertyDetails propertyDetails) {
        updateLoadingState();
    }

    private void onDemographicsChanged(Demographics demographics) {
        updateLoadingState();
    }


    /**
     * Marks the screen as pending for the new loan after the base class stores the id; the flag
     * clears once all four data sets arrive.
     */
    @Override
    public void setLoanId(String loanId) {
        super.setLoanId(loanId);
        hasError.setValue(true);
    }
}
