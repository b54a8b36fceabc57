/*
 * Gives every view model the shared PublicRepository from BkLibrary and one support-phone
 * LiveData, which the three phone getters all return as the same object. initialize is an empty
 * hook and handleError only logs, so neither changes any state unless a subclass overrides it.
 */
package com.ralravia.lsd.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.PublicRepository;
import com.valdatro.lsd.bklibrary.util.AppLogger;

/**
 * Base of the app's view models: the public (signed-out) server calls and the support phone
 * number from the institution config.
 */
public abstract class BaseViewModel extends ViewModel {

    protected final PublicRepository repository = BkLibrary.getPublicRepository();

    /**
     * The anonymous BaseConfigViewModel is kept only through the LiveData it returns, and each
     * BaseViewModel builds its own.
     */
    private final LiveData<String> supportPhone = new BaseConfigViewModel(null) { }.contactPhoneNumber1();

    /** Called once the screen's view exists; subclasses that load on show override it. */
    public void initialize() {
    }

    /** An error that carries no code the caller handles. */
    protected void handleError(ApiErrorInfo errorInfo) {
        AppLogger.logError(errorInfo == null ? "Unknown error" : errorInfo.getMessage());
    }

    public LiveData<String> getContactPhoneNumber() {
        return supportPhone;
    }

    public LiveData<String> getSupportPhone() {
        return supportPhone;
    }

    public LiveData<String> getSupportPhoneNumber() {
        return supportPhone;
    }
}
