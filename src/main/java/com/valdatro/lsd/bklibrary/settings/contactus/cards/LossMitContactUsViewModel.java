/*
 * Creates a LossMitContactViewModel over the loan id store from LoanViewModel and starts its
 * contact load at construction. On onCleared, it clears the inner model before its own base
 * cleanup.
 */
package com.valdatro.lsd.bklibrary.settings.contactus.cards;

import com.valdatro.lsd.bklibrary.loan.lossmit.LossMitContactViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class LossMitContactUsViewModel extends LoanViewModel {

    private final LossMitContactViewModel contacts;

    public LossMitContactUsViewModel() {
        contacts = new LossMitContactViewModel(getLoanIdStore());
        contacts.loadContacts();
    }

    @Override
    protected void onCleared() {
        contacts.onCleared();
        super.onCleared();
    }
}
