/*
 * Holds the address of a loan's property as Gson reads it from JSON, one String per PascalCase
 * key, with plain getters and setters and no validation or defaults. Every field stays null until
 * it is set or filled by Gson through the implicit no-arg constructor. The loan, portfolio and
 * property ids use the same JSON keys as Loan, so an address can be matched to a Loan by those
 * values.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanAddress {
    @SerializedName("AddressLineText") @Expose
    String addressLineText;

    @SerializedName("CityName") @Expose
    String cityName;

    /**
     * FIPS codes are kept as Strings, so leading zeros in the JSON text are preserved.
     */
    @SerializedName("FIPSCountryCode") @Expose
    String fipsCountryCode;

    @SerializedName("FIPSCountyCode") @Expose
    String fipsCountyCode;

    @SerializedName("FIPSStateNumericCode") @Expose
    String fipsStateNumericCode;

    /**
     * Paired with portfolioId and propertyId to link this address to its loan; nothing here checks
     * that they agree with a Loan's values.
     */
    @SerializedName("LoanIdentifier") @Expose
    String loanId;

    @SerializedName("ParcelIdentifier") @Expose
    String parcelId;

    /**
     * The ZIP+4 extension is stored apart from postalCode, and no method here joins the two.
     */
    @SerializedName("PlusFourZipCode") @Expose
    String plus4ZipCode;

    @SerializedName("PortfolioIdentifier") @Expose
    String portfolioId;

    @SerializedName("PostalCode") @Expose
    String postalCode;

    @SerializedName("PropertyIdentifier") @Expose
    String propertyId;

    /**
     * Held as given; no method checks it against fipsStateNumericCode.
     */
    @SerializedName("StateCode") @Expose
    String stateCode;

    public String getAddressLineText() {
        return addressLineText;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFipsCountryCode() {
        return fipsCountryCode;
    }

    public String getFipsCountyCode() {
        return fipsCountyCode;
    }

    public String getFipsStateNumericCode() {
        return fipsStateNumericCode;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getParcelId() {
        return parcelId;
    }

    public String getPlus4ZipCode() {
        return plus4ZipCode;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setAddressLineText(String addressLineText) {
        this.addressLineText = addressLineText;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFipsCountryCode(String fipsCountryCode) {
        this.fipsCountryCode = fipsCountryCode;
    }

    public void setFipsCountyCode(String fipsCountyCode) {
        this.fipsCountyCode = fipsCountyCode;
    }

    public void setFipsStateNumericCode(String fipsStateNumericCode) {
        this.fipsStateNumericCode = fipsStateNumericCode;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setPlus4ZipCode(String plus4ZipCode) {
        this.plus4ZipCode = plus4ZipCode;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

}
