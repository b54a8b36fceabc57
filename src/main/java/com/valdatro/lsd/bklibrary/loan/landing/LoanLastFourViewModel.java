/*
 * Maps the inherited loan id store's current loan to its getLoanIdLastFour value as a LiveData
 * string.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class LoanLastFourViewModel extends LoanViewModel {

    final LiveData<String> loanIdLastFour = Transformations.map(getLoanIdStore().getLoan(), (input) -> {
        // A null loan maps to null instead of failing, so observers see null until a loan is
        // present.
        if(input != null) {
            return input.getLoanIdLastFour();
        } else {
            return null;
        }
    });

}
