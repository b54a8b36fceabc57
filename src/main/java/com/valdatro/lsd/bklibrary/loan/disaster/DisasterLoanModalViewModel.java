/*
 * Exposes two text values for a disaster modal, each derived from the disaster feature of the
 * current loan's details. The constructor builds a DisasterFeatureViewModel from the loan id
 * store, then maps its feature LiveData into a title string and a section string, both read from
 * the "DISASTER_LM_MODAL" content entry.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class DisasterLoanModalViewModel extends LoanViewModel
{
    private LiveData<String> modalTitle;
    private LiveData<String> modalSection;
    public DisasterLoanModalViewModel(){
        DisasterFeatureViewModel disasterFeatureViewModel = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails());

        //Send transformed value to observers
        modalTitle = Transformations.map(disasterFeatureViewModel.getDisasterFeature(), feature -> {
            // A null feature maps to an empty string, so observers receive "" rather than null
            // before the feature is known.
            if (feature == null) {
                return "";
            } else {
                return feature.getContent("DISASTER_LM_MODAL", "TITLE" );
            }
        });

        //Send transformed value to observers
        modalSection = Transformations.map(disasterFeatureViewModel.getDisasterFeature(), feature -> {
            if (feature == null) {
                return "";
            } else {
                return feature.getContent("DISASTER_LM_MODAL", "SECTION");
            }
        });

    }   // end DisasterLoanModalViewModel{}

    public LiveData<String> getModalSection() {
        return modalSection;
    }

    public LiveData<String> getModalTitle() {
        return modalTitle;
    }
}
