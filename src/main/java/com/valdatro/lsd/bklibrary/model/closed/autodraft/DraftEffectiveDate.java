/*
 * Holds one effective date string with two flags read from JSON, and exposes them through getters
 * only.
 */
package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.annotations.SerializedName;

public class DraftEffectiveDate {

    @SerializedName("EffectiveDate")
    private String effectiveDate;

    @SerializedName("DraftEffectiveDateMessageIndicator")
    private boolean draftEffectiveDateMessageIndicator;

    @SerializedName("LimitedDelayDaysIndicator")
    private boolean limitedDelayDaysIndicator;

    /**
     * Arguments are stored in the order given with no checks; the two booleans share a type, so
     * swapping them compiles without error. Gson fills these fields directly when reading JSON
     * rather than through this constructor.
     */
    public DraftEffectiveDate(
            String effectiveDate,
            boolean draftEffectiveDateMessageIndicator,
            boolean limitedDelayDaysIndicator) {

        this.effectiveDate = effectiveDate;
        this.draftEffectiveDateMessageIndicator = draftEffectiveDateMessageIndicator;
        this.limitedDelayDaysIndicator = limitedDelayDaysIndicator;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public boolean isDraftEffectiveDateMessageIndicator() {
        return draftEffectiveDateMessageIndicator;
    }

    public boolean isLimitedDelayDaysIndicator() {
        return limitedDelayDaysIndicator;
    }
}
