/*
 * Adds no state or behaviour of its own: the constructor hands the LiveData of loan details
 * straight to DashboardViewModel, so an instance acts exactly as that class.
 */
package com.valdatro.lsd.bklibrary.dashboard;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

/**
 * The dashboard alert flags (line of credit, password, listed, multi-factor) under the name the
 * alert view model uses; they are those of {@link DashboardViewModel}.
 */
public class DashboardAlertHelper extends DashboardViewModel {

    public DashboardAlertHelper(LiveData<LoanDetails> loanDetailsLiveData) {
        super(loanDetailsLiveData);
    }
}
