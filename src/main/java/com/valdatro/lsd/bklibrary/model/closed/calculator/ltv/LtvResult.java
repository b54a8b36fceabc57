package com.valdatro.lsd.bklibrary.model.closed.calculator.ltv;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * No setter exists, so additionalMonthlyAmount stays 0.0 unless filled reflectively.
 */
public class LtvResult {

    //region GETTERS & SETTERS

    public double getAdditionalMonthlyAmount() {
        return additionalMonthlyAmount;
    }
    //endregion

    //region FIELDS

    @a_2
    @c_2("AdditionalMthlyAmount")
    private double additionalMonthlyAmount;
//endregion
}
