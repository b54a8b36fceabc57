/*
 * Supplies the amortization section's title and body text from the institution configuration that
 * BaseConfigViewModel derives from the given loan details. When the configuration lacks that
 * content, each text falls back to a bundled string.
 */
package com.valdatro.lsd.bklibrary.loan.amortization;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

class AmortizationFeatureSource extends BaseConfigViewModel {

    public AmortizationFeatureSource(LiveData<LoanDetails> details) {
        super(details);
    }

    LiveData<String> getSectionText() {
        // Each call returns a new mapped LiveData rather than a cached one; while no configuration
        // has loaded it emits null.
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null) {
                return null;
            }

            // Looks up the SECTION entry under the AMSCHEDULE feature; null means the institution
            // supplied none.
            String body = institutionConfig.getFeatureContent(FeatureId.AMSCHEDULE, "AMSCHEDULE", "SECTION");
            if (body == null) {
                body = ResourceAccessor.getString2(StringResources.bklib_amor_copy);
            }
            return body;
        });
    }

    LiveData<String> getTitleText() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null) {
                return null;
            }

            // Same lookup and fallback as getSectionText, but for the TITLE entry.
            String template = institutionConfig.getFeatureContent(FeatureId.AMSCHEDULE, "AMSCHEDULE", "TITLE");
            if (template == null) {
                template = ResourceAccessor.getString2(StringResources.bklib_amor_header);
            }

            return template;
        });
    }
}
