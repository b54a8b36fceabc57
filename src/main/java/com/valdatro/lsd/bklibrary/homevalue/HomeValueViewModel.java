/*
 * Derives the Boolean visibility flags that HomeValueFragment observes from the loan store's loan,
 * property and configuration LiveData. Changes to property or loan data rebuild an EquityInfo from
 * the combined unpaid balance and the AVM value. That EquityInfo is switch-mapped through
 * CalculatorUtils.equity into estimatedSavings. Each MediatorLiveData callback ignores its emitted
 * value and calls an update method that rereads every input, emitting only once all of them are
 * present. savingsVisible and paymentEnabled therefore stay unset until their inputs arrive, while
 * summaryVisible starts at false. The remaining flags come from HomeValueVisibility,
 * DashboardViewModel and ReduceOptionsViewModel.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;

public class HomeValueViewModel extends LoanViewModel {

    /**
     * Observed only through the switchMap below, so its sources only run while savingsVisible or
     * paymentEnabled has an active observer.
     */
    private final MediatorLiveData<EquityInfo> equityInfo;
    private final LiveData<Double> estimatedSavings;
    private final LiveData<Boolean> helocAvailable;
    /**
     * Package-private so HomeValueFragment, in the same package, can observe this and the other
     * non-private flags.
     */
    final LiveData<Boolean> savedInterestAvailable;
    private final LiveData<Boolean> paymentEligible;
    private final LiveData<Boolean> reducePaymentAvailable;
    private final LiveData<Boolean> opportunityAvailable;
    private final LiveData<Boolean> homeEquityEligible;
    private final LiveData<Boolean> reduceEligible;
    private final LiveData<String> reduceMessage;
    final LiveData<Boolean> paymentFlowAvailable;
    final LiveData<Boolean> paymentFeatureEnabled;

    final MediatorLiveData<Boolean> savingsVisible = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> summaryVisible = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> paymentEnabled = new MediatorLiveData<>();

    public HomeValueViewModel() {
        this.equityInfo = new MediatorLiveData<>();
        // All four sources feed updateEquityInfo, which reads the latest values itself, so the
        // emitted values are ignored.
        equityInfo.addSource(getCalculatorReady(), this::onGateChanged);
        equityInfo.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);
        equityInfo.addSource(getLoanIdStore().getPropertyDetails(), this::onPropertyDetailsChanged);
        equityInfo.addSource(getLoanIdStore().getProperty(), ignored -> updateEquityInfo());

        // switchMap drops the previous calculator LiveData whenever a new EquityInfo is set, so
        // only the latest calculation feeds estimatedSavings.
        LiveData<Resource<Double>> estimatedSavingsWrapper = Transformations.switchMap(equityInfo, equity -> CalculatorUtils.getInstance().equity(equity));
        this.estimatedSavings = ResourceTransforms.unwrapWithDefault(estimatedSavingsWrapper, 0.0);

        // One instance serves the save, reduce, HELOC, PMI and make-a-payment flags, all built
        // from the same loan details source.
        HomeValueVisibility visibility = new HomeValueVisibility(getLoanIdStore().getLoanDetails());
        this.savedInterestAvailable = visibility.buildSaveVisibility(getLoanIdStore().getLoanDetails(), getCalculatorReady());
        // The DashboardViewModel is built directly, not through ViewModelProvider, and is kept
        // only through the LiveData it returns.
        this.paymentFlowAvailable = new DashboardViewModel(getLoanIdStore().getLoanDetails()).getAvmThresholdAvailable(getLoanIdStore().getPropertyDetails());
        this.helocAvailable = visibility.getHomeEquityEligibility(getLoanIdStore().getPropertyDetails());

        this.reducePaymentAvailable = visibility.buildReduceVisibility(getLoanIdStore().getLoanDetails(), getCalculatorReady());

        LiveData<LoanOpportunities> opportunities = getLoanIdStore().getLoanOpportunities();
        ReduceOptionsViewModel reduceOptionsViewModel = new ReduceOptionsViewModel(getLoanIdStore().getLoanDetails());
        this.opportunityAvailable = reduceOptionsViewModel.getAvailableOptions(getLoanIdStore().getLoanDetails(), opportunities);
        this.homeEquityEligible = visibility.pmiEligible(getLoanIdStore().getLoanDetails());
        this.reduceEligible = reduceOptionsViewModel.isReamortizePaymentEnabled();
        this.reduceMessage = reduceOptionsViewModel.getReamortizeAction();

        summaryVisible.addSource(reducePaymentAvailable, this::onReduceChanged);
        summaryVisible.addSource(opportunityAvailable, this::onOpportunityChanged);
        summaryVisible.addSource(homeEquityEligible, this::onHomeEquityEligibilityChanged);
        summaryVisible.addSource(reduceEligible, this::onSaveChanged);
        summaryVisible.addSource(reduceMessage, this::onReduceMessageChanged);
        // Seeded with false so the reduce card starts hidden until all five inputs have values.
        summaryVisible.setValue(false);

        savingsVisible.addSource(helocAvailable, this::onHelocChanged);
        savingsVisible.addSource(estimatedSavings, this::onSavingsEstimateChanged);

        this.paymentEligible = createPaymentEligibility();
        paymentEnabled.addSource(paymentEligible, this::onPaymentEnabledChanged);
        // paymentEnabled copies only paymentEligible, but it also waits on estimatedSavings, so it
        // emits nothing until an estimate exists.
        paymentEnabled.addSource(estimatedSavings, this::onEstimatedSavingsChanged);

        this.paymentFeatureEnabled = visibility.makeAPaymentEnabled();
    }

    private void onEstimatedSavingsChanged(Double ignored) {
        updatePaymentEnabled();
    }

    private void onPropertyDetailsChanged(PropertyDetails ignored) {
        updateEquityInfo();
    }

    private void onReduceChanged(Boolean ignored) {
        updateSummaryVisibility();
    }

    private void onSaveChanged(Boolean ignored) {
        updateSummaryVisibility();
    }

    private void onOpportunityChanged(Boolean ignored) {
        updateSummaryVisibility();
    }

    private void onHomeEquityEligibilityChanged(Boolean ignored) {
        updateSummaryVisibility();
    }

    private void onReduceMessageChanged(String ignored) {
        updateSummaryVisibility();
    }

    private void onHelocChanged(Boolean ignored) {
        updateSavingsVisibility();
    }

    private LiveData<Boolean> createPaymentEligibility() {
        // Each new loan info switches to a fresh eligibility request from the inherited configRepo
        // and drops the previous one.
        LiveData<Resource<PaymentEligibility>> resource = Transformations.switchMap(getLoanIdStore().getLoanInfo(), configRepo::getPaymentEligibility);
        return Transformations.map(resource, data -> {
            // A success, or an error whose code is "20102", counts as an answer. A null Resource
            // or any other error maps to null, which keeps updatePaymentEnabled from emitting.
            if (data != null && (data.getStatus() == Resource.SUCCESS || (data.getErrorInfo() != null && data.getErrorInfo().getErrorCode().equals("20102")))) {
                if (data.getData() != null && data.getData().getPaymentIndicators() != null) {
                    // Example: the indicator is true but there are no available payment dates, so
                    // the result is false.
                    return data.getData().getPaymentIndicators().isEligibleForPaymentIndicator() && !data.getData().getAvailablePaymentDates().isEmpty();
                }

                return false;
            }

            return null;
        });
    }

    private void updateEquityInfo() {
        // Only whether the calculator gate has a value is checked, not whether it is true. Loan
        // details trigger a rebuild but are not read here.
        Boolean featureEnabled = getCalculatorReady().getValue();
        Property property = getLoanIdStore().getProperty().getValue();
        PropertyDetails propertyDetails = getLoanIdStore().getPropertyDetails().getValue();

        if (featureEnabled != null && propertyDetails != null && property != null) {
            // Example: a combined unpaid balance of 180000 and an AVM value of 300000 give
            // EquityInfo(180000, 300000), which starts a new calculation.
            equityInfo.setValue(new EquityInfo(property.getLoanInformation().getCombinedUPBAmount(), propertyDetails.getAvm().getAvmValueAmount()));
        }
    }

    private void updateSavingsVisibility() {
        // HELOC unavailable hides the card whatever the estimate is. Otherwise the estimate must
        // be positive: 0.0 hides it, and 1250.0 shows it.
        if (helocAvailable.getValue() != null && estimatedSavings.getValue() != null) {
            if (!helocAvailable.getValue()) {
                savingsVisible.setValue(false);
            } else {
                savingsVisible.setValue(estimatedSavings.getValue() > 0.0);
            }
        }
    }

    private void updateSummaryVisibility() {
        Boolean reduce = reducePaymentAvailable.getValue();
        Boolean opportunity = opportunityAvailable.getValue();
        Boolean homeEquity = homeEquityEligible.getValue();
        Boolean reduceEligible = this.reduceEligible.getValue();
        String action = reduceMessage.getValue();

        // Every input must be present and the action text must not be empty. Example: reduce true,
        // opportunity true, homeEquity false and reduceEligible true give true.
        if (reduce != null && opportunity != null && homeEquity != null && reduceEligible != null && action != null && !action.isEmpty()) {
            summaryVisible.setValue(reduce && opportunity && (homeEquity || reduceEligible));
        }
    }

    private void updatePaymentEnabled() {
        // estimatedSavings is only checked for presence, and its value never affects the result.
        if (paymentEligible.getValue() != null && estimatedSavings.getValue() != null) {
            paymentEnabled.setValue(paymentEligible.getValue());
        }
    }

    private void onGateChanged(Boolean ignored) {
        updateEquityInfo();
    }

    private void onLoanDetailsChanged(LoanDetails ignored) {
        updateEquityInfo();
    }

    private void onSavingsEstimateChanged(Double ignored) {
        updateSavingsVisibility();
    }

    private void onPaymentEnabledChanged(Boolean ignored) {
        updatePaymentEnabled();
    }
}
