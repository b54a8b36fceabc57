/*
 * Holds the client credentials, server URLs, user agent and version strings the library is
 * configured with. It also holds a second set of app-review credentials and URLs that default to
 * empty. It can be built directly, or from a FormData whose fields are mapped onto these
 * properties.
 */
package com.valdatro.lsd.bklibrary

import com.valdatro.lsd.bklibrary.main.FormData

data class BkLibraryConfig(
    val clientId: String,
    val clientSecret: String,
    val serverUrl: String,
    val serverMicroServiceUrl: String,
    val userAgent : String,
    val brandId: String = "",
    val featuresVersion: String?,
    val calculatorVersion: String?,
    val isPreventScreenshots: Boolean = true,
    @JvmField var isRedirectToUATEnabled: Boolean = false,
    val appReviewUserNamePrefix: String? = "",
    val appReviewClientId: String? = "",
    val appReviewClientSecret: String? = "",
    val appReviewServerUrl: String? = "",
    val appReviewServerMicroServiceUrl: String? = ""
) {
    /**
     * Copies FormData field by field. A null state becomes an empty brandId (a null client id,
     * client secret or user agent an empty one too), and isConsentGiven sets isPreventScreenshots.
     */
    constructor(environment: FormData) : this(
        clientId = environment.clientId ?: "",
        clientSecret = environment.clientSecret ?: "",
        serverUrl = environment.serverUrl,
        serverMicroServiceUrl = environment.serverMicroServiceUrl,
        brandId = environment.state ?: "",
        userAgent = environment.userAgent ?: "",
        featuresVersion = environment.phone,
        calculatorVersion = environment.dateOfBirth,
        isPreventScreenshots = environment.isConsentGiven,
        appReviewUserNamePrefix = environment.notes,
        appReviewClientId = environment.referralCode,
        appReviewClientSecret = environment.source,
        appReviewServerUrl = environment.campaign,
        appReviewServerMicroServiceUrl = environment.channel
    )

}
