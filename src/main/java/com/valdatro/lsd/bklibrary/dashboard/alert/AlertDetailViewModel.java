package com.valdatro.lsd.bklibrary.dashboard.alert;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;

/**
 * AlertDetailViewModel provides the view model for the individual alert fragments within the alert
 * view pager.
 */
public class AlertDetailViewModel extends LoanViewModel {

    /**
     * setAlert receives the alert shown by the view. It currently does nothing with it.
     *
     * @param alert the {@link DashboardAlert} to display in the view
     */
    public void setAlert(DashboardAlert alert) {
    }
}
