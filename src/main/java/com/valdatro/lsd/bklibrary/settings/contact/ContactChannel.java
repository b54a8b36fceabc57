/*
 * Lists the delivery channels that a preference toggle can select all items for.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

public enum ContactChannel {
    Default,
    Email,
    MobilePush,
    SMS;
}
