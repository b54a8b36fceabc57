/*
 * Wraps one PaymentActivity and hands PaymentViewHolder the strings it shows. Breakdown amounts
 * pass through LoanFormatUtils.formatCurrencyFromString, the total amount, date and type text come
 * straight from the payment, and the late message is built here.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PaymentDisplayModel extends androidx.databinding.BaseObservable {

    private final PaymentActivity paymentActivity;

    PaymentDisplayModel(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    /**
     * Empty while the payment is within its grace period; otherwise a plural form is picked by the
     * late-day count and the count is formatted into it, so 12 late days use the form chosen for
     * 12 with 12 filled in.
     */
    String getLateMessage() {
        String s = "";
        if (!paymentActivity.isWithinGracePeriod()) {
            int lateDays = paymentActivity.getLatePaymentDaysCount();
            String units = ResourceAccessor.getQuantityString(BklibStrings.bklib_loan_payment_detail_late,
                    lateDays);
            s = String.format(units, lateDays);
        }

        return s;
    }

    String getEscrowAmount() {
        return LoanFormatUtils.formatCurrencyFromString(paymentActivity.getEscrowMonthlyPaymentAmount());
    }

    String getFeesAmount() {
        return LoanFormatUtils.formatCurrencyFromString(paymentActivity.getFeeSummaryTotalFeesAmount());
    }

    String getInterestAmount() {
        return LoanFormatUtils.formatCurrencyFromString(paymentActivity.getInterestPaymentAmount());
    }

    public String getFormattedAmount() {
        return paymentActivity.getFormattedPaymentAmount();
    }

    public String getPaymentDate() {
        return paymentActivity.getPaymentDate();
    }

    String getEventTypeText() {
        return paymentActivity.getMonetaryEventTypeText();
    }

    String getPrincipalAmount() {
        return LoanFormatUtils.formatCurrencyFromString(paymentActivity.getPrincipalPaymentAmount());
    }

    boolean isOnTime() {
        return paymentActivity.isOnTime();
    }

    boolean isScheduled() {
        return paymentActivity.isScheduledPayment();
    }
}
