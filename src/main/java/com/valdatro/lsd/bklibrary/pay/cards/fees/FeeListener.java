/*
 * Reports user edits to a fee, identified by its type.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

public interface FeeListener {
    void onToggled(FeeType type, boolean included);
    void onAmountChanged(FeeType type, double amount);
}
