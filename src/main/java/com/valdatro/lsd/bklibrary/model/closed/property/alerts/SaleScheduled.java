/*
 * Scheduled sale event inside ForeclosureAlert, holding an auction date and a recording date as
 * unparsed Strings from the keys prefixed "SaleScheduled".
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for scheduled sale event
 */
public class SaleScheduled {

    /**
     * The two dates are independent; nothing here checks their order or that either one is
     * present.
     */
    @Expose
    @SerializedName("SaleScheduledAuctionDate")
    String auctionDate;
    @Expose
    @SerializedName("SaleScheduledRecordingDate")
    String recordingDate;

    public String getAuctionDate() {
        return auctionDate;
    }

    public String getRecordingDate() {
        return recordingDate;
    }

    public void setAuctionDate(String auctionDate) {
        this.auctionDate = auctionDate;
    }

    public void setRecordingDate(String recordingDate) {
        this.recordingDate = recordingDate;
    }

}
