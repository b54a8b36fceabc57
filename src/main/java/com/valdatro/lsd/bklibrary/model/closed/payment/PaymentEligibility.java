/*
 * Describes which payments a loan allows right now, read from JSON by Gson: limits, fee amounts,
 * indicators, bills and a calendar of dated entries. Beyond the getters, three methods derive date
 * lists from the calendar. getAllValidPaymentDates keeps entries of three day types.
 * getAvailablePaymentDates keeps only available days, and getCurtailmentPaymentDates cuts that
 * list short before a given due date. Each derived list is built fresh on every call in calendar
 * order, so none is cached or goes stale. The late, NSF and other fee amounts also serve the
 * CommonFees interface.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.valdatro.lsd.bklibrary.model.closed.loan.CalendarDateType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentEligibility implements CommonFees {

    /**
     * May be null; the date methods treat null as no entries and return an empty list instead of
     * failing.
     */
    @Expose
    @SerializedName("CalendarDates")
    List<CalendarDate> calendarDates;

    @Expose
    @SerializedName("CrossPaymentMessage")
    String crossPaymentMessage;

    @Expose
    @SerializedName("CrossPaymentScheduled")
    List<PaymentChange> crossPaymentScheduled;

    @Expose
    @SerializedName("CurrentBillDueDate")
    String currentBillDueDate;

    @Expose
    @SerializedName("Fees")
    List<Fee> fees;

    @Expose
    @SerializedName("LateFeeAmount")
    double lateFeeAmount;

    @Expose
    @SerializedName("MaxApplyPaymentCount")
    int maxApplyPaymentCount;

    @Expose
    @SerializedName("MaximumAdditionalEscrowAmount")
    double maximumAdditionalEscrowAmount;

    @Expose
    @SerializedName("MaximumAdditionalPrincipalAmount")
    double maximumAdditionalPrincipalAmount;

    @Expose
    @SerializedName("MaximumPaymentsPerTransactionCount")
    int maximumPaymentsPerTransactionCount;

    @Expose
    @SerializedName("MaximumTotalPaymentAmount")
    double maximumTotalPaymentAmount;

    @Expose
    @SerializedName("MinimumPaymentsPerTransactionCount")
    int minimumPaymentsPerTransactionCount;

    @Expose
    @SerializedName("NextBillDate")
    String nextBillDate;

    @Expose
    @SerializedName("NextPaymentDueDate")
    String nextPaymentDueDate;

    @Expose
    @SerializedName("NSFFeeAmount")
    double nsfFeeAmount;

    @Expose
    @SerializedName("NumberDelinquentPaymentsCount")
    int numberDelinquentPaymentsCount;

    @Expose
    @SerializedName("OtherFeeAmount")
    double otherFeeAmount;

    /**
     * A boxed Boolean, unlike the primitive flags, so it is null when the key is missing; unboxing
     * it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("PaymentAmtChangeScheduledIndicator")
    Boolean paymentAmtChangeScheduledIndicator;

    @Expose
    @SerializedName("PaymentBills")
    List<PaymentBill> paymentBills;

    @Expose
    @SerializedName("PaymentEligibilityMessages")
    List<String> paymentEligibilityMessages;

    @Expose
    @SerializedName("PaymentIndicators")
    PaymentIndicators paymentIndicators;

    @Expose
    @SerializedName("PaymentsMonthlyAmount")
    List<PaymentChange> paymentsMonthlyAmount;

    @Expose
    @SerializedName("PrincipalOnlyPaymentAllowedIndicator")
    Boolean principalOnlyPaymentAllowedIndicator;

    @Expose
    @SerializedName("TotalPaymentAmount")
    double totalPaymentAmount;

    /**
     * Gson creates the object through this empty constructor and then fills the fields from JSON.
     */
    public PaymentEligibility() {
    }

    /**
     * Builds a new list of date strings from calendar entries whose type is available, scheduled
     * or non-process day, in calendar order. For example, entries [d1 AVAILABLE_DAY, d2 null type,
     * d3 SCHEDULED_DAY, d4 any other type] give [d1, d3].
     */
    public List<String> getAllValidPaymentDates() {
        List<String> paymentDates = new ArrayList<>();
        if (getCalendarDates() != null) {
            for (CalendarDate calendarDate : getCalendarDates()) {
                // Needed because equals is called on the type itself; a null type would throw
                // instead of being skipped.
                if (calendarDate.getDateType() != null) {
                    if (calendarDate.getDateType().equals(CalendarDateType.AVAILABLE_DAY)
                            || calendarDate.getDateType().equals(CalendarDateType.SCHEDULED_DAY)
                            || calendarDate.getDateType().equals(CalendarDateType.NON_PROCESS_DAY)) {
                        paymentDates.add(calendarDate.getDate());
                    }
                }
            }
        }
        return paymentDates;
    }

    /**
     * Same walk as getAllValidPaymentDates but keeps only AVAILABLE_DAY entries; a null or empty
     * calendar gives an empty list, never null.
     */
    public List<String> getAvailablePaymentDates() {
        List<String> availablePaymentDates = new ArrayList<>();
        if (getCalendarDates() != null) {
            for (CalendarDate calendarDate : getCalendarDates()) {
                if (calendarDate.getDateType() != null) {
                    if (calendarDate.getDateType().equals(CalendarDateType.AVAILABLE_DAY)) {
                        availablePaymentDates.add(calendarDate.getDate());
                    }
                }
            }
        }
        return availablePaymentDates;
    }

    public List<CalendarDate> getCalendarDates() {
        return calendarDates;
    }

    public String getCrossPaymentMessage() {
        return crossPaymentMessage;
    }

    public List<PaymentChange> getCrossPaymentScheduled() {
        return crossPaymentScheduled;
    }

    public String getCurrentBillDueDate() {
        return currentBillDueDate;
    }

    /**
     * Returns the available dates that come strictly before the first one equal to dueDate. For
     * example, available [d1, d2, d3] with dueDate d2 gives [d1], and dueDate d1 gives an empty
     * list. A dueDate that is not among them, or is null, gives all three. Matching is exact
     * string equality, so dueDate must be in the same format as the calendar entries.
     */
    public List<String> getCurtailmentPaymentDates(String dueDate) {
        List<String> curtailmentPaymentDates = getAvailablePaymentDates();
        if (!curtailmentPaymentDates.isEmpty() && dueDate != null) {
            int index = curtailmentPaymentDates.indexOf(dueDate);
            if (index != -1) {
                // subList is a view over the list that getAvailablePaymentDates just built; that
                // list is new on each call, so no other object shares the view's backing list.
                curtailmentPaymentDates = curtailmentPaymentDates.subList(0, index);
            }
        }
        return curtailmentPaymentDates;
    }

    public List<Fee> getFees() {
        return fees;
    }

    /**
     * Implements CommonFees, as getNsfFeeAmount and getOtherFeeAmount also do, so code that takes
     * a CommonFees can read these three amounts.
     */
    @Override
    public double getLateFeeAmount() {
        return lateFeeAmount;
    }

    public int getMaxApplyPaymentCount() {
        return maxApplyPaymentCount;
    }

    public double getMaximumAdditionalEscrowAmount() {
        return maximumAdditionalEscrowAmount;
    }

    public double getMaximumAdditionalPrincipalAmount() {
        return maximumAdditionalPrincipalAmount;
    }

    public int getMaximumPaymentsPerTransactionCount() {
        return maximumPaymentsPerTransactionCount;
    }

    public double getMaximumTotalPaymentAmount() {
        return maximumTotalPaymentAmount;
    }

    public int getMinimumPaymentsPerTransactionCount() {
        return minimumPaymentsPerTransactionCount;
    }

    public String getNextBillDate() {
        return nextBillDate;
    }

    public String getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    @Override
    public double getNsfFeeAmount() {
        return nsfFeeAmount;
    }

    public int getNumberDelinquentPaymentsCount() {
        return numberDelinquentPaymentsCount;
    }

    @Override
    public double getOtherFeeAmount() {
        return otherFeeAmount;
    }

    /**
     * Null when the key was absent from the JSON; see the field.
     */
    public Boolean getPaymentAmtChangeScheduledIndicator() {
        return paymentAmtChangeScheduledIndicator;
    }

    public List<PaymentBill> getPaymentBills() {
        return paymentBills;
    }

    public List<String> getPaymentEligibilityMessages() {
        return paymentEligibilityMessages;
    }

    public PaymentIndicators getPaymentIndicators() {
        return paymentIndicators;
    }

    public List<PaymentChange> getPaymentsMonthlyAmount() {
        return paymentsMonthlyAmount;
    }

    /**
     * Also boxed, so it can be null just like getPaymentAmtChangeScheduledIndicator.
     */
    public Boolean getPrincipalOnlyPaymentAllowedIndicator() {
        return principalOnlyPaymentAllowedIndicator;
    }

    public double getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    /**
     * Sets sixteen of the twenty-four fields. Eight stay null or zero: crossPaymentMessage,
     * crossPaymentScheduled, currentBillDueDate, maxApplyPaymentCount,
     * maximumAdditionalEscrowAmount, paymentAmtChangeScheduledIndicator, paymentsMonthlyAmount and
     * principalOnlyPaymentAllowedIndicator. Lists are stored as passed.
     */
    public PaymentEligibility(PaymentIndicators paymentIndicators, int numberDelinquentPaymentsCount, double totalPaymentAmount, double lateFeeAmount, double nsfFeeAmount, double otherFeeAmount, double maximumAdditionalPrincipalAmount, double maximumTotalPaymentAmount, int minimumPaymentsPerTransactionCount, int maximumPaymentsPerTransactionCount, String nextPaymentDueDate, List<Fee> fees, List<CalendarDate> calendarDates, List<String> paymentEligibilityMessages, List<PaymentBill> paymentBills, String nextBillDate) {
        this.paymentIndicators = paymentIndicators;
        this.numberDelinquentPaymentsCount = numberDelinquentPaymentsCount;
        this.totalPaymentAmount = totalPaymentAmount;
        this.lateFeeAmount = lateFeeAmount;
        this.nsfFeeAmount = nsfFeeAmount;
        this.otherFeeAmount = otherFeeAmount;
        this.maximumAdditionalPrincipalAmount = maximumAdditionalPrincipalAmount;
        this.maximumTotalPaymentAmount = maximumTotalPaymentAmount;
        this.minimumPaymentsPerTransactionCount = minimumPaymentsPerTransactionCount;
        this.maximumPaymentsPerTransactionCount = maximumPaymentsPerTransactionCount;
        this.nextPaymentDueDate = nextPaymentDueDate;
        this.fees = fees;
        this.calendarDates = calendarDates;
        this.paymentEligibilityMessages = paymentEligibilityMessages;
        this.paymentBills = paymentBills;
        this.nextBillDate = nextBillDate;
    }
}
