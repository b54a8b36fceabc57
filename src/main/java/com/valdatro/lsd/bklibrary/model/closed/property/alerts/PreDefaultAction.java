package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

public class PreDefaultAction {

    @Exposed
    @JsonName("PreDefaultActionDate")
    String preDefaultActionDate;
    @Exposed
    @JsonName("PreDefaultActionTypeOfActionDescription")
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
