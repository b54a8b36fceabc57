/*
 * A singleton androidx Function that casts its input to Boolean and returns it unchanged; a
 * non-Boolean input throws ClassCastException.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paymonthly;

import androidx.arch.core.util.Function;

public final class BooleanIdentityMapper implements Function {

    public static final BooleanIdentityMapper INSTANCE = new BooleanIdentityMapper();

    private BooleanIdentityMapper() {}

    @Override
    public final Object apply(Object input) {
        Boolean value = (Boolean) input;
        return value;
    }
}
