/*
 * Exposes the three Boolean streams that HomeLandingFragment observes. payEnabled and saveEnabled
 * come from a LandingFlagsViewModel and start as true; moreEnabled comes from the loan id store.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class HomeLandingViewModel extends LoanViewModel {
    final LiveData<Boolean> payEnabled;
    final LiveData<Boolean> saveEnabled;
    final LiveData<Boolean> moreEnabled;


    public HomeLandingViewModel() {
        super();

        // This is a plain instance, not one obtained from a ViewModelProvider; it only supplies
        // the streams read below.
        final LandingFlagsViewModel landingViewModel = new LandingFlagsViewModel();
        payEnabled = landingViewModel.getPayEnabled();
        saveEnabled = landingViewModel.getSaveEnabled();
        // moreEnabled follows the selected loan's auto-draft enrollment and picks the pay
        // button's label.
        moreEnabled = landingViewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
    }
}
