/*
 * Sets the card type to MY_LOAN and its position before calling the inherited loadLiveData, so
 * both are in place when loading runs.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import com.valdatro.lsd.bklibrary.main.NewsCardType;

public class MyLoanCard extends NewsCardModel {
    public MyLoanCard(int position) {
        type = NewsCardType.MY_LOAN;
        this.position = position;
        super.loadLiveData();
    }
}
