package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Has only getters. With no constructor arguments or setters here, fields stay false, 0 or null
 * unless something outside this class assigns them.
 */
public class PaymentFeeEligibility {

    @a_2
    @c_2("AdvancePaymentRestrictionIndicator")
    boolean advancePaymentRestrictionIndicator;

    @a_2
    @c_2("DelinquentFeeAmount")
    double delinquentFeeAmount;

    @a_2
    @c_2("DelinquentFeeIndicator")
    boolean delinquentFeeIndicator;

    @a_2
    @c_2("DraftFeeAmount")
    double draftFeeAmount;

    @a_2
    @c_2("DraftFeeIndicator")
    boolean draftFeeIndicator;

    @a_2
    @c_2("MinimumPaymentsPerTransactionCount")
    int minimumPaymentsPerTransactionCount;

    @a_2
    @c_2("PaymentEligibilityMessages")
    List<String> paymentEligibilityMessages;

    public double getDelinquentFeeAmount() {
        return delinquentFeeAmount;
    }

    public double getDraftFeeAmount() {
        return draftFeeAmount;
    }

    public int getMinimumPaymentsPerTransactionCount() {
        return minimumPaymentsPerTransactionCount;
    }

    /**
     * May return null, since no empty-list default is applied.
     */
    public List<String> getPaymentEligibilityMessages() {
        return paymentEligibilityMessages;
    }

    public boolean isAdvancePaymentRestrictionIndicator() {
        return advancePaymentRestrictionIndicator;
    }

    public boolean isDelinquentFeeIndicator() {
        return delinquentFeeIndicator;
    }

    public boolean isDraftFeeIndicator() {
        return draftFeeIndicator;
    }
}
