package com.valdatro.lsd.bklibrary.home;

import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;

/**
 * Actions from the main fragment under the name the pay screens use; they are those of
 * {@link HomeNavDirections}.
 */
public class MainFragmentDirections {

    /**
     * @see HomeNavDirections#toAutoPay(String, AutoPayDraftType, AdditionalAutoPayArgs)
     */
    public static NavigationDirections.ActionGlobalAutoPayEnrollFragment toAutoPay(String loanId,
            AutoPayDraftType autoPayDraftType, AdditionalAutoPayArgs additionalAutoPayInfo) {
        return HomeNavDirections.toAutoPay(loanId, autoPayDraftType, additionalAutoPayInfo);
    }
}
