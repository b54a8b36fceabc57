package com.valdatro.lsd.bklibrary.viewmodel;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;

import java.util.List;

public interface AccountFunding {
    /**
     * Fetch a list of account funding information
     *
     * <p>Repository methods called:</p>
     * <ul>
     *     <li>{@link com.valdatro.lsd.bklibrary.cache.LoanRepository#getFundingSources()}</li>
     * </ul>
     *
     * @return an instance of {@link LiveData} - containing a list of {@link FundingSources}
     */
    LiveData<List<FundingSources>> getFundingSources();

    /**
     * In AccountFundingImpl this is derived from the funding sources: the default account of a
     * valid source, otherwise a fallback account.
     */
    LiveData<Account> getAccount();
}
