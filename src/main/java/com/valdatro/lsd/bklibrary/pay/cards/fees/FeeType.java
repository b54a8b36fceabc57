package com.valdatro.lsd.bklibrary.pay.cards.fees;

/**
 * Fee types handled by the fee views.
 */
public enum FeeType {
    DRAFT,
    DELINQUENT,
    LATE,
    CHECK,
    /**
     * OTHER fees expand into one row per detail fee in FeesViewModel.
     */
    OTHER
}
