package com.valdatro.lsd.bklibrary.loan.dashboardbanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

/**
 * Holds the banner's title and section for the detail fragment. The setters are package-private,
 * so only classes in this package can push values.
 */
public class DashboardBannerDetailViewModel extends LoanViewModel {
    
    private s<String> sectionData = new s<>();
    private s<String> titleData = new s<>();

    public LiveData<String> getSectionData() {
        return this.sectionData;
    }

    public LiveData<String> getTitleData() {
        return titleData;
    }

    void setSection(String section) {
        sectionData.n(section);
    }

    void setTitle(String title) {
        titleData.n(title);
    }

    
}
