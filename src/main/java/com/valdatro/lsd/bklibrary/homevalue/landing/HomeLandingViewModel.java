package com.valdatro.lsd.bklibrary.homevalue.landing;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class HomeLandingViewModel extends LoanViewModel {
    final LiveData<Boolean> payEnabled;
    final LiveData<Boolean> saveEnabled;
    final LiveData<Boolean> moreEnabled;


    public HomeLandingViewModel() {
        super();

        final LandingFlagsViewModel landingViewModel = new LandingFlagsViewModel();
        payEnabled = landingViewModel.getPayEnabled();
        saveEnabled = landingViewModel.getSaveEnabled();
        // The loan id is read once, when this view model is created. moreEnabled follows
        // auto-draft enrollment for that id and picks the pay button's label.
        moreEnabled = landingViewModel.autoDraftEnrolledLiveData(getLoanIdStore().getLoanId());
    }
}
