/*
 * Returns its input unchanged after casting it to Boolean and passing it to
 * PaymentMethodViewModel.identity; the private constructor makes INSTANCE the only instance.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import androidx.arch.core.util.Function;

/**
 * Mapping function that passes a Boolean value through unchanged.
 */
public final class BooleanPassthroughMapper implements Function {

    public static final BooleanPassthroughMapper INSTANCE = new BooleanPassthroughMapper();

    private BooleanPassthroughMapper() {
    }

    @Override
    public final Object apply(Object value) {
        Boolean b = (Boolean) value;
        PaymentMethodViewModel.identity(b);
        return b;
    }
}
