/*
 * Ownership-change section of AlertResponse: six String values that Gson fills from keys prefixed
 * "OwnershipChangeAlert". They cover the indicator, recording date, buyer and seller names,
 * document type and sale type. All are passed through unparsed, and each is null when its key is
 * missing.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for ownership change alert
 */
public class OwnershipChangeAlert {

    @Expose
    @SerializedName("OwnershipChangeAlertIndicator")
    String alertIndicator;
    @Expose
    @SerializedName("OwnershipChangeAlertRecordingDate")
    String alertRecodingDate;
    /**
     * Buyer and seller names arrive as single Strings. This class does not split them into parts,
     * unlike the separate first, middle and last name fields of AlertRequest.
     */
    @Expose
    @SerializedName("OwnershipChangeAlertBuyersName")
    String buyersName;
    @Expose
    @SerializedName("OwnershipChangeAlertDocTypeName")
    String docTypeName;
    @Expose
    @SerializedName("OwnershipChangeAlertSellersName")
    String sellersName;
    @Expose
    @SerializedName("OwnershipChangeAlertTypeOfSaleName")
    String typeOfSaleName;

    public String getAlertIndicator() {
        return alertIndicator;
    }

    public String getAlertRecodingDate() {
        return alertRecodingDate;
    }

    public String getBuyersName() {
        return buyersName;
    }

    public String getDocTypeName() {
        return docTypeName;
    }

    public String getSellersName() {
        return sellersName;
    }

    public String getTypeOfSaleName() {
        return typeOfSaleName;
    }

    public void setAlertIndicator(String alertIndicator) {
        this.alertIndicator = alertIndicator;
    }

    public void setAlertRecodingDate(String alertRecodingDate) {
        this.alertRecodingDate = alertRecodingDate;
    }

    public void setBuyersName(String buyersName) {
        this.buyersName = buyersName;
    }

    public void setDocTypeName(String docTypeName) {
        this.docTypeName = docTypeName;
    }

    public void setSellersName(String sellersName) {
        this.sellersName = sellersName;
    }

    public void setTypeOfSaleName(String typeOfSaleName) {
        this.typeOfSaleName = typeOfSaleName;
    }

}
