package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType;

/**
 * Common accessors for payment activity entries, such as loan payments and scheduled payments.
 * <p/>
 */
public interface PaymentActivity {
    /**
     * Accessor for escrowMonthlyPaymentAmount.
     *
     * @return the escrow monthly payment amount
     */
    String getEscrowMonthlyPaymentAmount();

    /**
     * Accessor for feeSummaryTotalFeesAmount.
     *
     * @return the fee summary total fees amount
     */
    String getFeeSummaryTotalFeesAmount();

    /**
     * The formatted payment amount depending on the payment type.
     *
     * @return the formatted payment amount depending on the payment type
     */
    String getFormattedPaymentAmount();

    /**
     * Accessor for interestPaymentAmount.
     *
     * @return the interest payment amount
     */
    String getInterestPaymentAmount();

    /**
     * Accessor for latePaymentDaysCount.
     *
     * @return the number of days payment is late
     */
    int getLatePaymentDaysCount();

    /**
     * Accessor for monetaryEventType.
     *
     * @return the monetary event type
     */
    MonetaryEventType getMonetaryEventType();

    /**
     * Accessor for monetaryEventTypeText.
     *
     * @return the monetary event type text
     */
    String getMonetaryEventTypeText();

    /**
     * Accessor for PaymentDate
     *
     * @return the formatted payment date
     */
    String getPaymentDate();

    /**
     * Accessor for principal payment amount.
     *
     * @return The principal amount of the payment
     */
    String getPrincipalPaymentAmount();

    /**
     * Shortcut to check if the payment is advances.
     *
     * @return true if the payment type is advances, false otherwise
     */
    boolean isAdvancesPaymentType();

    /**
     * Shortcut to check if the payment is for escrow.
     *
     * @return true if the payment is for escrow, false otherwise
     */
    boolean isEscrowPaymentType();

    /**
     * Shortcut to check if the payment is a mortgage payment.
     *
     * @return true if the payment is a mortgage payment, false otherwise
     */
    boolean isMortgagePaymentType();

    /**
     * Convenience accessor to check if a payment was on time.
     *
     * @return true if the payment was on time, false otherwise
     */
    boolean isOnTime();

    /**
     * Shortcut to check if the payment is for other.
     *
     * @return true if the payment is for other, false otherwise
     */
    boolean isOtherPaymentType();

    /**
     * Shortcut to check if the payment is for payment.
     *
     * @return true if the payment is for payment, false otherwise
     */
    boolean isPayment();

    /**
     * Shortcut to see if the payment was made within the grace period.
     *
     * @return true if the payment was made within the grace period, false otherwise
     */
    boolean isWithinGracePeriod();

    /**
     * Accessor for accountIdentifier
     */
    String getAccountIdentifier();

    /**
     * Whether this activity is a scheduled payment.
     */
    boolean isScheduledPayment();
}
