/*
 * Derives two loss-mitigation streams for one loan. The point of contact is refetched from the
 * loan repository each time the loan emits. The callback feature flag is read from the config
 * stream inherited from BaseConfigViewModel.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.BkLibrary
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId
import com.valdatro.lsd.bklibrary.viewmodel.LoanData

/**
 * Loss-mitigation settings of the selected loan: its point of contact (an empty contact when the
 * request fails) and whether the scheduled-callback feature is on.
 */
class LossMitConfig(loanData: LoanData) : BaseConfigViewModel(loanData.loanDetails) {

    /**
     * switchMap drops the previous loan's request when a new loan arrives. The error signal is a
     * SingleLiveEvent created here and held nowhere else in this class.
     */
    val lossMitContact: LiveData<LossMitContact> = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
        Transformations.switchMap(loanData.loan) { BkLibrary.getLoanRepository().getLossMitContact(it) },
        SingleLiveEvent(),
        LossMitContact())

    val isScheduledCallbackEnabled: LiveData<Boolean> = Transformations.map(configLiveData) {
        it?.isFeatureEnabled(FeatureId.CALLBACK) == true
    }
}
