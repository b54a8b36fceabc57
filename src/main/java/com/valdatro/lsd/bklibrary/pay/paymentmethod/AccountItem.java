package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

/**
 * Wrapper class around Account, used to populate the adapter list.
 */
public final class AccountItem {

    private Account account;

    /**
     * The account must not be null, because it is dereferenced here.
     */
    AccountItem(Account account) {
        this.account = account;
        boolean captureForcedDefault = account.isDefaultIndicator();
    }

    public Account getAccount() {
        return account;
    }
}
