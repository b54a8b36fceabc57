/*
 * Tells a TimeoutListener when 20 minutes pass with no recorded activity. The time of the last
 * activity is kept in lastActivityMillis and persisted through LoginPreferences: start reloads it,
 * and stop saves it and cancels the pending run. resetTimeout first checks the old time against
 * the limit, then records the current time and schedules a main-looper runnable for 20 minutes
 * later. That runnable calls resetTimeout again, so the check repeats for as long as the timer
 * runs.
 */
package com.valdatro.lsd.bklibrary.main;

import android.content.Context;
import android.os.Handler;

import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import java.lang.ref.WeakReference;

/**
 * Helper which notifies a listener when the user has been inactive too long
 * 
 */
class InactivityTimer {

    /**
     * 20 × 60 × 1000 = 1,200,000 ms. It serves both as the inactivity limit and as the post delay.
     */
    private static final long TIMEOUT_20_MINUTES = 20 * 60 * 1000L;

    private final Handler handler;
    private final TimeoutRunnable timeoutRunnable;

    private TimeoutListener listener;
    private long lastActivityMillis;

    InactivityTimer(Context context) {
        handler = new Handler(context.getMainLooper());
        timeoutRunnable = new TimeoutRunnable(this);
    }

    private void checkTimeout() {
        // Example: a lastActivityMillis of 0, as when resetTimeout runs before start has loaded a
        // value, gives an elapsed time far above 1,200,000 ms and counts as timed out.
        boolean timedOut = ((System.currentTimeMillis() - lastActivityMillis) >= TIMEOUT_20_MINUTES);
        if (timedOut) {
            LoginPreferences.setInactivityTimestamp(0L);
            if (listener != null) {
                listener.onTimeout();
            }
        }
    }

    private void loadLastActivity() {
        lastActivityMillis = LoginPreferences.getInactivityTimestamp();
    }

    private void saveLastActivity() {
        LoginPreferences.setInactivityTimestamp(lastActivityMillis);
    }

    void resetTimeout() {
        checkTimeout();

        lastActivityMillis = System.currentTimeMillis();
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, TIMEOUT_20_MINUTES);
    }

    void start() {
        loadLastActivity();
        resetTimeout();
    }

    void stop() {
        saveLastActivity();
        handler.removeCallbacks(timeoutRunnable);
    }

    void setTimeoutListener(TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the timer only weakly, so a post still pending on the main handler does not keep the
     * timer reachable. Once the timer is collected, run does nothing.
     */
    private static final class TimeoutRunnable implements Runnable {
        private WeakReference<InactivityTimer> activityRef;

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().resetTimeout();
            }
        }

        private TimeoutRunnable(InactivityTimer activity) {
            activityRef = new WeakReference<InactivityTimer>(activity);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the timer times out.
     */
    public interface TimeoutListener {

        /**
         * Called when the timer times out.
         */
        void onTimeout();
    }

}
