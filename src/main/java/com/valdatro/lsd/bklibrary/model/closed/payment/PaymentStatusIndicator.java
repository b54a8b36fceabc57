package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Three constants in a fixed order. Reordering them changes their ordinal() values.
 */
public enum PaymentStatusIndicator {
    @a_2
    @c_2("ByDueDate")
    BY_DUE_DATE,

    @a_2
    @c_2("WithinGraceDays")
    WITHIN_GRACE_DAYS,

    @a_2
    @c_2("AfterExpiredGraceDays")
    AFTER_EXPIRED_GRACE_DAYS
}
