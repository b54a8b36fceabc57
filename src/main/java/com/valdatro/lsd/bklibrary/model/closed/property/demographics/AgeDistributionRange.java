/*
 * Pairs a text description of an age band with its percentage. The percentage is kept as the JSON
 * string and parsed to a double on each read through GeneralUtils.parseDoubleOrNegative.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.demographics;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Represent demographic age distribution range data.
 */
public class AgeDistributionRange {
    @Expose
    @SerializedName("AgeDistributionRangeDescription")
    String ageDistributionRangeDescription;

    @Expose
    @SerializedName("AgeDistributionRangePercentValue")
    String ageDistributionRangePercent;

    public String getAgeDistributionRangeDescription() {
        return ageDistributionRangeDescription;
    }

    public double getAgeDistributionRangePercent() {
            return GeneralUtils.parseDoubleOrNegative(ageDistributionRangePercent);
    }

    public void setAgeDistributionRangeDescription(String ageDistributionRangeDescription) {
        this.ageDistributionRangeDescription = ageDistributionRangeDescription;
    }

    public void setAgeDistributionRangePercent(double ageDistributionRangePercent) {
        // String.valueOf(double) gives the same text as Double.toString, so 12.5 is stored as
        // "12.5" and 12 as "12.0".
        this.ageDistributionRangePercent = String.valueOf(ageDistributionRangePercent);
    }
}
