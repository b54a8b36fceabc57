package com.valdatro.lsd.bklibrary.livedata.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This mutable live data only broadcasts changes to observers once, and it's squelched after that.<br>
 * Typically, this would be used not to facilitate continuous flows of data but rather one-time streams of events.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * One flag shared by all observers: whichever dispatches first consumes the value, and the
     * rest are skipped.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * If pending was True, then that means we called setValue, and now it's time to pass it along.
     * Otherwise, pending must have already been flipped to false previously.
     */
    private void dispatch(Observer<? super T> observer, Object value) {
        // A value set while no observer is active stays pending and goes to the next observer that
        // becomes active.
        if (pending.compareAndSet(true, false)) {
            //noinspection unchecked
            observer.onChanged((T) value);
        }
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            AppLogger.logVerbose("Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, value -> dispatch(observer, value));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Set before super.setValue, which can notify observers synchronously; in the other order
        // they would find the flag false and drop the value.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Sends {@code null} through {@link #setValue(Object)}.
     */
    public void sendNull() {
        // Null is delivered to the observer as an event like any other value.
        setValue(null);
    }
}
