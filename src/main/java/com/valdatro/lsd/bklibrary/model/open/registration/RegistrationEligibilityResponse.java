/*
 * Result of the registration eligibility check, carrying only the request UUID the server returns
 * under "RequestUUID". Gson fills it, and it stays null if that key is absent.
 */
package com.valdatro.lsd.bklibrary.model.open.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration Eligibility Response Data Object.
 *
 * @see com.valdatro.lsd.bklibrary.network.services.ApiRegistrationService#checkRegistrationEligibility(RegistrationEligibilityRequest)
 *
 */
public class RegistrationEligibilityResponse {

    @Expose
    @SerializedName("RequestUUID")
    String requestUuid;

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }
}
