/*
 * Keeps a default account taken from the loan submitter's account LiveData. The first non-null
 * account with a non-empty id is stored, and every later emission is ignored.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

public class AutoPayAccountViewModel extends LoanViewModel {
  private final MediatorLiveData<Account> defaultAccount = new MediatorLiveData<>();
  public AutoPayAccountViewModel() {
    this.defaultAccount.addSource(this.getLoanSubmitter().getAccount(), (account) -> {
      this.updateDefaultAccount(account);
    });
  }
  private void updateDefaultAccount(Account defaultAccount) {
    // The null check on the current value makes the first valid account stick, so a later valid
    // account does not replace it.
    if (this.defaultAccount.getValue() == null
        && defaultAccount != null
        && defaultAccount.getId() != null
        && !defaultAccount.getId().isEmpty()) {
      this.defaultAccount.setValue(defaultAccount);
    }
  }
}
