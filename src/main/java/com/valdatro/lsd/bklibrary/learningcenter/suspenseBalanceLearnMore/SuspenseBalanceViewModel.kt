/*
 * Supplies the suspense balance modal content by asking LoanFeatureViewModel for the SUSPBAL
 * feature.
 */
package com.valdatro.lsd.bklibrary.learningcenter.suspenseBalanceLearnMore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId
import com.valdatro.lsd.bklibrary.util.ModalContent

class SuspenseBalanceViewModel : LoanViewModel() {
    private val config by lazy { LoanFeatureViewModel(null) }
    val modalContent: LiveData<ModalContent>

    init {
        val value = MutableLiveData<Any>()
        // Reading config here forces the lazy delegate, so LoanFeatureViewModel is created during
        // construction.
        modalContent = config.modalContent(FeatureId.SUSPBAL)
    }
}
