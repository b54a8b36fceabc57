/*
 * Provides a section title card whose statusMessage mirrors the inherited contact phone number,
 * plus a static helper that logs a title under this class's tag.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.util.AppLogger;

public class SectionTitleCard extends LoanViewModel {

    public SectionTitleCard(){
    }

    /**
     * The identity map gives a separate LiveData that repeats each contact phone number value.
     */
    final LiveData<String> statusMessage = Transformations.map(getContactPhoneNumber(), message -> message);

    /** Logs a card title passed through StringPassthroughFunction. */
    static void logTitle(String title) {
        AppLogger.log("SectionTitleCard", title);
    }
}
