/*
 * News card groups; the list screen builds models for all of them except MY_HOME.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.annotation.Keep;

@Keep
public enum NewsCardType {
    DASHBOARD,
    MY_HOME,
    MY_LOAN,
    MY_NEIGHBORHOOD,
    PAYMENT;
}
