/*
 * Holds one comparable sale, mapped by Gson from the JSON keys named in @SerializedName. Numeric
 * amounts such as bathroom and bedroom counts, living area, lot size, price per square foot and
 * purchase price are kept as text. They become doubles only when read, through
 * GeneralUtils.parseDoubleOrNegative, and their setters write them back as Double.toString text,
 * so a set value reaches JSON as a string. Latitude and longitude alone are boxed Doubles, and
 * getGeocodeAddress joins the address fields into one string for geocoding.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.comparablesales;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Encapsulates a single comparable sale.
 */
public class ComparableSale {
    @Expose
    @SerializedName("AddressLineText")
    String addressLineText;

    @Expose
    @SerializedName("TotalBathroomValue")
    String bathroomCount;

    @Expose
    @SerializedName("TotalBedroomValue")
    String bedroomCount;

    @Expose
    @SerializedName("PropertyStructureBuiltYear")
    String builtYear;

    @Expose
    @SerializedName("CityName")
    String cityName;

    @Expose
    @SerializedName("GrossLivingAreaSquareFootValue")
    String grossLivingSquareFeet;

    /**
     * Unlike the text-backed numbers, this stays null when the JSON key is absent, and
     * getLatitudeIdentifier returns that null, so unboxing it to a double would throw.
     */
    @Expose
    @SerializedName("LatitudeIdentifier")
    Double latitudeIdentifier;

    @Expose
    @SerializedName("LongitudeIdentifier")
    Double longitudeIdentifier;

    @Expose
    @SerializedName("LotSizeInAcresValue")
    String lotSizeArea;

    @Expose
    @SerializedName("PlusFourZipCode")
    String plus4ZipCode;

    @Expose
    @SerializedName("PostalCode")
    String postalCode;

    @Expose
    @SerializedName("PricePerSquareFootValue")
    String pricePerSquareFoot;

    @Expose
    @SerializedName("ProximityToSubjectDescription")
    String proximityToSubjectDescription;

    @Expose
    @SerializedName("PurchasePriceValue")
    String purchasePriceValue;

    @Expose
    @SerializedName("RecordingDate")
    String recordingDate;

    @Expose
    @SerializedName("StateCode")
    String stateCode;

    public String getAddressLineText() {
        return addressLineText;
    }

    public double getBathroomCount() {
        // The stored text is parsed on each call rather than cached, so a later setter call or
        // re-deserialization shows up at once.
        return GeneralUtils.parseDoubleOrNegative(bathroomCount);
    }

    public double getBedroomCount() {
        return GeneralUtils.parseDoubleOrNegative(bedroomCount);
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Builds a comma delimited address string to use when geocoding.
     *
     * @return
     *      address String
     */
    public String getGeocodeAddress() {
        // String concatenation writes a null field as the text "null". With line "12 Main St",
        // city "Springfield", state "IL" and postal code "62701" the result is "12 Main
        // St,Springfield, IL 62701", with no space after the first comma. The plus-four code is
        // not included.
        return addressLineText + "," + cityName + ", " + stateCode + " " + postalCode;
    }

    public double getGrossLivingSquareFeet() {
        return GeneralUtils.parseDoubleOrNegative(grossLivingSquareFeet);
    }

    public Double getLatitudeIdentifier() {
        return latitudeIdentifier;
    }

    public Double getLongitudeIdentifier() {
        return longitudeIdentifier;
    }

    public double getLotSizeArea() {
        return GeneralUtils.parseDoubleOrNegative(lotSizeArea);
    }

    public String getPlus4ZipCode() {
        return plus4ZipCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public double getPricePerSquareFoot() {
        return GeneralUtils.parseDoubleOrNegative(pricePerSquareFoot);
    }

    public String getProximityToSubjectDescription() {
        return proximityToSubjectDescription;
    }

    public double getPurchasePriceValue() {
        return GeneralUtils.parseDoubleOrNegative(purchasePriceValue);
    }

    public String getRecordingDate() {
        return recordingDate;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setAddressLineText(String addressLineText) {
        this.addressLineText = addressLineText;
    }

    public void setBathroomCount(double bathroomCount) {
        // Stores the text form, not the number: Double.toString(3) gives "3.0", so this field
        // serializes as "3.0" even if the incoming JSON held "3".
        this.bathroomCount = Double.toString(bathroomCount);
    }

    public void setBedroomCount(double bedroomCount) {
        this.bedroomCount = Double.toString(bedroomCount);
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGrossLivingSquareFeet(double grossLivingSquareFeet) {
        this.grossLivingSquareFeet = Double.toString(grossLivingSquareFeet);
    }

    public void setLatitudeIdentifier(Double latitudeIdentifier) {
        this.latitudeIdentifier = latitudeIdentifier;
    }

    public void setLongitudeIdentifier(Double longitudeIdentifier) {
        this.longitudeIdentifier = longitudeIdentifier;
    }

    public void setLotSizeArea(double lotSizeArea) {
        this.lotSizeArea = Double.toString(lotSizeArea);
    }

    public void setPlus4ZipCode(String plus4ZipCode) {
        this.plus4ZipCode = plus4ZipCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPricePerSquareFoot(double pricePerSquareFoot) {
        this.pricePerSquareFoot = Double.toString(pricePerSquareFoot);
    }

    public void setProximityToSubjectDescription(String proximityToSubjectDescription) {
        this.proximityToSubjectDescription = proximityToSubjectDescription;
    }

    public void setPurchasePriceValue(double purchasePriceValue) {
        // Double.toString switches to exponent form from ten million up, so a price of 12500000 is
        // stored and serialized as "1.25E7" rather than "12500000".
        this.purchasePriceValue = Double.toString(purchasePriceValue);
    }

    public void setRecordingDate(String recordingDate) {
        this.recordingDate = recordingDate;
    }
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
