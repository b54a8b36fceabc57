/*
 * Holds the section text and title for the disclosure detail screen as observable values. The
 * fragment writes them through the package-private setters and reads them back through the
 * read-only LiveData getters.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class DisclosureDetailViewModel extends LoanViewModel {
    private MutableLiveData<String> section = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();

    public LiveData<String> getSection() {
        return section;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    /**
     * setValue must be called on the main thread; observers see the new value at once.
     */
    void setSection(String section1) {
        section.setValue(section1);
    }


    void setTitle(String title1) {
        title.setValue(title1);
    }
}
