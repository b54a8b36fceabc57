package com.valdatro.lsd.bklibrary.settings.contactus;

import com.valdatro.lsd.bklibrary.NavigationDirections;

/**
 * Helper class containing static navigation actions for the contact us screens
 */
public class ContactUsLinks {

    /**
     * Builds the global action that opens the loss-mitigation contact screen, carrying loanId as
     * its argument.
     */
    public static NavigationDirections.ActionGlobalLossMitContactFragment lossMitContactAction(String loanId){
        return NavigationDirections.actionLossMitContact(loanId);
    }
}
