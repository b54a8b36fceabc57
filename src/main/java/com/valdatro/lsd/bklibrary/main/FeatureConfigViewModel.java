/*
 * Adds no behaviour of its own: the possibly null loan-details stream goes straight to
 * BaseConfigViewModel, and subclasses inherit its config handling from there.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

/**
 * Base of the feature view models that read the institution config for one loan's details.
 */
public abstract class FeatureConfigViewModel extends BaseConfigViewModel {

    public FeatureConfigViewModel(@Nullable LiveData<LoanDetails> loanDetails) {
        super(loanDetails);
    }
}
