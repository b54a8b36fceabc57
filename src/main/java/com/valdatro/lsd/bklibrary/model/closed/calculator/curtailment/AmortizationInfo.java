/*
 * Builds a fixed request body for the amortization schedule by copying loan terms from LoanDetails
 * and, when one is given, the home equity segments. Every field is final, is set once in the
 * constructor and has its JSON key from @SerializedName. No field carries @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation would write none of them.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for amortization schedule API
 */
public class AmortizationInfo {

    //region CONSTRUCTOR

    public AmortizationInfo(LoanDetails loan, HomeEquityLoan homeEquityLoan) {
        // PaydownAmount comes from neither the loan nor a parameter: every instance sends the same
        // constant 1e-14, whereas CurtailmentInfo takes this amount from its caller.
        paydownAmount = 1e-14;
        // loan is dereferenced right away, so a null loan throws NullPointerException; only
        // homeEquityLoan may be null.
        upbAmount = loan.getFirstUPBAmount();
        currentInterestRatePercent = loan.getCurrentInterestRate();
        loanRemainingMaturityTermMonthsCount = loan.getLoanRemainingMaturityTermMonths();
        paymentsPerYearCount = loan.getPaymentsPerYear();
        piPaymentAmount = loan.getPiPaymentAmount();
        nextPaymentDueDate = loan.getNextPaymentDueDate();
        isMortgageOrPrecomputed = loan.isMortgageOrPrecomputed();
        // Without a home equity loan, segments stays null, and Gson under its default settings
        // leaves a null field out of the JSON altogether rather than writing an empty list.
        if (homeEquityLoan != null) {
            segments = homeEquityLoan.getSegments();
        } else {
            segments = null;
        }

    }
    //endregion

    //region FIELDS

    @SerializedName("PaydownAmount")
    private final double paydownAmount;
    @SerializedName("UPBAmount")
    private final double upbAmount;
    @SerializedName("CurrentInterestRatePercent")
    private final double currentInterestRatePercent;
    @SerializedName("LoanRemainingMaturityTermMonthsCount")
    private final int loanRemainingMaturityTermMonthsCount;
    @SerializedName("PaymentsPerYearCount")
    private final int paymentsPerYearCount;
    @SerializedName("PIPaymentAmount")
    private final double piPaymentAmount;
    @SerializedName("NextPaymentDueDate")
    private final String nextPaymentDueDate;
    @SerializedName("IsMortgageOrPrecomputed")
    private final boolean isMortgageOrPrecomputed;
    @SerializedName("Segments")
    private final List<Segment> segments;

    //endregion
}
