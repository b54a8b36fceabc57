/*
 * Lists the three autopay draft kinds: new, current and pending.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.annotation.Keep;

@Keep
public enum AutoPayDraftType {
    NEW,
    CURRENT,
    PENDING
}
