/*
 * Gson-mapped wrapper holding one StatementDeliveryPreference. Gson matches the enum by constant
 * name, so the JSON must carry MailStatements or EmailStatements exactly, and an unknown value
 * leaves the field null.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EStatementCode {


    @Expose
    @SerializedName("StatementDeliveryPreference")
    private StatementDeliveryPreference deliveryPreference;

    public EStatementCode() {
    }

    public StatementDeliveryPreference getDeliveryPreference() {
        return deliveryPreference;
    }

    public void setDeliveryPreference(StatementDeliveryPreference deliveryPreference) {
        this.deliveryPreference = deliveryPreference;
    }
}
