/*
 * Derives the onboarding values from the shared configLiveData with Transformations.map, so each
 * one recomputes whenever a config is emitted again. An emitted null config maps the page list,
 * login flag and feature to null and isRegisterEnabled to false. isLoggedIn reads AppPreferences
 * only when a config arrives, so it does not update by itself when the stored sign-in state
 * changes. The properties are built once per view model, while getMobileMgmtFeature makes a new
 * mapping on each call.
 */
package com.ralravia.lsd.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel
import com.valdatro.lsd.bklibrary.model.open.config.Feature
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig
import com.ralravia.lsd.util.AppPreferences

/**
 * The institution config as the onboarding screen reads it. Every value stays null until the
 * config has loaded.
 */
class OnboardingConfigViewModel : BaseConfigViewModel(null) {

    /** One page per APP_HOME content entry, in content id order: its TITLE and its SECTION. */
    val onboardingContent: LiveData<Array<Array<String?>?>?> =
        Transformations.map(configLiveData, FeatureMapper<InstitutionConfig, Array<Array<String?>?>?> { config ->
            val content = config?.getFeature(FeatureId.APP_HOME)?.content
            // Keys are sorted by their natural order, so page order does not depend on the map's
            // order. A missing TITLE or SECTION leaves a null slot in that page, and a missing
            // feature or content gives a null list.
            content?.keys?.sorted()?.map { id ->
                arrayOf<String?>(content[id]?.get(InstitutionConfig.TITLE_FEATURE_KEY),
                    content[id]?.get(InstitutionConfig.SECTION_FEATURE_KEY))
            }?.toTypedArray<Array<String?>?>()
        })

    /** Whether this user has signed in on this device before. */
    val isLoggedIn: LiveData<Boolean?> =
        Transformations.map(configLiveData, FeatureMapper<InstitutionConfig, Boolean?> { config ->
            if (config == null) null else AppPreferences.isLoggedIn()
        })

    /**
     * isFeatureEnabled is only called on a non-null config, so a null config gives false rather
     * than null.
     */
    val isRegisterEnabled: LiveData<Boolean> =
        Transformations.map(configLiveData, FeatureMapper<InstitutionConfig, Boolean> { config ->
            config != null && config.isFeatureEnabled(FeatureId.REGISTER)
        })

    /**
     * Each call returns a separate mapped LiveData, so observers of two calls each run the
     * mapping.
     */
    fun getMobileMgmtFeature(): LiveData<Feature?> =
        Transformations.map(configLiveData, FeatureMapper<InstitutionConfig, Feature?> { config ->
            config?.getFeature(FeatureId.MOBILEMGMT)
        })
}
