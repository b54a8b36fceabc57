package com.valdatro.lsd.bklibrary.settings.contactus.cards;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class LossMitContactUsViewModel extends LoanViewModel {

    /**
     * The card reads the contact numbers that LoanViewModel loads from the institution config.
     */
    public LossMitContactUsViewModel() {
    }
}
