/*
 * Dashboard news card model: sets type and position, then loads its title and visibility.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import com.valdatro.lsd.bklibrary.main.NewsCardType;

public class DashboardCardModel extends NewsCardModel {
    public DashboardCardModel(int position) {
        this.type = NewsCardType.DASHBOARD;
        this.position = position;
        super.loadLiveData();
    }
}
