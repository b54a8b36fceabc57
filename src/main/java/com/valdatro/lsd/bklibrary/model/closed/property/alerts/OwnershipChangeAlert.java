package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for ownership change alert
 */
public class OwnershipChangeAlert {

    @Exposed
    @JsonName("OwnershipChangeAlertIndicator")
    String alertIndicator;
    @Exposed
    @JsonName("OwnershipChangeAlertRecordingDate")
    String alertRecodingDate;
    @Exposed
    @JsonName("OwnershipChangeAlertBuyersName")
    String buyersName;
    @Exposed
    @JsonName("OwnershipChangeAlertDocTypeName")
    String docTypeName;
    @Exposed
    @JsonName("OwnershipChangeAlertSellersName")
    String sellersName;
    @Exposed
    @JsonName("OwnershipChangeAlertTypeOfSaleName")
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
