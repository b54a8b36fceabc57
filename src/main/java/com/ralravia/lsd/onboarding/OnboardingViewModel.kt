/*
 * Builds onboarding screen state from an OnboardingConfigViewModel created during construction.
 * The init block calls loadConfig, which assigns the lateinit LiveData fields and wires the
 * MediatorLiveData sources, so those fields are readable as soon as the object exists. loading
 * stays true until config.isLoggedIn emits a non-null value, and loginRequired fires a one-shot
 * Event when that value is false. upgradeDialogInfo maps the mobile management feature through
 * FeatureMapper, comparing its minimum version or build number with fixed thresholds. Home and
 * upgrade-dialog events are fired only through the two trigger methods.
 */
package com.ralravia.lsd.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.valdatro.lsd.bklibrary.BkLibrary
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.model.open.config.Feature
import com.ralravia.lsd.main.BaseViewModel
import com.ralravia.lsd.util.AppPreferences

class OnboardingViewModel : BaseViewModel() {

    data class UpgradeDialogInfo(val isUpgradeRequired: Boolean, val message: String?, val upgradeUrl: String?)

    val loading = MediatorLiveData<Boolean>()
    val loginRequired = MediatorLiveData<Event<Void?>>()
    val upgradeDialogEvent = MediatorLiveData<Event<Void?>>()
    val homeEvent = MediatorLiveData<Event<Void?>>()
    lateinit var onboardingContent: LiveData<Array<Array<String?>?>?>
    lateinit var isRegisterEnabled: LiveData<Boolean>
    lateinit var upgradeDialogInfo: LiveData<UpgradeDialogInfo>

    /**
     * Uses the non-short-circuit and, so both preferences are always read; the result is true only
     * when both are accepted.
     */
    fun isRegistrationAllowed() = AppPreferences.isTermsAccepted() and AppPreferences.isDataUseAccepted()

    fun triggerNavigation() {
        homeEvent.value = Event(null)
    }

    fun triggerUpgradeDialog() {
        upgradeDialogEvent.value = Event(null)
    }

    fun loadConfig() {
        val config = OnboardingConfigViewModel()

        onboardingContent = config.onboardingContent

        loading.value = true
        loading.addSource(config.isLoggedIn) {
            // A null value means the login state is still unknown; either true or false turns
            // loading off.
            loading.value = it == null
        }
        loginRequired.addSource(config.isLoggedIn) {
            // Only an explicit false raises the event; null and true emit nothing.
            if (it != null && !it) loginRequired.value = Event(null)
        }
        BkLibrary.getPrivateRepository()
        isRegisterEnabled = config.isRegisterEnabled

        upgradeDialogInfo = Transformations.map(config.getMobileMgmtFeature(),
            FeatureMapper<Feature, UpgradeDialogInfo> { feature ->
                if (feature != null && feature.isEnabled) {
                    val androidStoreVersion = feature.properties?.get("minAppVersionAndroid")
                    val androidBuildNumber = feature.properties?.get("minAppBuildNoAndroid")?.toIntOrNull()
                    val appStoreUrl = feature.properties?.get("appStoreUrlAndroid")
                    val bodyMessage = feature.content?.get("MOBILEMGMT_ANDROID")?.get("SECTION")

                    // For example, minAppVersionAndroid "5.1" parses to 510, which is above 505,
                    // so the dialog is required and carries the store URL; when no upgrade is
                    // required, the message is kept but the URL is dropped.
                    if (isUpgradeRequired(androidStoreVersion, androidBuildNumber)) {
                        UpgradeDialogInfo(true, bodyMessage, appStoreUrl)
                    } else {
                        UpgradeDialogInfo(false, bodyMessage, null)
                    }
                } else {
                    // A missing or disabled feature gives a non-required result with no message.
                    UpgradeDialogInfo(false, null, null)
                }
        })
    }

    /**
     * Drops the dots and scales to three digits so versions compare as numbers: "6" -> 600, "5.1"
     * -> 510, "5.0.5" -> 505. Anything after the leading digits and dots is ignored, and text with
     * no usable number gives 0.
     */
    private fun parseVersion(versionString: String) = (versionString.trim().takeWhile { it.isDigit() || it == '.' }
        .replace(".", "").toIntOrNull() ?: 0).run {
        if (this < 10) {
            this * 100
        } else if (this < 100) {
            this * 10
        } else {
            this
        }
    }

    private fun isUpgradeRequired(androidStoreVersionString: String?, androidBuildNumber: Int?): Boolean {
        // The version check wins when it passes: "6" gives 600 and forces an upgrade, while
        // "5.0.5" itself gives 505 and "5.0" gives 500, and both of those fall through to the
        // build-number check.
        return if (!androidStoreVersionString.isNullOrEmpty() && parseVersion(androidStoreVersionString) > parseVersion("5.0.5")) {
            true
        } else {
            // Reached both when there is no version and when the version is not newer; for
            // example, build 5026 requires an upgrade, while 5025 or null does not.
            androidBuildNumber != null && androidBuildNumber > 5025
        }
    }

    init {
        loadConfig()
    }
}
