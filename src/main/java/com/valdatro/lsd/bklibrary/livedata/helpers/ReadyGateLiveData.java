package com.valdatro.lsd.bklibrary.livedata.helpers;

import androidx.lifecycle.MediatorLiveData;

/**
 * Special class used to track when a group of LiveData sources are all loaded in, and then forward them all exactly at the same time.
 */
public final class ReadyGateLiveData<T extends Combinable> extends MediatorLiveData<T> {

    /**
     * Values are dropped until isReady is true. The value must be non-null, or isReady throws
     * NullPointerException.
     */
    @Override
    public void setValue(T value) {
        // stop the wheels until everything's ready
        if (value.isReady()) {
            super.setValue(value);
        }
    }
}
