/*
 * Pre-default event inside ForeclosureAlert: the event date and a free-text description of the
 * action. Both are String values that Gson copies from the response, and each is null when its key
 * is absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreDefaultAction {

    @Expose
    @SerializedName("PreDefaultActionDate")
    String preDefaultActionDate;
    /**
     * Description text is not mapped to any fixed set of values here.
     */
    @Expose
    @SerializedName("PreDefaultActionTypeOfActionDescription")
    String typeOfActionDescription;

    public String getPreDefaultActionDate() {
        return preDefaultActionDate;
    }

    public String getTypeOfActionDescription() {
        return typeOfActionDescription;
    }

    public void setPreDefaultActionDate(String preDefaultActionDate) {
        this.preDefaultActionDate = preDefaultActionDate;
    }

    public void setTypeOfActionDescription(String typeOfActionDescription) {
        this.typeOfActionDescription = typeOfActionDescription;
    }

}
