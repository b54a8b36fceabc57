package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.u.c_2;

import java.util.List;

/**
 * newSchedule has no setter or initializer, so getNewSchedule returns null unless the field is
 * filled reflectively.
 */
public class AmortizationResult {

    //region GETTERS & SETTERS

    public List<AmortizationEntry> getNewSchedule() {
        return newSchedule;
    }
    //endregion

    //region FIELDS

    @c_2("NewSchedule")
    private List<AmortizationEntry> newSchedule;

    //endregion
}
