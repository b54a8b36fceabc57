/*
 * Declares two calls that both deliver an InstitutionConfig wrapped in Resource through LiveData:
 * one for the config and one for its updates.
 */
package com.valdatro.lsd.bklibrary.api;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public interface InstitutionConfigRepository {

    LiveData<Resource<InstitutionConfig>> getInstitutionConfig();

    LiveData<Resource<InstitutionConfig>> getInstitutionConfigUpdates();

}
