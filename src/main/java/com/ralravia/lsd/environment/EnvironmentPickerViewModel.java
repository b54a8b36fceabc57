/*
 * Holds the picker's data: the constructor fills the environment list, build number, install UUID,
 * version and change log once, and selectEnvironment applies a chosen environment and publishes a
 * one-shot Event carrying whether a user is logged in.
 */
package com.ralravia.lsd.environment;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.FormData;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.ralravia.lsd.BuildInfo;
import com.ralravia.lsd.util.AppPreferences;

import java.util.List;

/**
 * ViewModel for the environment picker screen.
 *
 * @see EnvironmentPickerFragment
 * @see Environments
 */
public final class EnvironmentPickerViewModel extends ViewModel {

    final MutableLiveData<List<FormData>> environments = new MutableLiveData<>();
    final MutableLiveData<String> build = new MutableLiveData<>();
    final MutableLiveData<String> uuid = new MutableLiveData<>();
    final MutableLiveData<Event<Boolean>> confirmation = new MutableLiveData<>();
    String version;
    String changeLog;

    /**
     * Constructs the EnvironmentPickerViewModel and initializes all data.
     */
    public EnvironmentPickerViewModel() {
        environments.setValue(Environments.getEnvironments());
        version = "5.0.5";
        build.setValue(String.valueOf(5025));
        uuid.setValue(LoginPreferences.getInstallUuid());
        changeLog = BuildInfo.CHANGE_LOG;
        // TextUtils.isEmpty is true for null and zero-length strings alike, so a missing change
        // log also gets the placeholder text.
        if (TextUtils.isEmpty(changeLog)) {
            changeLog = "This is first build of the week. Comeback later!";
        }
    }

    void selectEnvironment(FormData environment) {
        // Applying first means the session is set before the confirmation is observed; setValue
        // must be called on the main thread.
        Environments.applyEnvironment(environment);
        boolean success = AppPreferences.isLoggedIn();
        confirmation.setValue(new Event<>(success));
    }
}
