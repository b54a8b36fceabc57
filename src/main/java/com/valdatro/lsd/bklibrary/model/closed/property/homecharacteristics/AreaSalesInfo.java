package com.valdatro.lsd.bklibrary.model.closed.property.homecharacteristics;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents the aggregate information of recently sold homes near the requested property.
 *
 */
public class AreaSalesInfo {
	/**
	* Get the high price of this group of recently sold homes.
	*
	* @return The maximum sales price amount for the group.
	*/
    public double getAreaSalesPriceRangeMaxAmount() {
        // Read directly from the JSON number. When the key is absent Gson leaves the field at 0.0,
        // so a missing price range reads as zero rather than as unknown.
        return areaSalesPriceRangeMaxAmount;
    }

    /**
     * Get the low price of this group of recently sold homes.
     * @return The minimum sales price amount for the group.
     */
    public double getAreaSalesPriceRangeMinAmount() {
        return areaSalesPriceRangeMinAmount;
    }

    /**
     * Get the average price of this group of recently sold homes.
     * @return The average sales price for the group.
     */
    public double getAverageAreaSalesValue() {
        // Most figures are kept as the string the JSON carries and are parsed on every read by
        // GeneralUtils.parseDoubleOrNegative. How an unparseable or missing value comes out is
        // decided there, not during deserialization.
        return GeneralUtils.parseDoubleOrNegative(averageAreaSalesValue);
    }

    /**
     * Get the average lot size of this group of recently sold homes.
     * @return The average lot size for the group.
     */
    public double getAverageLotSizeInAcresValue() {
        return GeneralUtils.parseDoubleOrNegative(averageLotSizeInAcresValue);
    }

    /**The maximum year built of this group of recently sold homes.*/
    public String getMaxRangeYearBuilt() {
        // Year values stay strings and are returned unparsed; callers comparing years must convert
        // them themselves.
        return maxRangeYearBuilt;
    }

    /**The median number of bathrooms of this group of recently sold homes.*/
    public double getMedianBathroomValue() {
        return GeneralUtils.parseDoubleOrNegative(medianBathroomValue);
    }

    /**The median number of bedrooms of this group of recently sold homes.*/
    public double getMedianBedroomValue() {
        return GeneralUtils.parseDoubleOrNegative(medianBedroomValue);
    }

    /**The median value of this group of recently sold homes.*/
    public double getMedianHomeValue() {
        return GeneralUtils.parseDoubleOrNegative(medianHomeValue);
    }

    /**The median living area in square feet of this group of recently sold homes.*/
    public double getMedianLivingAreaSquareFeet() {
        return GeneralUtils.parseDoubleOrNegative(medianLivingAreaSquareFeet);
    }

    /**The median price per square foot of this group of recently sold homes.*/
    public double getMedianPricePerSquareFoot() {
        return GeneralUtils.parseDoubleOrNegative(medianPricePerSquareFoot);
    }

    /**The median year built of this group of recently sold homes.*/
    public String getMedianYearBuilt() {
        return medianYearBuilt;
    }

    /**The minimum year built of this group of recently sold homes.*/
    public String getMinRangeYearBuilt() {
        return minRangeYearBuilt;
    }

    /**The percentage comparing the value of this property with the area sales.*/
    public double getPropertyAreaSalesComparePercent() {
        return GeneralUtils.parseDoubleOrNegative(propertyAreaSalesComparePercent);
    }

    /**The description of the value of this property in comparison to the area sales.*/
    public String getPropertyValueAreaSalesCompareDescription() {
        return propertyValueAreaSalesCompareDescription;
    }

    /**The total number of area sales.*/
    public double getTotalAreasSalesNumber() {
        // This is a count, but like the other parsed figures it is held and returned as a double.
        return GeneralUtils.parseDoubleOrNegative(totalAreasSalesNumber);
    }

    /**
     * Unlike the string-backed setters, the price range is stored as a number and serialized as
     * one.
     */
    public void setAreaSalesPriceRangeMaxAmount(double areaSalesPriceRangeMaxAmount) {
        this.areaSalesPriceRangeMaxAmount = areaSalesPriceRangeMaxAmount;
    }

    public void setAreaSalesPriceRangeMinAmount(double areaSalesPriceRangeMinAmount) {
        this.areaSalesPriceRangeMinAmount = areaSalesPriceRangeMinAmount;
    }

    public void setAverageAreaSalesValue(double averageAreaSalesValue) {
        // The double is stored in its Java string form, so 250000 becomes "250000.0" and is
        // written back out as a JSON string, not a number.
        this.averageAreaSalesValue = String.valueOf(averageAreaSalesValue);
    }

    public void setAverageLotSizeInAcresValue(double averageLotSizeInAcresValue) {
        this.averageLotSizeInAcresValue = String.valueOf(averageLotSizeInAcresValue);
    }

    public void setMaxRangeYearBuilt(String maxRangeYearBuilt) {
        this.maxRangeYearBuilt = maxRangeYearBuilt;
    }

    public void setMedianBathroomValue(double medianBathroomValue) {
        this.medianBathroomValue = String.valueOf(medianBathroomValue);
    }

    public void setMedianBedroomValue(double medianBedroomValue) {
        this.medianBedroomValue = String.valueOf(medianBedroomValue);
    }

    public void setMedianHomeValue(double medianHomeValue) {
        this.medianHomeValue = String.valueOf(medianHomeValue);
    }

    public void setMedianLivingAreaSquareFeet(double medianLivingAreaSquareFeet) {
        this.medianLivingAreaSquareFeet = String.valueOf(medianLivingAreaSquareFeet);
    }

    public void setMedianPricePerSquareFoot(double medianPricePerSquareFoot) {
        this.medianPricePerSquareFoot = String.valueOf(medianPricePerSquareFoot);
    }

    public void setMedianYearBuilt(String medianYearBuilt) {
        this.medianYearBuilt = medianYearBuilt;
    }

    public void setMinRangeYearBuilt(String minRangeYearBuilt) {
        this.minRangeYearBuilt = minRangeYearBuilt;
    }

    public void setPropertyAreaSalesComparePercent(double propertyAreaSalesComparePercent) {
        this.propertyAreaSalesComparePercent = String.valueOf(propertyAreaSalesComparePercent);
    }

    public void setPropertyValueAreaSalesCompareDescription(String propertyValueAreaSalesCompareDescription) {
        this.propertyValueAreaSalesCompareDescription = propertyValueAreaSalesCompareDescription;
    }

    public void setTotalAreasSalesNumber(double totalAreasSalesNumber) {
        this.totalAreasSalesNumber = String.valueOf(totalAreasSalesNumber);
    }

    /**
     * Expose only takes effect when the Gson instance excludes fields without it. In that case,
     * dropping the annotation silently skips the field in both directions.
     */
    @Expose
    @SerializedName("AreaSalesPriceRangeMaxAmount")
    double areaSalesPriceRangeMaxAmount;

    @Expose
    @SerializedName("AreaSalesPriceRangeMinAmount")
    double areaSalesPriceRangeMinAmount;

    @Expose
    @SerializedName("AverageAreaSalesValue")
    String averageAreaSalesValue;

    @Expose
    @SerializedName("AverageLotSizeInAcresValue")
    String averageLotSizeInAcresValue;

    @Expose
    @SerializedName("MaxRangeYearBuilt")
    String maxRangeYearBuilt;

    @Expose
    @SerializedName("MedianBathroomValue")
    String medianBathroomValue;

    @Expose
    @SerializedName("MedianBedroomValue")
    String medianBedroomValue;

    @Expose
    @SerializedName("MedianHomeValue")
    String medianHomeValue;

    /**
     * The JSON key differs from the field name. Only the SerializedName value has to match the
     * service, so renaming the field is harmless but changing the key breaks the mapping.
     */
    @Expose
    @SerializedName("MedianLivingAreaInSquareFeetValue")
    String medianLivingAreaSquareFeet;

    @Expose
    @SerializedName("MedianPricePerSquareFootValue")
    String medianPricePerSquareFoot;

    @Expose
    @SerializedName("MedianYearBuilt")
    String medianYearBuilt;

    @Expose
    @SerializedName("MinRangeYearBuilt")
    String minRangeYearBuilt;

    /**
     * The key ends in "PercentValue" while the field name does not; keep the key as it is.
     */
    @Expose
    @SerializedName("PropertyValueAreaSalesComparePercentValue")
    String propertyAreaSalesComparePercent;

    @Expose
    @SerializedName("PropertyValueAreaSalesCompareDescription")
    String propertyValueAreaSalesCompareDescription;

    /**
     * The key is "TotalAreaSalesValue" even though the getter treats it as the number of sales.
     */
    @Expose
    @SerializedName("TotalAreaSalesValue")
    String totalAreasSalesNumber;
}
