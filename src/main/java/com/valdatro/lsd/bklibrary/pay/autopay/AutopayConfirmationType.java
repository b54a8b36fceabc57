package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.annotation.Keep;

/**
 * What type of confirmation we show on the result screen.
 */
@Keep
public enum AutopayConfirmationType {
    /** Autopay was enrolled for the first time. */
    CREATED,
    /** Existing autopay was modified. */
    UPDATED,
    /** Existing autopay was cancelled. */
    CANCELED;
}
