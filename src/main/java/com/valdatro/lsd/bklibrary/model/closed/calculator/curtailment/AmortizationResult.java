/*
 * Receives the amortization schedule response as a list of AmortizationEntry rows read from the
 * NewSchedule key.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmortizationResult {

    //region GETTERS & SETTERS

    public List<AmortizationEntry> getNewSchedule() {
        return newSchedule;
    }
    //endregion

    //region FIELDS

    @SerializedName("NewSchedule")
    private List<AmortizationEntry> newSchedule;

    //endregion
}
