package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Every field is copied from the loan once at construction. Only paydownAmount comes from the
 * caller.
 */
public final class CurtailmentInfo {

    //region CONSTRUCTOR

    public CurtailmentInfo(LoanDetails loanDetails, double paydownAmount, HomeEquityLoan homeEquityLoan) {

        upbAmount = loanDetails.getFirstUPBAmount();
        piPaymentAmount = loanDetails.getPiPaymentAmount();
        currentInterestRatePercent = loanDetails.getCurrentInterestRate();
        loanRemainingMaturityTerm = loanDetails.getLoanRemainingMaturityTermMonths();
        numPaymentsPerYear = loanDetails.getPaymentsPerYear();
        // The caller's paydown is stored unchanged, with no range check, so zero or negative
        // amounts pass straight through.
        this.paydownAmount = paydownAmount;
        isMortgageOrPrecomputed = loanDetails.isMortgageOrPrecomputed();
        nextPaymentDueDate = loanDetails.getNextPaymentDueDate();
        // Unlike AmortizationInfo, this request also carries the loan maturity date.
        loanMaturityDate = loanDetails.getLoanMaturityDate();
        // A null homeEquityLoan leaves segments null rather than empty.
        if (homeEquityLoan != null) {
            this.segments = homeEquityLoan.getSegments();
        } else {
            this.segments = null;
        }
    }
    //endregion

    //region FIELDS

    @a_2
    @c_2("UPBAmount")
    private double upbAmount;
    @a_2
    @c_2("PIPaymentAmount")
    private double piPaymentAmount;
    @a_2
    @c_2("CurrentInterestRatePercent")
    private double currentInterestRatePercent;
    @a_2
    @c_2("LoanRemainingMaturityTermMonthsCount")
    private int loanRemainingMaturityTerm;
    @a_2
    @c_2("PaymentsPerYearCount")
    private int numPaymentsPerYear;
    @a_2
    @c_2("PaydownAmount")
    private double paydownAmount;
    /**
     * This field and segments carry no a_2, unlike every other field here.
     */
    @c_2("IsMortgageOrPrecomputed")
    private boolean isMortgageOrPrecomputed;
    @a_2
    @c_2("NextPaymentDueDate")
    private String nextPaymentDueDate;
    @a_2
    @c_2("LoanMaturityDate")
    private String loanMaturityDate;
    @c_2("Segments")
    private final List<Segment> segments;

    //endregion

}
