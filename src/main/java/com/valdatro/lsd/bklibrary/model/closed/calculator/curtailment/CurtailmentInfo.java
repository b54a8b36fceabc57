/*
 * Builds the request body for a curtailment calculation from a loan's current terms, a
 * caller-chosen paydown amount and, when present, home equity segments. The constructor copies
 * each value once, and @SerializedName gives each field its JSON key. Unlike AmortizationInfo,
 * this request also sends LoanMaturityDate and marks most fields with @Expose.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CurtailmentInfo {

    //region CONSTRUCTOR

    public CurtailmentInfo(LoanDetails loanDetails, double paydownAmount, HomeEquityLoan homeEquityLoan) {

        // loanDetails is dereferenced at once, so a null loanDetails throws NullPointerException;
        // homeEquityLoan may be null.
        upbAmount = loanDetails.getFirstUPBAmount();
        piPaymentAmount = loanDetails.getPiPaymentAmount();
        currentInterestRatePercent = loanDetails.getCurrentInterestRate();
        loanRemainingMaturityTerm = loanDetails.getLoanRemainingMaturityTermMonths();
        numPaymentsPerYear = loanDetails.getPaymentsPerYear();
        // The paydown is the only value taken from the caller rather than from loanDetails, and no
        // range check is applied to it.
        this.paydownAmount = paydownAmount;
        isMortgageOrPrecomputed = loanDetails.isMortgageOrPrecomputed();
        nextPaymentDueDate = loanDetails.getNextPaymentDueDate();
        loanMaturityDate = loanDetails.getLoanMaturityDate();
        // With no home equity loan, segments is null, which Gson omits from the JSON under its
        // default settings.
        if (homeEquityLoan != null) {
            this.segments = homeEquityLoan.getSegments();
        } else {
            this.segments = null;
        }
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("UPBAmount")
    private double upbAmount;
    @Expose
    @SerializedName("PIPaymentAmount")
    private double piPaymentAmount;
    @Expose
    @SerializedName("CurrentInterestRatePercent")
    private double currentInterestRatePercent;
    @Expose
    @SerializedName("LoanRemainingMaturityTermMonthsCount")
    private int loanRemainingMaturityTerm;
    @Expose
    @SerializedName("PaymentsPerYearCount")
    private int numPaymentsPerYear;
    @Expose
    @SerializedName("PaydownAmount")
    private double paydownAmount;
    /**
     * This field and segments carry no @Expose, unlike every other field here.
     */
    @SerializedName("IsMortgageOrPrecomputed")
    private boolean isMortgageOrPrecomputed;
    @Expose
    @SerializedName("NextPaymentDueDate")
    private String nextPaymentDueDate;
    @Expose
    @SerializedName("LoanMaturityDate")
    private String loanMaturityDate;
    @SerializedName("Segments")
    private final List<Segment> segments;

    //endregion

}
