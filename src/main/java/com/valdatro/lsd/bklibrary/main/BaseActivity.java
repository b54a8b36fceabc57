/*
 * Base activity that ends the session when an EmptyHolder event arrives on the library event bus
 * or when the inactivity timer fires; both paths log out and finish the activity. The timer runs
 * only between onResume and onPause and restarts on each user interaction. The bus subscription
 * lives from onCreate to onDestroy and delivers events on the main thread, so the logout and
 * finish calls run on the UI thread.
 */
package com.valdatro.lsd.bklibrary.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

/**
 * Handles session events and idle timeouts for the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private InactivityTimer inactivityTimer;
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Logs out first, then finishes only if the activity is not already finishing, so a bus event
     * and a timeout can both call this without finishing twice.
     */
    public void logoutAndFinish() {
        BkLibrary.getSessionRepository().logout();
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(this);
        inactivityTimer.setTimeoutListener(this::onSessionTimeout);
        subscription = BkLibrary.getEventBus().getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleSessionEvent);
    }

    @Override
    protected void onDestroy() {
        subscription.dispose();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        inactivityTimer.resetTimeout();
    }

    @Override
    public void onResume() {
        super.onResume();
        inactivityTimer.start();
    }

    @Override
    public void onPause() {
        inactivityTimer.stop();
        super.onPause();
    }

    private void handleSessionEvent(Object event) throws Exception {
        if (event instanceof EmptyHolder) {
            logoutAndFinish();
        }
    }

    private void onSessionTimeout() {
        LoginPreferences.markInactivityFlag();
        logoutAndFinish();
    }
}
