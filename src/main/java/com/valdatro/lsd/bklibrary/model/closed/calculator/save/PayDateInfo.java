/*
 * Holds the inputs for a pay-date calculation: balance, rate, current payment, target date,
 * payments per year, and loan segments. Callers fill it only through setters, since there are no
 * getters, so its values reach other code only when Gson serializes it under the names given by
 * @SerializedName. Dates are kept as long values, and the list of segments is stored as passed,
 * without a copy.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.save;

import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper to hold pay date info.
 */
public class PayDateInfo {
    @Expose
    @SerializedName("UPBAmount")
    private double upb;

    @Expose
    @SerializedName("CurrentInterestRatePercent")
    private double ratePercent;

    @Expose
    @SerializedName("PIPaymentAmount")
    private double existingPaymentAmount;

    @SerializedName("IsMortgageOrPrecomputed")
    private boolean isMortgageOrPrecomputed;

    @SerializedName("Segments")
    private List<Segment> segments;

    @SerializedName("NextPaymentDueDate")
    private long nextPaymentDueDate;

    @Expose
    @SerializedName("TargetDate")
    private long targetDate;

    @Expose
    @SerializedName("PaymentsPerYearCount")
    private int paymentsPerYearCount;

    public void setUpb(double upb) {
        this.upb = upb;
    }

    public void setRatePercent(double ratePercent) {
        this.ratePercent = ratePercent;
    }

    public void setExistingPaymentAmount(double existingPaymentAmount) {
        this.existingPaymentAmount = existingPaymentAmount;
    }

    public void setMortgageOrPrecomputed(boolean isMortgageOrPrecomputed) {
        this.isMortgageOrPrecomputed = isMortgageOrPrecomputed;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public void setNextPaymentDueDate(long nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setTargetDate(long targetDate) {
        this.targetDate = targetDate;
    }

    public void setPaymentsPerYearCount(int paymentsPerYearCount) {
        this.paymentsPerYearCount = paymentsPerYearCount;
    }
}
