/*
 * Holds a successful token reply read from JSON by Gson, in the same pattern as the error reply.
 * Private nullable fields are bound to snake_case keys, filled only by deserialization and read
 * through getters, and each getter returns null when its key was absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.oauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SloSuccessful {
    @SerializedName("access_token")
    @Expose
    private var accessToken: String? = null

    @SerializedName("refresh_token")
    @Expose
    private var refreshToken: String? = null

    @SerializedName("encryption_key")
    @Expose
    private var encryptionKey: String? = null

    @SerializedName("exp")
    @Expose
    private var exp: Int? = null

    @SerializedName("iat")
    @Expose
    private var iat: Int? = null

    /**
     * Unlike exp and iat, expires_in is kept as a String, so a caller needing a number must parse
     * it.
     */
    @SerializedName("expires_in")
    @Expose
    private var expiresIn: String? = null

    @SerializedName("jti")
    @Expose
    private var jti: String? = null

    fun getAccessToken(): String? {
        return accessToken
    }

    fun getRefreshToken(): String? {
        return refreshToken
    }

    fun getEncryptionKey(): String? {
        return encryptionKey
    }

    fun getExp(): Int? {
        return exp
    }

    fun getIat(): Int? {
        return iat
    }

    fun getExpiresIn(): String? {
        return expiresIn
    }

    fun getJti(): String? {
        return jti
    }

    /**
     * Lists all seven fields under the label PayLoad, printing null for any missing value.
     */
    override fun toString(): String {
        return "PayLoad{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                ", exp=" + exp +
                ", iat=" + iat +
                ", expiresIn='" + expiresIn + '\'' +
                ", jti='" + jti + '\'' +
                '}'
    }
}
