/*
 * Gathers the demographic figures of one response: two nested lists of AgeDistributionRange and
 * HouseholdIncomeRange entries, descriptive comparison texts, and numeric values such as household
 * size, growth rates, median age and median income. Each numeric value is held as its JSON string
 * and parsed to a double in its getter via GeneralUtils.parseDoubleOrNegative. The matching setter
 * stores String.valueOf of the given double, so reading and writing both go through text. Gson
 * fills the fields by the keys in @SerializedName, and the two lists are handed out as the same
 * objects the class holds.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.demographics;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * Represent demographic data from lsd demographic response.
 */
public class Demographics {
    /**
     * Gson matches this key exactly as spelled, so the list is filled only from a JSON member
     * named "AgeDistibutionRanges"; any other spelling leaves the field null.
     */
    @Expose
    @SerializedName("AgeDistibutionRanges")
    List<AgeDistributionRange> ageDistributionRanges;

    /**
     * Gson reads either a JSON number or a string under this key into the text field and writes it
     * back unchanged unless setAverageHouseholdSize replaces it.
     */
    @Expose
    @SerializedName("AverageHouseholdSizeValue")
    String averageHouseholdSize;

    @Expose
    @SerializedName("CompareFamilyGrowthRateDescription")
    String compareFamilyGrowthRateDescription;

    @Expose
    @SerializedName("CompareHouseholdSizeDescription")
    String compareHouseholdSizeDescription;

    @Expose
    @SerializedName("CompareMedianAgeDescription")
    String compareMedianAgeDescription;

    @Expose
    @SerializedName("CompareNationalGrowthRatePercentValue")
    String compareNationalGrowthRatePercentValue;

    @Expose
    @SerializedName("CompareNationalToZipIncomePercentValue")
    String compareNationalToZipIncomePercentValue;

    @Expose
    @SerializedName("FamilyGrowthRatePercentValue")
    String familyGrowthRatePercentValue;

    @Expose
    @SerializedName("HouseholdGrowthRatePercentValue")
    String householdGrowthRatePercentValue;

    @Expose
    @SerializedName("HouseholdIncomeRanges")
    List<HouseholdIncomeRange> householdIncomeRanges;

    @Expose
    @SerializedName("MedianAgeValue")
    String medianAge;

    @Expose
    @SerializedName("MedianHouseholdIncomeValue")
    String medianHouseholdIncome;

    @Expose
    @SerializedName("NationalAverageHouseholdSizeValue")
    String nationalAverageHouseholdSize;

    @Expose
    @SerializedName("NationalFamilyGrowthRatePercentValue")
    String nationalFamilyGrowthRatePercentValue;

    /**
     * Returns the held list directly. It is null when the response had no matching key, so callers
     * iterating it should check first.
     */
    public List<AgeDistributionRange> getAgeDistributionRanges() {
        return ageDistributionRanges;
    }

    public double getAverageHouseholdSize() {
            // Parsed from the stored text on each call, so the result follows any later setter
            // call or re-deserialization without caching.
            return GeneralUtils.parseDoubleOrNegative(averageHouseholdSize);
    }

    public String getCompareFamilyGrowthRateDescription() {
        return compareFamilyGrowthRateDescription;
    }

    public String getCompareHouseholdSizeDescription() {
        return compareHouseholdSizeDescription;
    }

    public String getCompareMedianAgeDescription() {
        return compareMedianAgeDescription;
    }

    public double getCompareNationalGrowthRatePercentValue() {
            return GeneralUtils.parseDoubleOrNegative(compareNationalGrowthRatePercentValue);
    }

    public double getCompareNationalToZipIncomePercentValue() {
            return GeneralUtils.parseDoubleOrNegative(compareNationalToZipIncomePercentValue);
    }

    public double getFamilyGrowthRatePercentValue() {
            return GeneralUtils.parseDoubleOrNegative(familyGrowthRatePercentValue);
    }

    public double getHouseholdGrowthRatePercentValue() {
            return GeneralUtils.parseDoubleOrNegative(householdGrowthRatePercentValue);
    }

    /**
     * Same direct return as getAgeDistributionRanges: edits to the returned list change this
     * object, and a missing key yields null.
     */
    public List<HouseholdIncomeRange> getHouseholdIncomeRanges() {
        return householdIncomeRanges;
    }

    public double getMedianAge() {
            return GeneralUtils.parseDoubleOrNegative(medianAge);
    }

    public double getMedianHouseholdIncome() {
            return GeneralUtils.parseDoubleOrNegative(medianHouseholdIncome);
    }

    public double getNationalAverageHouseholdSize() {
            return GeneralUtils.parseDoubleOrNegative(nationalAverageHouseholdSize);
    }

    public double getNationalFamilyGrowthRatePercentValue() {
            return GeneralUtils.parseDoubleOrNegative(nationalFamilyGrowthRatePercentValue);
    }

    public void setAgeDistributionRanges(List<AgeDistributionRange> ageDistributionRanges) {
        this.ageDistributionRanges = ageDistributionRanges;
    }

    public void setAverageHouseholdSize(double averageHouseholdSize) {
        // String.valueOf stores 2.5 as "2.5" and 3 as "3.0", so after this call a whole number
        // serializes with a trailing ".0".
        this.averageHouseholdSize = String.valueOf(averageHouseholdSize);
    }

    public void setCompareFamilyGrowthRateDescription(String compareFamilyGrowthRateDescription) {
        this.compareFamilyGrowthRateDescription = compareFamilyGrowthRateDescription;
    }

    public void setCompareHouseholdSizeDescription(String compareHouseholdSizeDescription) {
        this.compareHouseholdSizeDescription = compareHouseholdSizeDescription;
    }

    public void setCompareMedianAgeDescription(String compareMedianAgeDescription) {
        this.compareMedianAgeDescription = compareMedianAgeDescription;
    }
    /**
     * Each percent setter here follows the same pattern: the double becomes text and replaces
     * whatever string Gson had read.
     */
    public void setCompareNationalGrowthRatePercentValue(double compareNationalGrowthRatePercentValue) {
        this.compareNationalGrowthRatePercentValue = String.valueOf(compareNationalGrowthRatePercentValue);
    }
    public void setCompareNationalToZipIncomePercentValue(double compareNationalToZipIncomePercentValue) {
        this.compareNationalToZipIncomePercentValue = String.valueOf(compareNationalToZipIncomePercentValue);
    }
    public void setFamilyGrowthRatePercentValue(double familyGrowthRatePercentValue) {
        this.familyGrowthRatePercentValue = String.valueOf(familyGrowthRatePercentValue);
    }
    public void setHouseholdGrowthRatePercentValue(double householdGrowthRatePercentValue) {
        this.householdGrowthRatePercentValue = String.valueOf(householdGrowthRatePercentValue);
    }
    public void setHouseholdIncomeRanges(List<HouseholdIncomeRange> householdIncomeRanges) {
        this.householdIncomeRanges = householdIncomeRanges;
    }
    public void setMedianAge(double medianAge) {
        this.medianAge = String.valueOf(medianAge);
    }
    public void setMedianHouseholdIncome(double medianHouseholdIncome) {
        // String.valueOf(double) uses Double.toString, so an income of ten million or more is
        // stored in exponent form; for example, 12000000 becomes "1.2E7".
        this.medianHouseholdIncome = String.valueOf(medianHouseholdIncome);
    }
    public void setNationalAverageHouseholdSize(double nationalAverageHouseholdSize) {
        this.nationalAverageHouseholdSize = String.valueOf(nationalAverageHouseholdSize);
    }
    public void setNationalFamilyGrowthRatePercentValue(double nationalFamilyGrowthRatePercentValue) {
        this.nationalFamilyGrowthRatePercentValue = String.valueOf(nationalFamilyGrowthRatePercentValue);
    }
}
