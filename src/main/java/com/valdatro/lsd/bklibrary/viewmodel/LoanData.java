package com.valdatro.lsd.bklibrary.viewmodel;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowSummaryResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;

import java.util.List;

/**
 * {@link LoanData} supplies {@link LiveData} instances for loan and property data.
 */
public interface LoanData {
    /**
     * The escrow summary does not go through the error source. A failed response, or one without
     * data, is mapped to null.
     */
    LiveData<EscrowSummaryResponse> getEscrowSummary();

    /**
     * Fetches an instance of {@link LiveData} with a list of loans within a property
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getLoansForProperty(String)}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} with a list of {@link Loan} instances
     */
    LiveData<List<Loan>> getPropertyLoans();

    /**
     * Fetches an instance of {@link LiveData} containing a list of loan history for a property
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getLoanHistoryForProperty(String)}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} with a list of {@link Loan} instances
     */
    LiveData<List<Loan>> getPropertyLoanHistory();

    /**
     * Fetches an instance of {@link LiveData} containing a borrower's payment eligibility.
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getPaymentEligibility(LoanInfo)}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} with {@link PaymentEligibility}
     */
    LiveData<PaymentEligibility> getPaymentEligibility();

    /**
     * Fetches an instance of {@link LiveData} that backs the current selected loan
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getLoan(String)}</li>
     * </ul>
     *
     * @return  an instance of {@link LiveData} with a {@link Loan} instance
     */
    LiveData<Loan> getLoan();

    /**
     * Keyed on the current LoanInfo. Unlike most getters here, it is unwrapped without a default
     * value.
     */
    LiveData<AutoDraft> getAutoDraft();

    /**
     * Emits the collected list only after a composite has arrived for every loan of the selected
     * property. An empty loan list never emits.
     */
    LiveData<List<LoanComposite>> getLoanComposites();

    /**
     * Ids from the id source are passed on only when non-null. setLoanId passes its argument on
     * without that check.
     */
    LiveData<String> getLoanId();

    /**
     * Returns a LiveData that never emits when either id is null. Otherwise it emits once the
     * property, the loan and their property details have loaded.
     */
    LiveData<PropertyComposite> getPropertyComposite(String loanId, String propertyId);

    /**
     * Keyed on the current loan's portfolio id and loan id. A null loan yields a LiveData that
     * never emits.
     */
    LiveData<HomeEquityLoan> getHomeEquityLoan();

    /**
     * Detaches the id source, so that later values from it no longer replace this id.
     */
    void setLoanId(String loanId);

    /**
     * Fetches an instance of {@link LiveData} that wraps a {@link LoanInfo} object for a loan.
     *
     * <p>Built with {@link LoanInfo#create(Loan)}.</p>
     *
     * @return an instance of {@link LiveData} with a {@link LoanInfo} instance
     */
    LiveData<LoanInfo> getLoanInfo();

    /**
     * Fetches an instance of {@link LiveData} that wraps an instance of {@link PropertyDetails}
     * for a loan.
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getPropertyDetails(Loan, Property)}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} with {@link PropertyDetails}
     */
    LiveData<PropertyDetails> getPropertyDetails();

    /**
     * Fetches an instance of {@link LiveData} with {@link RepaymentEligibility} for a borrower.
     *
     * <p>Repository methods called</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getRepaymentEligibility(LoanInfo)}</li>
     * </ul>
     *
     * @return and instance of {@link LiveData} with {@link RepaymentEligibility}
     */
    LiveData<RepaymentEligibility> getRepaymentEligibility();

    /**
     * Fetches an instance of {@link LiveData} of a {@link FlexPayOpportunity} for a loan.
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getFlexPayOpportunity(Loan)}</li>
     * </ul>
     *
     * @return  an instance of {@link LiveData} with a {@link FlexPayOpportunity}
     */
    LiveData<FlexPayOpportunity> getFlexPayOpportunity();

    /**
     * Fetches an instance of {@link LiveData} containing a list of {@link SalesHistory} for
     * the current selected loan.
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getSalesHistories(Loan, Property)}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} with a List containing {@link SalesHistory}
     */
    LiveData<List<SalesHistory>> getSalesHistories();

    /**
     * Keyed on the current LoanInfo. Passed through the error source with a new PromiseToPay as
     * its default.
     */
    LiveData<PromiseToPay> getPromiseToPay();

    /**
     * Depends on both the loan and its property details, because the request uses the AVM value
     * from those details.
     */
    LiveData<LoanOpportunities> getLoanOpportunities();

    /**
     * The property currently selected in the repository. Loans, loan history, related loans and
     * property details all follow it.
     */
    LiveData<Property> getProperty();

    /**
     * Follows the current loan. Passed through the error source with a new LoanDetails as its
     * default.
     */
    LiveData<LoanDetails> getLoanDetails();
}
