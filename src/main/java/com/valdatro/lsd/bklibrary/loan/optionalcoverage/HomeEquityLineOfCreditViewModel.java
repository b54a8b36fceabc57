/*
 * Turns the loan selected in the shared loan store into display-ready values for a home equity
 * line of credit. Each time the store emits a Loan, switchMap starts new repository fetches for
 * the loan's details and its policies. The details are unwrapped from their Resource wrapper and
 * fanned out through separate map steps into currency, percent and date strings, the segment list
 * and a utilization percent. Every text field stays null, and utilization stays 0, until details
 * arrive, and none of the chains run until a view observes a getter.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

/**
 * Exposes the formatted values of a home equity line of credit for display.
 */
public class HomeEquityLineOfCreditViewModel extends LoanViewModel {
    private final LiveData<String> principalBalanceText;
    private final LiveData<String> lineAmountText;
    private final LiveData<String> availableAmountText;
    private final LiveData<String> interestRateText;
    private final LiveData<String> dueDateText;
    private final LiveData<String> maturityDateText;
    private final LiveData<List<Segment>> segments;
    private final LiveData<Integer> utilizationPercent;

    public HomeEquityLineOfCreditViewModel() {
        // Every derived value below chains from this one source, so selecting another loan in the
        // store refreshes all of them together.
        LiveData<Loan> loadLoanIdLiveData = getLoanIdStore().getLoan();
        // switchMap stops listening to the previous loan's fetch when a new loan arrives, so a
        // late result for the old loan cannot reach these fields.
        LiveData<Resource<HomeEquityLoan>> loanDetails = Transformations.switchMap(loadLoanIdLiveData, this::fetchLoanDetails);
        LiveData<Resource<List<HomeEquityPolicy>>> loanSummary = Transformations.switchMap(loadLoanIdLiveData, this::fetchLoanSummary);

        LiveData<HomeEquityLoan> unwrappedLoanDetails = ResourceTransforms.unwrapWithErrorHandler(loanDetails, getErrorSignal());
        ResourceTransforms.unwrapWithErrorHandler(loanSummary, getErrorSignal());

        // Each mapping passes a null loan through as null, so a bound view can show nothing until
        // details have loaded.
        this.principalBalanceText = Transformations.map(unwrappedLoanDetails, loan -> {
            if (loan == null) {
                return null;
            } else {
                return LoanFormatUtils.formatCurrency(loan.getCombinedPrincipalBalanceAmount());
            }
        });

        this.lineAmountText = Transformations.map(unwrappedLoanDetails, loan -> {
            if (loan == null) {
                return null;
            } else {
                // The line amount goes through formatCurrencyRounded, while the balance and
                // available amounts use formatCurrency.
                return LoanFormatUtils.formatCurrencyRounded(loan.getLineAmount());
            }
        });

        this.availableAmountText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatCurrency(loan.getAvailableLineAmount());
                    }
                }
        );

        this.interestRateText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        // The second argument, 2, is the count of decimals asked of the formatter.
                        return LoanFormatUtils.formatPercentWithDecimals(loan.getMainInterestRatePercent(), 2);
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

        this.maturityDateText = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return LoanFormatUtils.formatDateSlash(loan.getLineMaturityDate());
                    }
                }
        );

        this.segments = Transformations.map(unwrappedLoanDetails, loan -> {
                    if (loan == null) {
                        return null;
                    } else {
                        return loan.getSegments();
                    }
                }
        );

        // Share of the credit line in use, as a whole percent
        this.utilizationPercent = Transformations.map(unwrappedLoanDetails, loan -> {
                    // Worked example: a balance of 25,000 with 75,000 still available gives a
                    // total of 100,000 and 25,000 / 100,000 × 100 = 25. A balance of 1 with 2
                    // available gives 33.33…, which rounds to 33, and a fully drawn line with 0
                    // available reads 100.
                    int percent = 0;
                    if (loan != null) {
                        double balance = loan.getCombinedPrincipalBalanceAmount();
                        double total = loan.getAvailableLineAmount() + balance;
                        // A total of zero or less, such as a line with no balance and nothing
                        // available, leaves the result at 0 instead of dividing by zero.
                        if (total > 0) {
                            percent = (int) Math.round(balance / total * 100.0);
                        }
                    }
                    // Yields 0 rather than null before details arrive, unlike the text fields.
                    return percent;
                }
        );
    }

    /**
     * Needs a non-null selected loan, since both the portfolio id and the loan id are read from
     * it.
     */
    private LiveData<Resource<HomeEquityLoan>> fetchLoanDetails(Loan selectedLoan) {
        return configRepo.getHomeEquityLoan(selectedLoan.getPortfolioId(),
                selectedLoan.getLoanId());
    }

    /**
     * Uses the same portfolio and loan ids as the details fetch, so both results describe the same
     * loan.
     */
    private LiveData<Resource<List<HomeEquityPolicy>>> fetchLoanSummary(Loan selectedLoan) {
        return configRepo.getHomeEquityPolicies(selectedLoan.getPortfolioId(),
                selectedLoan.getLoanId());
    }

    public LiveData<String> getAvailableAmountText() {
        return availableAmountText;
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

    public LiveData<String> getMaturityDateText() {
        return maturityDateText;
    }

    public LiveData<Integer> getUtilizationPercent() {
        return utilizationPercent;
    }

    public LiveData<List<Segment>> getSegments() {
        return segments;
    }
}
