/*
 * Supplies fixed pay and save flags for the landing screen, each as a new LiveData that already
 * holds true; the config base is built with null.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;

class LandingFlagsViewModel extends BaseConfigViewModel {

    LandingFlagsViewModel() {
        super(null);
    }

    /**
     * Each call returns a separate object, so a caller should keep the one it received.
     */
    LiveData<Boolean> getPayEnabled() {
        MutableLiveData<Boolean> payEnabled = new MutableLiveData<>();
        payEnabled.setValue(true);
        return payEnabled;
    }

    LiveData<Boolean> getSaveEnabled() {
        MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
        saveEnabled.setValue(true);
        return saveEnabled;
    }
}
