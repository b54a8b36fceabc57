/*
 * Stateless raw Function, used through the single shared INSTANCE.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.arch.core.util.Function;

// Passes the string to SectionTitleCard.logTitle and returns it unchanged.
public final class StringPassthroughFunction implements Function {
    public static final StringPassthroughFunction INSTANCE = new StringPassthroughFunction();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private StringPassthroughFunction() {}

    @Override
    public final Object apply(Object value) {
        // Non-String values fail the cast with ClassCastException, while null passes through.
        String title = (String) value;
        SectionTitleCard.logTitle(title);
        return title;
    }
}
