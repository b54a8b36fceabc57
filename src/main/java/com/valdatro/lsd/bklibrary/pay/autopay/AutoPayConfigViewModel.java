/*
 * Exposes auto pay settings from the inherited feature configuration as LiveData: a daily payment
 * ceiling parsed from a config property, and whatever the base featureUrl yields for the auto
 * draft feature.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

class AutoPayConfigViewModel extends BaseConfigViewModel {

    AutoPayConfigViewModel(LiveData<LoanDetails> loanIdSource) {
        super(loanIdSource);
    }

    public LiveData<Double> getMaxDailyPaymentAmount(LiveData<PaymentEligibility> pmtElig) {
        // Re-evaluates on every configLiveData change; a null feature or an absent property emits
        // null, a non-numeric property makes parseDouble throw, and "2500.00" emits 2500.0.
        return Transformations.map(configLiveData, feature -> {
            if (feature != null) {
                String maxStr = feature.getFeatureProperty(FeatureId.MAKEAPYMT, "maximumTotalPaymentAmountAllowedPerDay");
                if (maxStr != null) {
                    return Double.parseDouble(maxStr);
                }
            }
            return null;
        });
    }

    LiveData<String> getAutoDraftFeature() {
        return featureUrl(FeatureId.AUTODRFT);
    }
}
