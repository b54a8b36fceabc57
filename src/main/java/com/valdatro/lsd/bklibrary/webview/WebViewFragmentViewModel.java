/*
 * Holds the URL to display as LiveData. setContentUrl must run on the main thread and passes any
 * value, null included, to observers.
 */
package com.valdatro.lsd.bklibrary.webview;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

class WebViewFragmentViewModel extends LoanViewModel {

    final MediatorLiveData<String> contentUrl = new MediatorLiveData<>();

    void setContentUrl(@Nullable String url) {
        contentUrl.setValue(url);
    }
}
