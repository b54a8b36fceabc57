/*
 * Works out what the quick-start screen shows from the loan id store's loan details, property
 * details and loan opportunities. Helper objects turn these into Boolean and String streams. Two
 * MediatorLiveData combine them: reduceVisible through recomputeEligibility and equityVisible
 * through updateOptionEnabled. Each source callback ignores its argument and reruns its combining
 * method, which rereads every current value, so the order in which sources emit does not matter.
 * payoffVisible and loanMaturityYears come straight from HomeValueVisibility and from a map over
 * loan details.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.HomeValueVisibility;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;

public class HomeQuickStartViewModel extends LoanViewModel {
    /**
     * Both mediators are set to false at the end of the constructor. They change only when their
     * combining method has enough inputs.
     */
    final MediatorLiveData<Boolean> reduceVisible = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> equityVisible = new MediatorLiveData<>();
    private final MediatorLiveData<EquityInfo> equityInfo = new MediatorLiveData<>();

    private final LiveData<LoanOpportunities> loanOpportunities;

    private final LiveData<Boolean> equityEligible;
    private final LiveData< Boolean> propertyEligible;
    private final LiveData< Boolean> loanEligible;
    private final LiveData<Boolean> homeValueAvailable;
    private final LiveData< String> propertyAddress;

    final LiveData<Boolean> payoffVisible;

    private final LiveData<Boolean> equityOptionEnabled;
    private final LiveData<Boolean> hasSmartEquityOption;
    private final LiveData<Boolean> hasCashOutOption;
    private final LiveData<Boolean> hasRefiOption;
    private final LiveData<Boolean> hasHelocOption;
    private final LiveData<Boolean> hasSaveOption;

    final LiveData<Integer> loanMaturityYears;

    public HomeQuickStartViewModel() {
        super();

        // All three helpers are built on the same loan details stream from the store.
        HomeValueVisibility homeValueVisibility = new HomeValueVisibility(getLoanIdStore().getLoanDetails());
        BaseConfigViewModel loanFeatureViewModel = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
        HomeEquityViewModel homeEquityViewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());

        loanOpportunities = getLoanIdStore().getLoanOpportunities();

        // equityEligible holds HomeValueVisibility's reduce visibility, built from loan details
        // and calculator readiness. It is the first term of the reduce rule.
        equityEligible = homeValueVisibility.buildReduceVisibility(getLoanIdStore().getLoanDetails(), getCalculatorReady());

        ReduceOptionsViewModel reduceOptionsViewModel = new ReduceOptionsViewModel(getLoanIdStore().getLoanDetails());
        propertyEligible = reduceOptionsViewModel.getAvailableOptions(getLoanIdStore().getLoanDetails(), loanOpportunities);
        loanEligible = loanFeatureViewModel.pmiEligible(getLoanIdStore().getLoanDetails());
        homeValueAvailable = reduceOptionsViewModel.isReamortizePaymentEnabled();
        // propertyAddress holds the reamortize action string; recomputeEligibility needs it to be
        // non-null and non-empty.
        propertyAddress = reduceOptionsViewModel.getReamortizeAction();

        // Any of these five sources emitting reruns recomputeEligibility.
        reduceVisible.addSource(equityEligible, this::onEquityEligibilityChanged);
        reduceVisible.addSource(propertyEligible, this::onPropertyEligibilityChanged);
        reduceVisible.addSource(loanEligible, this::onLoanEligibilityChanged);
        reduceVisible.addSource(homeValueAvailable, this::onHomeValueChanged);
        reduceVisible.addSource(propertyAddress, this::onAddressChanged);

        payoffVisible = homeValueVisibility.buildSaveVisibility(getLoanIdStore().getLoanDetails(), getCalculatorReady());

        equityOptionEnabled = homeValueVisibility.getHomeEquityEligibility(getLoanIdStore().getPropertyDetails());

        // When either details stream emits, equityInfo is rebuilt, but only once both have values.
        equityInfo.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);
        equityInfo.addSource(getLoanIdStore().getPropertyDetails(), this::onPropertyDetailsChanged);

        ResourceTransforms.unwrapWithDefault(
                Transformations.switchMap(equityInfo, (equityInfo) -> CalculatorUtils.getInstance().equity(equityInfo)), 0.0);

        hasSmartEquityOption = homeEquityViewModel.isTradeUpEnabledLive(loanOpportunities);
        hasCashOutOption = homeEquityViewModel.hasInvestmentOpportunityLive(loanOpportunities);
        hasRefiOption = homeEquityViewModel.hasCashOutOpportunityLive(loanOpportunities);
        hasHelocOption = homeEquityViewModel.lineOfCreditVisible;
        hasSaveOption = homeEquityViewModel.lineOfCreditIncreaseVisible;

        // equityOptionEnabled supplies the value and the five option flags decide whether it is
        // applied; loanOpportunities only triggers a recheck.
        equityVisible.addSource(equityOptionEnabled, this::onEquityOptionChanged);
        equityVisible.addSource(loanOpportunities, this::onOpportunitiesChanged);
        equityVisible.addSource(hasSmartEquityOption, this::onSmartEquityChanged);
        equityVisible.addSource(hasCashOutOption, this::onCashOutChanged);
        equityVisible.addSource(hasRefiOption, this::onRefiOptionChanged);
        equityVisible.addSource(hasHelocOption, this::onHelocOptionChanged);
        equityVisible.addSource(hasSaveOption, this::onSaveOptionChanged);

        // Mapped from each loan details emission; the fragment formats the result into the payoff
        // card's title.
        loanMaturityYears = Transformations.map(getLoanIdStore().getLoanDetails(), LoanDetails::getLoanMaturityYears);

        // Starting at false keeps the reduce and equity cards hidden until their rules produce a
        // value.
        reduceVisible.setValue(false);
        equityVisible.setValue(false);
    }

    // MARK: - section invalidation sources

    private void onRefiOptionChanged(Boolean refiVisible) {
        updateOptionEnabled();
    }

    private void onHelocOptionChanged(Boolean helocVisible) {
        updateOptionEnabled();
    }

    private void onSaveOptionChanged(Boolean saveVisible) {
        updateOptionEnabled();
    }

    private void onLoanEligibilityChanged(Boolean loanEligible) {
        recomputeEligibility();
    }

    private void onHomeValueChanged(Boolean visible) {
        recomputeEligibility();
    }

    private void onAddressChanged(String address) {
        recomputeEligibility();
    }

    private void onLoanDetailsChanged(LoanDetails ignored) {
        recomputeEquityInfo();
    }

    private void onPropertyDetailsChanged(PropertyDetails ignored) {
        recomputeEquityInfo();
    }

    private void onEquityOptionChanged(Boolean equityVisible) {
        updateOptionEnabled();
    }

    private void onOpportunitiesChanged(LoanOpportunities loanOpportunities) {
        updateOptionEnabled();
    }

    private void onSmartEquityChanged(Boolean ignored) {
        updateOptionEnabled();
    }

    private void onCashOutChanged(Boolean ignored) {
        updateOptionEnabled();
    }

    private void recomputeEquityInfo() {
        // Reads the current values instead of the callback argument, so it works whichever source
        // fired.
        LoanDetails loanDetails = getLoanIdStore().getLoanDetails().getValue();
        PropertyDetails property = getLoanIdStore().getPropertyDetails().getValue();

        // Until both are loaded nothing is emitted, and equityInfo keeps its previous value.
        if (loanDetails == null || property == null)
            return;

        final EquityInfo equityInfo = new EquityInfo();
        // Only the AVM value and the upb amount are copied; the new object replaces equityInfo's
        // value.
        equityInfo.setAvmValueAmount(property.getAvm().getAvmValueAmount());
        equityInfo.setUpbAmount(loanDetails.getUpbAmount());
        this.equityInfo.setValue(equityInfo);
    }

    // Shows the equity option only when it is allowed and at least one equity opportunity is available.
    private void updateOptionEnabled() {
        // Because && binds tighter than ||, the block below runs when equityOptionEnabled is null
        // or when none of the five flags is TRUE, with null counting as not TRUE. In that case it
        // only logs, and equityVisible keeps its last value, which is false at start. For example,
        // enabled true with only hasHelocOption TRUE sets true, and enabled false with
        // hasRefiOption TRUE sets false.
        Boolean visibility = equityOptionEnabled.getValue();

        if (visibility == null ||
                (!Boolean.TRUE.equals(hasSmartEquityOption.getValue()))
                        && (!Boolean.TRUE.equals(hasCashOutOption.getValue()))
                        && (!Boolean.TRUE.equals(hasRefiOption.getValue()))
                        && (!Boolean.TRUE.equals(hasSaveOption.getValue()))
                        && (!Boolean.TRUE.equals(hasHelocOption.getValue()))) {
            AppLogger.logModuleDefault("Home Equity Option: " + "Not enabled");
        } else {
            equityVisible.setValue(visibility);
        }
    }

    private void recomputeEligibility() {
        // All five inputs must be present and the address non-empty; otherwise the method returns
        // and reduceVisible keeps its last value.
        Boolean equityEligible = this.equityEligible.getValue();
        Boolean propertyEligible = this.propertyEligible.getValue();
        Boolean loanEligible = this.loanEligible.getValue();
        Boolean homeEligible = homeValueAvailable.getValue();
        String propertyAddress = this.propertyAddress.getValue();

        if (equityEligible == null || propertyEligible == null || loanEligible == null || homeEligible == null ||
                propertyAddress == null || propertyAddress.isEmpty())
            return;

        // Example: equity true, property true, loan false and home value true gives true, because
        // loan and home value are ORed. A false in either of the first two gives false.
        reduceVisible.setValue(equityEligible && propertyEligible && (loanEligible || homeEligible));
    }

    private void onEquityEligibilityChanged(Boolean equityEligible) {
        recomputeEligibility();
    }

    private void onPropertyEligibilityChanged(Boolean propertyEligible) {
        recomputeEligibility();
    }
}
