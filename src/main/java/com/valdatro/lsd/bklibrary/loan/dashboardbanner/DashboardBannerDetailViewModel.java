/*
 * Holds the banner's title and HTML section as LiveData for DashboardBannerDetailFragment to
 * observe. The setters are package-private, so only code in this package writes them, and setValue
 * must run on the main thread.
 */
package com.valdatro.lsd.bklibrary.loan.dashboardbanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class DashboardBannerDetailViewModel extends LoanViewModel {
    
    private MutableLiveData<String> sectionData = new MutableLiveData<>();
    private MutableLiveData<String> titleData = new MutableLiveData<>();

    public LiveData<String> getSectionData() {
        return this.sectionData;
    }

    public LiveData<String> getTitleData() {
        return titleData;
    }

    void setSection(String section) {
        sectionData.setValue(section);
    }

    void setTitle(String title) {
        titleData.setValue(title);
    }

    
}
