/*
 * Exposes the title and section text of the disaster feature's "DISASTER_FINAL_2" content for the
 * loan's details. Both are mapped from the same feature LiveData, and an absent feature yields
 * empty strings rather than null.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class DisasterFinalViewModel extends LoanViewModel {

    private LiveData<String> disasterFinalSection;
    private LiveData<String> disasterFinalTitle;

    public DisasterFinalViewModel() {
        // No super() call is written, so LoanViewModel's no-argument constructor runs implicitly
        // before getLoanIdStore is used here.
        DisasterFeatureViewModel featureViewModel = new DisasterFeatureViewModel(
                getLoanIdStore().getLoanDetails()
        );

        this.disasterFinalTitle =
        Transformations.map(featureViewModel.getDisasterFeature(),
                input -> input == null ? "" : input.getContent("DISASTER_FINAL_2", "TITLE")
        )
        ;

        this.disasterFinalSection =
                Transformations.map(featureViewModel.getDisasterFeature(),
                        input -> input == null ? "" : input.getContent("DISASTER_FINAL_2", "SECTION")
                )
        ;

    }

    public LiveData<String> getDisasterFinalSection() {
        return disasterFinalSection;
    }

    public LiveData<String> getDisasterFinalTitle() {
        return disasterFinalTitle;
    }
}
