package com.valdatro.lsd.bklibrary.livedata.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * A {@link MediatorLiveData} which can tell you if it has ever received a value.<br>
 * Note that setting the LiveData to {@code null} will still result in {@link #isReceived()}
 * returning true.
 */
public class ReceivedTrackingLiveData<T> extends MediatorLiveData<T> {

    private boolean received = false;

    public ReceivedTrackingLiveData(LiveData<T> source) {
        // Source values only arrive while this LiveData has active observers.
        addSource(source, this::setValue);
    }

    @Override
    public void setValue(T value) {
        received = true;
        super.setValue(value);
    }

    /**
     * @return True as soon as a value has ever been set.
     */
    public boolean isReceived() {
        return received;
    }
}
