/*
 * Works out which URL the web view should load from two inputs: the content type given to
 * setContentType and the institution config in the inherited configLiveData. urlLiveData is a
 * mediator over both, and a change to either calls updateUrl. updateUrl publishes only once both
 * values are present, taking the "URL" property of the feature that matches the type.
 */
package com.ralravia.lsd.webview;

import androidx.annotation.Keep;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

public class WebViewModel extends BaseConfigViewModel {

    /**
     * A MediatorLiveData observes its sources only while it has active observers, so the URL
     * updates only while something observes it.
     */
    final MediatorLiveData<String> urlLiveData = new MediatorLiveData<>();
    private final MutableLiveData<ContentType> contentTypeLiveData = new MutableLiveData<>();

    WebViewModel() {
        super(null);
        urlLiveData.addSource(contentTypeLiveData, this::onContentTypeChanged);
        urlLiveData.addSource(configLiveData, this::onConfigChanged);
    }

    private void onContentTypeChanged(ContentType type) {
        updateUrl();
    }

    private void onConfigChanged(InstitutionConfig config) {
        updateUrl();
    }

    private void updateUrl() {
        InstitutionConfig config = configLiveData.getValue();
        ContentType type = contentTypeLiveData.getValue();
        // Until both inputs are set nothing is published, and any earlier URL stays in place.
        if (config == null || type == null)
            return;

        // A new config or a repeated type publishes the URL again even if it did not change.
        switch (type) {
            case HLN_ASSIST:
                urlLiveData.setValue(config.getFeatureProperty(FeatureId.HLNASSIST, "URL"));
                break;

            case PRIVACY_POLICY:
                urlLiveData.setValue(config.getFeatureProperty(FeatureId.PRIVPOLICY, "URL"));
                break;

            case TERMS:
                urlLiveData.setValue(config.getFeatureProperty(FeatureId.USERTERMS, "URL"));
                break;
        }
    }

    /**
     * LiveData.setValue must be called on the main thread; the URL is updated from within this
     * call.
     */
    void setContentType(ContentType type) {
        contentTypeLiveData.setValue(type);
    }


    @Keep
    public enum ContentType {
        HLN_ASSIST,
        PRIVACY_POLICY,
        TERMS
    }

}
