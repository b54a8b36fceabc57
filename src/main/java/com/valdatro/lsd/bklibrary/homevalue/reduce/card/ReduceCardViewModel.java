/*
 * Derives the reduce card's two inputs from the loan details LiveData held by the inherited loan
 * id store.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

/**
 * View model for the reduce card, exposing the PMI termination date and whether
 * the loan has PMI.
 */
public class ReduceCardViewModel extends LoanViewModel {

    /**
     * Maps loan details to the borrower MI termination date; missing details give null, which the
     * card ignores.
     */
    public final LiveData<String> terminationDate = Transformations.map(
            getLoanIdStore().getLoanDetails(), loanDetails -> {
                if (loanDetails == null) return null;
                return loanDetails.getBorrowerMITerminationDate();
            });
    /**
     * Wraps the same loan details in a ReduceOptionsViewModel and uses its isRefinanceEnabled
     * result as the flag; package-private, read by the card view.
     */
    final LiveData<Boolean> hasPmi = new ReduceOptionsViewModel(getLoanIdStore().getLoanDetails())
            .isRefinanceEnabled(getLoanIdStore().getLoanDetails());
}
