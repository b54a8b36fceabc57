/*
 * Holds one payoff quote as Gson reads it: amounts, the eligibility flags, the allowed as-of dates
 * and the reason types, plus the quote letter as a Base64 string. Most members pass stored values
 * through unchanged. Two methods compute their results. getPayoffTargetDate expands the as-of date
 * range into day strings and filters them with the eligible and ineligible lists.
 * getTotalNonWaiveableFees adds up the fee amounts. The list fields start out null, so every
 * derived method checks them before use.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PayoffQuote implements Serializable {

    @Expose
    @SerializedName("ActiveQuoteExistsIndicator")
    private Boolean activeQuoteExistsIndicator;

    /**
     * When this list is non-empty it acts as a whitelist in getPayoffTargetDate. A null or empty
     * list leaves every date in the range.
     */
    @Expose
    @SerializedName("EligibleAsOfDatesList")
    private List<String> eligibleAsOfDatesList = null;

    @Expose
    @SerializedName("InterestAmount")
    private Double interestAmount;

    /**
     * Typed as Object, so in getPayoffTargetDate an entry removes a date only when that entry
     * equals the formatted yyyy-MM-dd string.
     */
    @Expose
    @SerializedName("InEligibleAsOfDatesList")
    private List<Object> inEligibleAsOfDatesList = null;

    @Expose
    @SerializedName("NonWaiveableFees")
    private List<NonWaiveableFee> nonWaiveableFees = null;

    /**
     * getPayoffTargetDate requires this field and both of its dates. When it is null, that method
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("PayoffAsOfDateRange")
    private PayoffAsOfDateRange payoffAsOfDateRange;

    @Expose
    @SerializedName("PayoffEligibilityIndicator")
    private Boolean payoffEligibilityIndicator;

    @Expose
    @SerializedName("PayoffReasonTypes")
    private List<PayoffReasonType> payoffReasonTypes = null;

    @Expose
    @SerializedName("QuoteLetterBase64EncodedPDF")
    private String quoteLetterBase64EncodedPDF;

    @Expose
    @SerializedName("SelectedPayoffAsOfDate")
    private String selectedPayoffAsOfDate;

    @Expose
    @SerializedName("SelectedPayoffReasonType")
    private String selectedPayoffReasonType;

    @Expose
    @SerializedName("TotalPayoffQuoteAmount")
    private Double totalPayoffQuoteAmount;

    @Expose
    @SerializedName("UnpaidPrincipalBalanceAmount")
    private Double unpaidPrincipalBalanceAmount;

    public PayoffQuote() {
    }

    public Boolean getActiveQuoteExistsIndicator() {
        return activeQuoteExistsIndicator;
    }

    public List<String> getEligibleAsOfDatesList() {
        return eligibleAsOfDatesList;
    }

    public List<Object> getInEligibleAsOfDatesList() {
        return inEligibleAsOfDatesList;
    }

    public Double getInterestAmount() {
        return interestAmount;
    }

    public List<NonWaiveableFee> getNonWaiveableFees() {
        return nonWaiveableFees;
    }

    public PayoffAsOfDateRange getPayoffAsOfDateRange() {
        return payoffAsOfDateRange;
    }

    public Boolean getPayoffEligibilityIndicator() {
        return payoffEligibilityIndicator;
    }

    public List<PayoffReasonType> getPayoffReasonTypes() {
        return payoffReasonTypes;
    }

    /**
     * Lists every day from the range start up to and including the range end, as yyyy-MM-dd
     * strings, then drops the ineligible days and keeps only the eligible ones. For example, an
     * end two days after the start gives three strings. If the ineligible list contains the middle
     * one, two strings remain, and if the eligible list then holds only the first, one string
     * remains.
     */
    public List<String> getPayoffTargetDate() {
        Calendar cal1 = Calendar.getInstance();
        // Both bounds are parsed through BklibDate.parse2 and copied into Calendar objects, so the
        // day-by-day stepping below follows the default time zone.
        cal1.setTimeInMillis(BklibDate.parse2(payoffAsOfDateRange.getStartDate()).getMillis());

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(BklibDate.parse2(payoffAsOfDateRange.getEndDate()).getMillis());
        // Moving the upper bound one day past the end makes the strict before() test include the
        // end day itself.
        cal2.add(Calendar.DATE, 1);

        List<String> dates = new ArrayList<String>();
        while (cal1.before(cal2)) {
            dates.add(BklibDate.fromDate(cal1.getTime()).toPattern("yyyy-MM-dd"));
            cal1.add(Calendar.DATE, 1);
        }

        // Removal runs before retention. A date listed as both eligible and ineligible is
        // therefore dropped.
        if (this.inEligibleAsOfDatesList != null && this.inEligibleAsOfDatesList.size() > 0)
            dates.removeAll(this.inEligibleAsOfDatesList);

        // retainAll keeps only dates that also appear in the eligible list. An eligible date
        // outside the range is never added.
        if (this.eligibleAsOfDatesList != null && this.eligibleAsOfDatesList.size() > 0)
            dates.retainAll(this.eligibleAsOfDatesList);

        return dates;
    }

    public String getQuoteLetterBase64EncodedPDF() {
        return quoteLetterBase64EncodedPDF;
    }

    public String getSelectedPayoffAsOfDate() {
        return selectedPayoffAsOfDate;
    }

    public String getSelectedPayoffReasonType() {
        return selectedPayoffReasonType;
    }

    /**
     * Sums the fee amounts and returns 0.0 when the list is null or empty. The result is boxed but
     * never null. A fee whose amount is null throws during unboxing.
     */
    public Double getTotalNonWaiveableFees() {
        double total = 0.0;

        if (nonWaiveableFees != null)
            for (NonWaiveableFee nonWaiveableFee : nonWaiveableFees)
                total += nonWaiveableFee.getFeeAmount();

        return total;
    }

    public Double getTotalPayoffQuoteAmount() {
        return totalPayoffQuoteAmount;
    }

    public Double getUnpaidPrincipalBalanceAmount() {
        return unpaidPrincipalBalanceAmount;
    }

    public void setActiveQuoteExistsIndicator(Boolean activeQuoteExistsIndicator) {
        this.activeQuoteExistsIndicator = activeQuoteExistsIndicator;
    }

    public void setEligibleAsOfDatesList(List<String> eligibleAsOfDatesList) {
        this.eligibleAsOfDatesList = eligibleAsOfDatesList;
    }

    public void setInEligibleAsOfDatesList(List<Object> inEligibleAsOfDatesList) {
        this.inEligibleAsOfDatesList = inEligibleAsOfDatesList;
    }

    public void setInterestAmount(Double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setNonWaiveableFees(List<NonWaiveableFee> nonWaiveableFees) {
        this.nonWaiveableFees = nonWaiveableFees;
    }

    public void setPayoffAsOfDateRange(PayoffAsOfDateRange payoffAsOfDateRange) {
        this.payoffAsOfDateRange = payoffAsOfDateRange;
    }

    public void setPayoffEligibilityIndicator(Boolean payoffEligibilityIndicator) {
        this.payoffEligibilityIndicator = payoffEligibilityIndicator;
    }

    public void setPayoffReasonTypes(List<PayoffReasonType> payoffReasonTypes) {
        this.payoffReasonTypes = payoffReasonTypes;
    }

    public void setQuoteLetterBase64EncodedPDF(String quoteLetterBase64EncodedPDF) {
        this.quoteLetterBase64EncodedPDF = quoteLetterBase64EncodedPDF;
    }

    public void setSelectedPayoffAsOfDate(String selectedPayoffAsOfDate) {
        this.selectedPayoffAsOfDate = selectedPayoffAsOfDate;
    }

    public void setSelectedPayoffReasonType(String selectedPayoffReasonType) {
        this.selectedPayoffReasonType = selectedPayoffReasonType;
    }

    public void setTotalPayoffQuoteAmount(Double totalPayoffQuoteAmount) {
        this.totalPayoffQuoteAmount = totalPayoffQuoteAmount;
    }

    public void setUnpaidPrincipalBalanceAmount(Double unpaidPrincipalBalanceAmount) {
        this.unpaidPrincipalBalanceAmount = unpaidPrincipalBalanceAmount;
    }

}
