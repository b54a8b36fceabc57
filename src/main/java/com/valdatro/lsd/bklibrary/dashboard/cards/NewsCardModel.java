/*
 * Base for news card models that read one card's title and visibility from a
 * NewsCardConfigViewModel built on the loan details. Subclasses must assign type and position
 * before calling loadLiveData, since both queries take them. Until then every getter except
 * getType and getPosition returns null.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.NewsCardConfigViewModel;
import com.valdatro.lsd.bklibrary.main.NewsCardType;

public abstract class NewsCardModel extends LoanViewModel {
    private LiveData<String> titleLive;
    private LiveData<Boolean> visibleLive;

    Integer position;
    NewsCardType type;

    private NewsCardConfigViewModel repository;

    public Integer getPosition() {
        return position;
    }

    public LiveData<Boolean> getVisibleLive() {
        return visibleLive;
    }

    public NewsCardType getType() {
        return type;
    }

    public LiveData<String> getTitleLive() {
        return titleLive;
    }

    void loadLiveData() {
        repository = new NewsCardConfigViewModel(getLoanIdStore().getLoanDetails());

        titleLive = repository.getNewsModalTitle(position, type);
        visibleLive = repository.isNewsCardNewsEnabled(position, type);
    }
}
