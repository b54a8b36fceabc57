package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class SectionTitleCard extends LoanViewModel {

    public SectionTitleCard(){
    }

    /**
     * The field initializer runs after the LoanViewModel constructor. Messages pass through
     * unchanged.
     */
    final LiveData<String> statusMessage = Transformations.map(getStatusMessage(), message -> message);
}
