/*
 * Two delivery choices; their declaration order fixes the ordinals that DocumentDeliveryListItem
 * parcels.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

public enum  StatementDeliveryPreference {
    MailStatements,
    EmailStatements;

}
