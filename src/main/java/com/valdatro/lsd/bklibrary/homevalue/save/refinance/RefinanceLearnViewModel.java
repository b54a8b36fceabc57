/*
 * Exposes the refinance title and section text from a SaveFeatureViewModel built over the loan-id
 * store's loan details; the instance initializer assigns both final fields when the view model is
 * constructed.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.refinance;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class RefinanceLearnViewModel extends LoanViewModel {

    final LiveData<String> titleHtml;
    final LiveData<String> descriptionText;

    {
        SaveFeatureViewModel saveFeatures =
                new SaveFeatureViewModel(getLoanIdStore().getLoanDetails());
        titleHtml = saveFeatures.pmtRefiTitle();
        descriptionText = saveFeatures.pmtRefiSection();
    }
}
