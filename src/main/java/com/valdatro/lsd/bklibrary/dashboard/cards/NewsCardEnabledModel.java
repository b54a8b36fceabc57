/*
 * View model that decides whether one news card type is enabled. It combines the count of enabled
 * features for that type with the global news offers flag, both from a NewsCardConfigViewModel
 * over the loan details. It also exposes that type's enabled feature indices unchanged.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.NewsCardConfigViewModel;
import com.valdatro.lsd.bklibrary.main.NewsCardType;

import java.util.List;

public class NewsCardEnabledModel extends LoanViewModel {
    private LiveData<Integer> countLive;
    private LiveData<Boolean> flagLive;
    private LiveData<List<Integer>> idsLive;
    /**
     * MediatorLiveData listens to its sources only while it has an active observer, so it stays
     * unset until something observes it.
     */
    private MediatorLiveData<Boolean> enabledLive = new MediatorLiveData<>();
    private NewsCardType cardType;

    public NewsCardEnabledModel(NewsCardType type) {
        NewsCardConfigViewModel repository =
                new NewsCardConfigViewModel(getLoanIdStore().getLoanDetails());

        countLive = repository.getEnabledFeatureCount(type);
        flagLive = repository.isNewsOffersEnabled();
        // Not a source of enabledLive, so changes to the indices never affect the enabled flag.
        idsLive = repository.getEnabledFeatureIndices(type);

        enabledLive.addSource(countLive, this::onCountChanged);
        enabledLive.addSource(flagLive, this::onFlagChanged);

        cardType = type;
    }

    private void updateEnabled() {
        Integer count = countLive.getValue();
        Boolean flag = flagLive.getValue();

        // Waits until both inputs have a value. For example, count 2 with flag true gives true,
        // while count 0 or flag false gives false.
        if (count != null && flag != null) {
            enabledLive.setValue(count > 0 && flag);
        }
    }

    private void onCountChanged(Integer newCount) {
        updateEnabled();
    }

    private void onFlagChanged(Boolean newFlag) {
        updateEnabled();
    }

    public LiveData<List<Integer>> getIds() {
        return idsLive;
    }

    public MediatorLiveData<Boolean> getEnabledLive() {
        return enabledLive;
    }

    public NewsCardType getCardType() {
        return cardType;
    }
}
