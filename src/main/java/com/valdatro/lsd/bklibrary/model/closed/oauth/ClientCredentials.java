package com.valdatro.lsd.bklibrary.model.closed.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents client credentials from the oauth authorization server.
 *
 */
public class ClientCredentials {

    // the current access token
    @Expose
    @SerializedName("access_token")
    String accessToken;

    // the current encryption key
    @Expose
    @SerializedName("encryption_key")
    String encryptionKey;

    // the total number of times an access token has been requested using a refresh token
    @Expose
    @SerializedName("refresh_count")
    int refreshCount;

    // the refresh token to use for re-issuing an access token
    @Expose
    @SerializedName("refresh_token")
    String refreshToken;

    // the time at which this token was first issued
    @Expose
    @SerializedName("refresh_token_issued_at")
    long refreshTokenIssuedAt;

    // the status of the refresh token
    @Expose
    @SerializedName("refresh_token_status")
    String refreshTokenStatus;

    // current OAuth scope(s)
    @Expose
    String scope;

    // whether or not the request was successful
    @Expose
    boolean success;

    /**
     * Plain holder with no validation. Until set, strings are null, refreshCount and
     * refreshTokenIssuedAt are 0, and success is false.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getRefreshTokenIssuedAt() {
        return refreshTokenIssuedAt;
    }

    public String getRefreshTokenStatus() {
        return refreshTokenStatus;
    }

    public String getScope() {
        return scope;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * Accepts any value, negatives included; nothing here keeps refreshCount increasing between
     * refreshes.
     */
    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * This class does not fix the unit of this timestamp, so callers must agree on it.
     */
    public void setRefreshTokenIssuedAt(long refreshTokenIssuedAt) {
        this.refreshTokenIssuedAt = refreshTokenIssuedAt;
    }

    public void setRefreshTokenStatus(String refreshTokenStatus) {
        this.refreshTokenStatus = refreshTokenStatus;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
