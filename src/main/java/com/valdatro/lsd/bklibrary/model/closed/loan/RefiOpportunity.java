/*
 * Describes a single refinance offer as Gson maps it from JSON: APR, quoted interest rate, new
 * payment, projected savings, the payment difference and the total number of scheduled payments.
 * Every field is a primitive, so a JSON key that is absent leaves it at 0 or 0.0 rather than null,
 * and callers cannot tell a missing value from a real zero.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefiOpportunity {
    /**
     * Unlike the other fields, this one has package access, so classes in this package can read
     * and write it without going through the accessors.
     */
    @Expose
    @SerializedName("APRPercent")
    double aprPercent;

    /**
     * The JSON key ends in Percent, so the value is held as a percentage as received, for example
     * 6.25 rather than 0.0625, with no conversion.
     */
    @SerializedName("LoanPriceQuoteInterestRatePercent")
    @Expose
    private double loanPriceQuoteInterestRate;

    @SerializedName("NewPaymentAmount")
    @Expose
    private double newPaymentAmount;

    @SerializedName("ProjectedLongTermSavingsAmount")
    @Expose
    private double projectedLongTermSavingsAmount;

    /**
     * Copied straight from JSON; nothing here derives it from newPaymentAmount or any other field.
     */
    @SerializedName("ProjectedPaymentDifferentialAmount")
    @Expose
    private double projectedPaymentDifferentialAmount;

    /**
     * Held as an int, so a fractional value in the JSON cannot be stored in this field.
     */
    @SerializedName("ScheduledTotalPaymentCount")
    @Expose
    private int scheduledTotalPaymentCount;

    public double getAprPercent() {
        return aprPercent;
    }

    public double getLoanPriceQuoteInterestRate() {
        return loanPriceQuoteInterestRate;
    }

    public double getNewPaymentAmount() {
        return newPaymentAmount;
    }

    public double getProjectedLongTermSavingsAmount() {
        return projectedLongTermSavingsAmount;
    }

    public double getProjectedPaymentDifferentialAmount() {
        return projectedPaymentDifferentialAmount;
    }

    public int getScheduledTotalPaymentCount() {
        return scheduledTotalPaymentCount;
    }

    public void setAprPercent(double aprPercent) {
        this.aprPercent = aprPercent;
    }

    public void setLoanPriceQuoteInterestRate(double loanPriceQuoteInterestRate) {
        this.loanPriceQuoteInterestRate = loanPriceQuoteInterestRate;
    }

    public void setNewPaymentAmount(double newPaymentAmount) {
        this.newPaymentAmount = newPaymentAmount;
    }

    public void setProjectedLongTermSavingsAmount(double projectedLongTermSavingsAmount) {
        this.projectedLongTermSavingsAmount = projectedLongTermSavingsAmount;
    }

    public void setProjectedPaymentDifferentialAmount(double projectedPaymentDifferentialAmount) {
        this.projectedPaymentDifferentialAmount = projectedPaymentDifferentialAmount;
    }

    public void setScheduledTotalPaymentCount(int scheduledTotalPaymentCount) {
        this.scheduledTotalPaymentCount = scheduledTotalPaymentCount;
    }
}
