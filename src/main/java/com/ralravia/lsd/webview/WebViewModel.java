package com.ralravia.lsd.webview;

import androidx.annotation.Keep;
import androidx.lifecycle.q;
import androidx.lifecycle.s;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

/**
 * Derives the page URL from both the content type and the institution config.
 */
public class WebViewModel extends BaseConfigViewModel {

    final q<String> urlLiveData = new q<>();
    private final s<ContentType> contentTypeLiveData = new s<>();

    WebViewModel() {
        super(null);
        // A change to either source recomputes the URL.
        urlLiveData.o(contentTypeLiveData, this::onContentTypeChanged);
        urlLiveData.o(configLiveData, this::onConfigChanged);
    }

    private void onContentTypeChanged(ContentType type) {
        updateUrl();
    }

    private void onConfigChanged(InstitutionConfig config) {
        updateUrl();
    }

    private void updateUrl() {
        InstitutionConfig config = configLiveData.d();
        ContentType type = contentTypeLiveData.d();
        // Nothing is emitted until both the config and the content type are known, whichever
        // arrives first.
        if (config == null || type == null)
            return;

        switch (type) {
            case HLN_ASSIST:
                urlLiveData.n(config.getFeatureProperty(FeatureId.HLNASSIST, "URL"));
                break;

            case PRIVACY_POLICY:
                urlLiveData.n(config.getFeatureProperty(FeatureId.PRIVPOLICY, "URL"));
                break;

            case TERMS:
                urlLiveData.n(config.getFeatureProperty(FeatureId.USERTERMS, "URL"));
                break;
        }
    }

    /**
     * The registrations in the constructor pick this up and recompute the URL.
     */
    void setContentType(ContentType type) {
        contentTypeLiveData.n(type);
    }


    @Keep
    public enum ContentType {
        HLN_ASSIST,
        PRIVACY_POLICY,
        TERMS
    }

}
