/*
 * Holds an error reply read from JSON by Gson. Each private field is bound to a wire key by
 * @SerializedName, and only getters read it back, so values arrive only through Gson's reflective
 * field writes. Every field is nullable and starts as null, so a key missing from the JSON leaves
 * its getter returning null.
 */
package com.valdatro.lsd.bklibrary.model.closed.oauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SloError {

    @SerializedName("ErrorMessageCode")
    @Expose
    private var errorMessageCode: String? = null

    @SerializedName("ErrorMessageHttpStatusDescription")
    @Expose
    private var errorMessageHttpStatusDescription: String? = null

    @SerializedName("ErrorMessageCategoryCode")
    @Expose
    private var errorMessageCategoryCode: String? = null

    @SerializedName("ErrorMessageText")
    @Expose
    private var errorMessageText: String? = null

    @SerializedName("ErrorMessageHttpStatus")
    @Expose
    private var errorMessageHttpStatus: String? = null

    /**
     * Gson reads exp and iat into Int, so the JSON value must be a whole number within Int range.
     * The other fields are kept as text.
     */
    @SerializedName("exp")
    @Expose
    private var exp: Int? = null

    @SerializedName("iat")
    @Expose
    private var iat: Int? = null

    @SerializedName("jti")
    @Expose
    private var jti: String? = null

    fun getErrorMessageCode(): String? {
        return errorMessageCode
    }

    fun getErrorMessageHttpStatusDescription(): String? {
        return errorMessageHttpStatusDescription
    }

    fun getErrorMessageCategoryCode(): String? {
        return errorMessageCategoryCode
    }

    fun getErrorMessageText(): String? {
        return errorMessageText
    }

    fun getErrorMessageHttpStatus(): String? {
        return errorMessageHttpStatus
    }

    fun getExp(): Int? {
        return exp
    }

    fun getIat(): Int? {
        return iat
    }

    fun getJti(): String? {
        return jti
    }

    /**
     * Builds a one-line dump under the label PayLoadFail. A null field prints as the text null,
     * e.g. errorMessageCode='null'.
     */
    override fun toString(): String {
        return "PayLoadFail{" +
                "errorMessageCode='" + errorMessageCode + '\'' +
                ", errorMessageHttpStatusDescription='" + errorMessageHttpStatusDescription + '\'' +
                ", errorMessageCategoryCode='" + errorMessageCategoryCode + '\'' +
                ", errorMessageText='" + errorMessageText + '\'' +
                ", errorMessageHttpStatus='" + errorMessageHttpStatus + '\'' +
                ", exp=" + exp +
                ", iat=" + iat +
                ", jti='" + jti + '\'' +
                '}'
    }
}
