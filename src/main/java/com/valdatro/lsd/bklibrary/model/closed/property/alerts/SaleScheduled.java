package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for scheduled sale event
 */
public class SaleScheduled {

    @Exposed
    @JsonName("SaleScheduledAuctionDate")
    String auctionDate;
    @Exposed
    @JsonName("SaleScheduledRecordingDate")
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
