package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains data for a single loan payment activity entry.
 * <p/>
 */
public class LoanPayment implements PaymentActivity {
    /**
     * Amounts are kept as the strings received and only formatted for display; this class does no
     * arithmetic on them.
     */
    @Expose
    @SerializedName("EscrowBalanceAmount")
    private String escrowBalanceAmount;

    @Expose
    @SerializedName("EscrowMonthlyPaymentAmount")
    private String escrowMonthlyPaymentAmount;

    @Expose
    @SerializedName("FeeSummaryTotalFeesAmount")
    private String feeSummaryTotalFeesAmount;

    @Expose
    @SerializedName("GraceDaysPaidDescription")
    private GraceDaysPaidDescription graceDaysPaidDescription;

    @Expose
    @SerializedName("InterestPaymentAmount")
    private String interestPaymentAmount;

    /**
     * A primitive, so a response without this key reads as 0 days late.
     */
    @Expose
    @SerializedName("LatePaymentDaysCount")
    private int latePaymentDaysCount;

    @Expose
    @SerializedName("MonetaryEventAppliedDate")
    private String monetaryEventAppliedDate;

    @Expose
    @SerializedName("MonetaryEventPaymentIdentifier")
    private String monetaryEventPaymentIdentifier;

    @Expose
    @SerializedName("MonetaryEventTotalPaymentAmount")
    private String monetaryEventTotalPaymentAmount;

    @Expose
    @SerializedName("MonetaryEventType")
    private MonetaryEventType monetaryEventType;

    @Expose
    @SerializedName("MonetaryEventTypeText")
    private String monetaryEventTypeText;

    @Expose
    @SerializedName("MonetaryEventUPBAmount")
    private String monetaryEventUPBAmount;

    @Expose
    @SerializedName("PrincipalPaymentAmount")
    private String principalPaymentAmount;

    /**
     * Defaults to true because Gson uses the implicit no-argument constructor, so this initializer
     * runs and a response without the key reads as on time. isOnTime does not consult this flag.
     */
    @Expose
    @SerializedName("OnTimePaymentIndicator")
    private boolean onTimePaymentIndicator = true;

    /**
     * Accessor for escrowBalanceAmount.
     *
     * @return the escrow balance amount
     */
    public String getEscrowBalanceAmount() {
        return escrowBalanceAmount;
    }

    /**
     * Accessor for escrowMonthlyPaymentAmount.
     *
     * @return the escrow monthly payment amount
     */
    @Override
    public String getEscrowMonthlyPaymentAmount() {
        return escrowMonthlyPaymentAmount;
    }

    /**
     * Accessor for feeSummaryTotalFeesAmount.
     *
     * @return the fee summary total fees amount
     */
    @Override
    public String getFeeSummaryTotalFeesAmount() {
        return feeSummaryTotalFeesAmount;
    }

    /**
     * The formatted payment amount depending on the payment type.
     *
     * @return the formatted payment amount depending on the payment type
     */
    @Override
    public String getFormattedPaymentAmount() {
        // Advances show only the principal portion. Every other type, including a null type, shows
        // the total amount. The raw string goes to the formatter unparsed.
        if (isAdvancesPaymentType()) {
            return LoanFormatUtils.formatCurrencyFromString(principalPaymentAmount);

        } else {
            return LoanFormatUtils.formatCurrencyFromString(getMonetaryEventTotalPaymentAmount());
        }
    }

    /**
     * Accessor for interestPaymentAmount.
     *
     * @return the interest payment amount
     */
    @Override
    public String getInterestPaymentAmount() {
        return interestPaymentAmount;
    }

    /**
     * Accessor for latePaymentDaysCount.
     *
     * @return the number of days payment is late
     */
    @Override
    public int getLatePaymentDaysCount() {
        return latePaymentDaysCount;
    }

    /**
     * Accessor for monetaryEventAppliedDate.
     *
     * @return the monetary event applied date
     */
    public String getMonetaryEventAppliedDate() {
        return monetaryEventAppliedDate;
    }

    /**
     * Accessor for monetaryEventPaymentIdentifier.
     *
     * @return the monetary event payment identifier
     */
    public String getMonetaryEventPaymentIdentifier() {
        return monetaryEventPaymentIdentifier;
    }

    /**
     * Accessor for monetaryEventTotalPaymentAmount.
     *
     * @return the monetary event total payment amount
     */
    public String getMonetaryEventTotalPaymentAmount() {
        return monetaryEventTotalPaymentAmount;
    }

    /**
     * Accessor for monetaryEventType.
     *
     * @return the monetary event type
     */
    @Override
    public MonetaryEventType getMonetaryEventType() {
        return monetaryEventType;
    }

    /**
     * Accessor for monetaryEventTypeText.
     *
     * @return the monetary event type text
     */
    @Override
    public String getMonetaryEventTypeText() {
        return monetaryEventTypeText;
    }

    /**
     * Accessor for monetaryEventUPBAmount.
     *
     * @return the monetary event UPB amount
     */
    public String getMonetaryEventUPBAmount() {
        return monetaryEventUPBAmount;
    }

    /**
     * Accessor for PaymentDate
     *
     * @return the formatted payment date with month shortnames
     */
    @Override
    public String getPaymentDate() {
        // The applied date is reformatted on every call; the stored field keeps the format it was
        // received in.
        return LoanFormatUtils.formatDateShortMonth(getMonetaryEventAppliedDate());
    }

    /**
     * Accessor for principal payment amount.
     *
     * @return The principal amount of the payment
     */
    @Override
    public String getPrincipalPaymentAmount() {
        return principalPaymentAmount;
    }

    /**
     * Shortcut to check if the payment is advances.
     *
     * @return true if the payment type is advances, false otherwise
     */
    @Override
    public boolean isAdvancesPaymentType() {
        // The null check makes a missing or unknown type simply not match instead of throwing. The
        // other type checks below follow the same rule.
        return monetaryEventType != null && monetaryEventType.equals(MonetaryEventType.ADVANCES);
    }

    /**
     * Shortcut to check if the payment is for escrow.
     *
     * @return true if the payment is for escrow, false otherwise
     */
    @Override
    public boolean isEscrowPaymentType() {
        return monetaryEventType != null && monetaryEventType.equals(MonetaryEventType.ESCROW);
    }

    /**
     * Shortcut to check if the payment is a mortgage payment.
     *
     * @return true if the payment is a mortgage payment, false otherwise
     */
    @Override
    public boolean isMortgagePaymentType() {
        return monetaryEventType != null && monetaryEventType.equals(MonetaryEventType.PAYMENT);
    }

    /**
     * Convenience accessor to check if a payment was on time. Payments that are not mortgage
     * payments always count as on time.
     *
     * @return true if the payment is not a mortgage payment or was made within the grace period,
     * false otherwise
     */
    @Override
    public boolean isOnTime() {
        // Only mortgage payments can be late, so escrow, advances, other and null types always
        // return true. For example, a PAYMENT entry marked AFTER_EXPIRED_GRACE_DAYS returns false,
        // while an ESCROW entry with the same mark returns true.
        return !isMortgagePaymentType() || isWithinGracePeriod();
    }

    /**
     * Accessor for onTimePaymentIndicator.
     *
     * @return True if the payment was made on time, otherwise false
     */
    public boolean isOnTimePaymentIndicator() {
        return onTimePaymentIndicator;
    }

    /**
     * Shortcut to check if the payment is for other.
     *
     * @return true if the payment is for other, false otherwise
     */
    @Override
    public boolean isOtherPaymentType() {
        return monetaryEventType != null && monetaryEventType.equals(MonetaryEventType.OTHER);
    }

    /**
     * Shortcut to check if the monetary event type is a payment.
     *
     * @return true if the monetary event type is a payment, false otherwise
     */
    @Override
    public boolean isPayment() {
        // Compares by reference, so a null type gives false.
        return monetaryEventType == MonetaryEventType.PAYMENT;
    }

    /**
     * Shortcut to see if the payment was made within the grace days.
     *
     * @return false if the payment was made after the grace days expired, true otherwise
     */
    @Override
    public boolean isWithinGracePeriod() {
        // A missing description counts as within the grace period; only AFTER_EXPIRED_GRACE_DAYS
        // makes this false.
        return graceDaysPaidDescription == null
                || !graceDaysPaidDescription.equals(GraceDaysPaidDescription.AFTER_EXPIRED_GRACE_DAYS);
    }

    /**
     * In the case of payment activities the model does not contain an account number
     *
     * @return null
     */
    @Override
    public String getAccountIdentifier() {
        // Always null for loan payment entries, so callers reading an account from a
        // PaymentActivity must handle null.
        return null;
    }

    /**
     * In the case of payment activities the model does not contain an indication
     *
     * @return false
     */
    @Override
    public boolean isScheduledPayment() {
        // Always false for loan payment entries.
        return false;
    }

}
