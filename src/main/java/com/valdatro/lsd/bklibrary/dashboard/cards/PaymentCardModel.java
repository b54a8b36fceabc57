package com.valdatro.lsd.bklibrary.dashboard.cards;

import com.valdatro.lsd.bklibrary.main.NewsCardType;

/**
 * Payment news card model: sets type and position, then loads title and visibility.
 */
public class PaymentCardModel extends NewsCardModel {
    public PaymentCardModel(int position) {
        this.type = NewsCardType.PAYMENT;
        this.position = position;
        super.loadLiveData();
    }
}
