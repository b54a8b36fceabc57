/*
 * Passes a value through unchanged after a Boolean cast; null passes as null and any non-Boolean
 * throws ClassCastException.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import androidx.arch.core.util.Function;

public final class CancelVisibilityMapper implements Function {
    public static final CancelVisibilityMapper INSTANCE = new CancelVisibilityMapper();

    private CancelVisibilityMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return (Boolean) value;
    }
}
