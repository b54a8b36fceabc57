/*
 * Groups one loan with the data loaded for it into a row that never changes after construction.
 * All fields are public and final and are set once in the constructor.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;

/**
 * One loan of the property as the save-money screens see it: the loan, its details, its home
 * equity loan and opportunities (each may be null when its fetch failed), and its feature flags.
 */
public class LoanRow {

    /**
     * The constructor checks no argument for null, so readers must guard details, homeEquity and
     * opportunities themselves.
     */
    public final Loan loan;
    public final LoanDetails details;
    public final HomeEquityLoan homeEquity;
    /**
     * Stored by reference, so rows built with the same instance share its state.
     */
    public final SaveFeatureViewModel featureViewModel;
    public final LoanOpportunities opportunities;

    public LoanRow(Loan loan, LoanDetails details, HomeEquityLoan homeEquity,
                   SaveFeatureViewModel featureViewModel, LoanOpportunities opportunities) {
        this.loan = loan;
        this.details = details;
        this.homeEquity = homeEquity;
        this.featureViewModel = featureViewModel;
        this.opportunities = opportunities;
    }
}
