/*
 * Pairs a text description of an income band with its percentage. The percentage is stored as the
 * JSON string and converted to a double only when read, through
 * GeneralUtils.parseDoubleOrNegative.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.demographics;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Represent demographic household income range data.
 */
public class HouseholdIncomeRange {
    @Expose
    @SerializedName("HouseholdIncomeRangeDescription")
    String householdIncomeRangeDescription;

    @Expose
    @SerializedName("HouseholdIncomeRangePercentValue")
    String householdIncomeRangePercent;

    public String getHouseholdIncomeRangeDescription() {
        return householdIncomeRangeDescription;
    }

    public double getHouseholdIncomeRangePercent() {
            return GeneralUtils.parseDoubleOrNegative(householdIncomeRangePercent);
    }

    public void setHouseholdIncomeRangeDescription(String householdIncomeRangeDescription) {
        this.householdIncomeRangeDescription = householdIncomeRangeDescription;
    }

    public void setHouseholdIncomeRangePercent(double householdIncomeRangePercent) {
        // Replaces the received text with String.valueOf output, so 7 becomes "7.0" in any later
        // serialization.
        this.householdIncomeRangePercent = String.valueOf(householdIncomeRangePercent);
    }
}
