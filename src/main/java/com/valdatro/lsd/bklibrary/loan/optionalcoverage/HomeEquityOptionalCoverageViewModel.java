/*
 * Builds the display state for a home equity loan's optional coverage screen from the loan
 * selected in the shared loan store. For each selected loan, switchMap starts a details fetch and
 * a policies fetch. The unwrapped details feed formatted text, the segment list, draw-period state
 * and a utilization percent, while the policy list feeds whether any policy is active. Two
 * MediatorLiveData values combine these with feature flags read through the inner
 * FeatureFlagsViewModel, and the note date and open state come straight from the store's loan
 * details.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

/**
 * Exposes the formatted values of a home equity loan and whether its optional coverage
 * and policies are shown.
 */
public class HomeEquityOptionalCoverageViewModel extends LoanViewModel {
    /**
     * Written only by updateOptionalCoverageEnabled, which recomputes it from the current values
     * of both of its sources.
     */
    private final MediatorLiveData<Boolean> optionalCoverageEnabled;
    /**
     * Written only by updatePolicyVisibility, which is fed by the home equity flag and the
     * unwrapped loan details.
     */
    private final MediatorLiveData<Boolean> policyListVisible;

    private final LiveData<List<Segment>> segments;
    private final LiveData<Boolean> hasActivePolicies;
    private final LiveData<String> principalBalanceText;
    private final LiveData<String> availableAmountText;
    private final LiveData<String> lineAmountText;
    private final LiveData<String> interestRateText;
    private final LiveData<String> dueDateText;
    private final LiveData<String> drawPeriodEndText;
    private final LiveData<Boolean> drawPeriodOpen;
    private final LiveData<String> maturityDateText;

    private final LiveData<String> noteDateText;
    /**
     * Package-private with no getter, unlike noteDateText; it is true only when loan details exist
     * and carry a note date.
     */
    final LiveData<Boolean> hasNoteDate;
    
    private final LiveData<Integer> utilizationPercent;
    private final LiveData<Boolean> hasSegments;
    private final LiveData<Boolean> loanOpen;

    public HomeEquityOptionalCoverageViewModel() {
        optionalCoverageEnabled = new MediatorLiveData<>();
        policyListVisible = new MediatorLiveData<>();

        LiveData<Loan> loadLoanIdLiveData = getLoanIdStore().getLoan();
        // Receives the store's loan details; its two flag LiveData feed only the mediators set up
        // below.
        FeatureFlagsViewModel featureFlagsViewModel = new FeatureFlagsViewModel(getLoanIdStore().getLoanDetails());
        LiveData<Resource<HomeEquityLoan>> loanDetails = Transformations.switchMap(loadLoanIdLiveData, this::fetchLoanDetails);
        LiveData<Resource<List<HomeEquityPolicy>>> loanSummary = Transformations.switchMap(loadLoanIdLiveData, this::fetchLoanSummary);

        LiveData<HomeEquityLoan> unwrappedLoanDetails = ResourceTransforms.unwrapWithErrorHandler(loanDetails, getErrorSignal());
        LiveData<List<HomeEquityPolicy>> unwrappedLoanSummary = ResourceTransforms.unwrapWithErrorHandler(loanSummary, getErrorSignal());

        this.segments = Transformations.map(unwrappedLoanDetails, loan -> {
            if (loan == null) {
                return null;
            } else {
                return loan.getSegments();
            }
        });

        // A null list maps to null rather than false, keeping "not loaded" apart from "no active
        // policies". Otherwise the loop stops at the first active policy, so [inactive, active,
        // inactive] yields true after two checks.
        this.hasActivePolicies = Transformations.map(unwrappedLoanSummary, (idList) -> {
                    if (idList == null) {
                        return null;
                    } else {
                        boolean hasActivePolicies = false;
                        for (HomeEquityPolicy policy : idList) {
                            if (policy.isActive()) {
                                hasActivePolicies = true;
                                break;
                            }
                        }
                        return hasActivePolicies;
                    }
                }
        );

        this.principalBalanceText = Transformations.map(unwrappedLoanDetails, loan -> {
            if (loan == null) {
                return null;
            } else {
                return LoanFormatUtils.formatCurrency(loan.getCombinedPrincipalBalanceAmount());
            }
        });

        this.availableAmountText = Transformations.map(unwrappedLoanDetails, loan -> {
            if (loan == null) {
                return null;
            } else {
                return LoanFormatUtils.formatCurrency(loan.getAvailableLineAmount());
            }
        });

        this.lineAmountText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatCurrency(loan.getLineAmount());
                    }
                }
        );

        this.interestRateText = Transformations.map(unwrappedLoanDetails, (loan) -> {
                    if (loan == null) {
                        return null;
                    } else {
                        // Formatted with formatPercent and no decimals argument, unlike the line
                        // of credit view model's formatPercentWithDecimals.
                        return LoanFormatUtils.formatPercent(loan.getMainInterestRatePercent());
                    }
                }
        );

        this.dueDateText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatDateSlash(loan.getDueDate());
                    }
                }
        );

        this.drawPeriodEndText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatDateSlash(loan.getLatestDrawPeriodEndDate());
                    }
                }
        );

        this.drawPeriodOpen = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        // An end date equal to today gives compareTo 0, which still counts as
                        // open; a date before today gives a negative result and false.
                        return BklibDate.parse2(loan.getLatestDrawPeriodEndDate()).compareTo(BklibDate.today()) >= 0;
                    }
                }
        );

        this.maturityDateText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatDateSlash(loan.getLineMaturityDate());
                    }
                }
        );

        // Reads the store's loan details rather than the fetched home equity loan, and missing
        // details give an empty string instead of null.
        this.noteDateText = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails1 -> {
                    if (loanDetails1 != null) {
                        return LoanFormatUtils.formatDateSlash(loanDetails1.getNoteDate());
                    } else {
                        return "";
                    }
                }
        );

        // False covers both missing details and details without a note date.
        this.hasNoteDate = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails1 -> {
            if (loanDetails1 != null && loanDetails1.getNoteDate() != null) {
                return true;
            } else {
                return false;
            }
        });

        // Share of the credit line in use, as a whole percent
        this.utilizationPercent = Transformations.map(unwrappedLoanDetails, loan -> {
                    // Same rule as the line of credit screen: a balance of 30,000 with 90,000
                    // available gives 30,000 / 120,000 × 100 = 25, and a non-positive total leaves
                    // 0.
                    int percent = 0;
                    if (loan != null) {
                        double balance = loan.getCombinedPrincipalBalanceAmount();
                        double total = loan.getAvailableLineAmount() + balance;
                        if (total > 0) {
                            percent = (int) Math.round(balance / total * 100.0);
                        }
                    }
                    return percent;
                }
        );

        LiveData<Boolean> optionalCoverageFlag = featureFlagsViewModel.isOptionalCoverageEnabled();
        // The observer ignores the value it is handed and rereads both sources, so whichever
        // source fires, the result uses the latest value of each.
        Observer<Boolean> updateOptionalCoverageObserver =
                (Boolean newValue) -> {
                    updateOptionalCoverageEnabled(optionalCoverageFlag, newValue);
                };
        // When the optional coverage flag and the has-policies changes, respond to that.
        optionalCoverageEnabled.addSource(optionalCoverageFlag, updateOptionalCoverageObserver);
        // Adding hasActivePolicies as a source keeps that mapping active while the mediator is
        // observed, so bothTrue reads a current value. A source that has not emitted yet holds
        // null, which counts as false.
        optionalCoverageEnabled.addSource(hasActivePolicies, updateOptionalCoverageObserver);

        LiveData<Boolean> homeEquityFlag = featureFlagsViewModel.isHomeEquityEnabled();
        // Update the policy visibility when the home equity flag or the loan changes
        policyListVisible.addSource(
                homeEquityFlag,
                homeEquityEnabled -> onHomeEquityFeatureChanged(homeEquityFlag, unwrappedLoanDetails, homeEquityEnabled)
        );
        // As with the flag source, the emitted loan is ignored and the current values of both
        // sources are reread.
        policyListVisible.addSource(
                unwrappedLoanDetails,
                unwrappedLoan -> onLoanChangedForPolicies(homeEquityFlag, unwrappedLoanDetails, unwrappedLoan)
        );

        // Both an empty list and a null list map to false.
        this.hasSegments = Transformations.map(segments, list -> list != null && list.size() > 0);
        // Three states: true or false from the loan characteristics, and null when either the
        // details or their characteristics are missing.
        this.loanOpen = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails1 -> {
                    if (loanDetails1 != null && loanDetails1.getLoanCharacteristics() != null) {
                        if (loanDetails1.getLoanCharacteristics().isOpen()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return null;
                    }
                }
        );
    }

    /**
     * Needs a non-null selected loan, since both ids are read from it; the same holds for
     * fetchLoanSummary.
     */
    private LiveData<Resource<HomeEquityLoan>> fetchLoanDetails(Loan selectedLoan) {
        return configRepo.getHomeEquityLoan(selectedLoan.getPortfolioId(),
                selectedLoan.getLoanId());
    }

    private LiveData<Resource<List<HomeEquityPolicy>>> fetchLoanSummary(Loan selectedLoan) {
        return configRepo.getHomeEquityPolicies(selectedLoan.getPortfolioId(),
                selectedLoan.getLoanId());
    }

    /**
     * newValue plays no part in the result. For example, a TRUE flag with hasActivePolicies FALSE
     * gives false, and a TRUE flag with hasActivePolicies TRUE gives true.
     */
    private void updateOptionalCoverageEnabled(LiveData<Boolean> optionalCoverageFlag, Boolean newValue) {
        optionalCoverageEnabled.setValue(bothTrue(optionalCoverageFlag, hasActivePolicies));
    }

    /**
     * This handler and onLoanChangedForPolicies take the emitted value only to fit the observer
     * shape. Both delegate to the same recomputation, so the order in which the sources fire does
     * not matter.
     */
    private void onHomeEquityFeatureChanged(LiveData<Boolean> homeEquityFeatureEnabled, LiveData<HomeEquityLoan> loan, Boolean homeEquityEnabled) {
        updatePolicyVisibility(homeEquityFeatureEnabled, loan);
    }

    private void onLoanChangedForPolicies(LiveData<Boolean> homeEquityFeatureEnabled, LiveData<HomeEquityLoan> loan, HomeEquityLoan unwrappedLoan) {
        updatePolicyVisibility(homeEquityFeatureEnabled, loan);
    }

    private void updatePolicyVisibility(LiveData<Boolean> homeEquityLoanEnabledFlag, LiveData<HomeEquityLoan> loan) {
        // The flag must be exactly Boolean.TRUE, so a flag that has not loaded yet (null) hides
        // the list. The loan only has to be non-null.
        final boolean displayPolicies = homeEquityLoanEnabledFlag.getValue() == Boolean.TRUE && loan.getValue() != null;
        policyListVisible.setValue(displayPolicies);
    }

    /**
     * Treats null as false in both arguments, so the result is true or false and never null.
     */
    private Boolean bothTrue(LiveData<Boolean> liveData1, LiveData<Boolean> liveData2) {
        return liveData1.getValue() == Boolean.TRUE && liveData2.getValue() == Boolean.TRUE;
    }

    /**
     * Maps the configLiveData inherited from BaseConfigViewModel to yes/no answers for two feature
     * ids; each call returns a newly mapped LiveData.
     */
    private class FeatureFlagsViewModel extends BaseConfigViewModel {
        FeatureFlagsViewModel(LiveData<LoanDetails> loanDetails) {
            super(loanDetails);
        }

        LiveData<Boolean> isOptionalCoverageEnabled() {
            // The lambda reads config without a null check, so configLiveData is expected to emit
            // non-null values.
            return Transformations.map(configLiveData,
                    config -> config.isFeatureEnabled(FeatureId.HEOPCOVRGE)
            );
        }

        LiveData<Boolean> isHomeEquityEnabled() {
            return Transformations.map(configLiveData,
                    config -> config.isFeatureEnabled(FeatureId.HOMEEQUITY)
            );
        }
    }

    public LiveData<String> getNoteDateText() {
        return noteDateText;
    }

    public LiveData<Boolean> getLoanOpen() {
        return loanOpen;
    }

    public LiveData<String> getMaturityDateText() {
        return maturityDateText;
    }

    /**
     * Package-private and typed as plain LiveData, so callers can observe the value but cannot set
     * it.
     */
    LiveData<Boolean> getOptionalCoverageEnabled() {
        return optionalCoverageEnabled;
    }

    public LiveData<Integer> getUtilizationPercent() {
        return utilizationPercent;
    }

    public LiveData<Boolean> getHasSegments() {
        return hasSegments;
    }

    public LiveData<String> getPrincipalBalanceText() {
        return principalBalanceText;
    }

    public LiveData<String> getLineAmountText() {
        return lineAmountText;
    }

    public LiveData<String> getDueDateText() {
        return dueDateText;
    }

    public LiveData<String> getInterestRateText() {
        return interestRateText;
    }

    public LiveData<String> getDrawPeriodEndText() {
        return drawPeriodEndText;
    }

    public LiveData<Boolean> getDrawPeriodOpen() {
        return drawPeriodOpen;
    }

    public LiveData<String> getAvailableAmountText() {
        return availableAmountText;
    }
}
