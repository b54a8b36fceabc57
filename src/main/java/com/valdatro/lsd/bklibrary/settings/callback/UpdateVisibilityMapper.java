/*
 * Returns its input unchanged after casting to Boolean; null stays null and a non-Boolean value
 * throws ClassCastException.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import androidx.arch.core.util.Function;

public final class UpdateVisibilityMapper implements Function {
    public static final UpdateVisibilityMapper INSTANCE = new UpdateVisibilityMapper();

    private UpdateVisibilityMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return (Boolean) value;
    }
}
