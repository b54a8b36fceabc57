/*
 * Request body for opening a case, serialized by Gson: an assistance request type, an optional
 * extension cancellation reason and a nested Hardship object.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenLossmitCaseRequest {

    @Expose
    @SerializedName("AssistanceRequestType")
    String assistanceRequestType;

    @Expose
    @SerializedName("ExtensionRequestCancellationReason")
    private String extensionRequestCancellationReason;

    @Expose
    @SerializedName("Hardship")
    private Hardship hardship;

    public void setAssistanceRequestType(String assistanceRequestType) {
        this.assistanceRequestType = assistanceRequestType;
    }

    public String getAssistanceRequestType() {
        return assistanceRequestType;
    }

    public String getExtensionRequestCancellationReason() {
        return extensionRequestCancellationReason;
    }

    public void setExtensionRequestCancellationReason(String extensionRequestCancellationReason) {
        this.extensionRequestCancellationReason = extensionRequestCancellationReason;
    }

    public Hardship getHardship() {
        return hardship;
    }

    public void setHardship(Hardship hardship) {
        this.hardship = hardship;
    }

    /**
     * The printed form leaves out extensionRequestCancellationReason, so it does not appear in
     * this output even when set.
     */
    @Override
    public String toString() {
        return "OpenLossmitCaseRequest{" +
                "assistanceRequestType='" + assistanceRequestType + '\'' +
                ", hardship=" + hardship +
                '}';
    }
}
