package com.valdatro.lsd.bklibrary.dashboard.cards;

import com.valdatro.lsd.bklibrary.main.NewsCardType;

/**
 * Neighborhood news card model: sets type and position, then loads title and visibility.
 */
public class MyNeighborhoodCardModel extends NewsCardModel {
    public MyNeighborhoodCardModel(int position) {
        this.type = NewsCardType.MY_NEIGHBORHOOD;
        this.position = position;
        super.loadLiveData();
    }
}
