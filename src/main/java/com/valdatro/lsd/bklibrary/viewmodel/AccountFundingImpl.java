/*
 * Exposes the repository's funding sources as unwrapped LiveData and derives from them the single
 * account to treat as current. The funding-source stream is unwrapped once, with errors sent to
 * the shared error source. The account stream is a map over that same stream, so both refresh
 * together and the map only runs while the account is observed.
 */
package com.valdatro.lsd.bklibrary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;

import java.util.List;

public class AccountFundingImpl implements AccountFunding {

    private final LiveData<List<FundingSources>> fundingSourcesData;
    private final LiveData<Account> accountData;

    public AccountFundingImpl(MutableLiveData<ApiErrorInfo> errorSource) {
        LoanRepository bkRepository = BkLibrary.getLoanRepository();

        fundingSourcesData = ResourceTransforms.unwrapWithErrorHandler(bkRepository.getFundingSources(), errorSource);
        // Selection order is: a default-flagged account in any valid source, else the first
        // account of the first valid source, else an empty account. Example: valid sources S1[a,
        // b] and S2[c(default)] give c, because S1 has no default; without the flag on c the
        // result is a.
        accountData = Transformations.map(fundingSourcesData, accountFundingSources -> {
            int index = 0;
            Account myNextAccount = null;

            if (accountFundingSources != null) {
                for (FundingSources source : accountFundingSources) {
                    if (!source.isFundingSourceValid()) {
                        continue;
                    }

                    if (myNextAccount == null) {
                        myNextAccount = source.getAccounts().get(index);
                    }

                    for (Account account : source.getAccounts()) {
                        if (account.isDefaultIndicator()) {
                            return account;
                        }
                    }
                }
            }

            return myNextAccount == null ? Account.createEmptyAccount() : myNextAccount;
        });
    }

    @Override
    public LiveData<Account> getAccount() {
        return accountData;
    }

    @Override
    public LiveData<List<FundingSources>> getFundingSources() {
        return fundingSourcesData;
    }
}
