/*
 * Holds the notification preference and pushes changes to persistence and to configRepo.
 * setNotificationsEnabled saves the flag first. If a Firebase token is stored, it passes that
 * token to one configRepo call when enabling and to another when disabling.
 */
package com.valdatro.lsd.bklibrary.settings.notificationsettings;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public final class NotificationSettingsViewModel extends LoanViewModel {
    /**
     * Read once when the view model is created; later toggles update this field.
     */
    boolean receiveNotifications = LoginPreferences.isReceiveNotifications();

    void setNotificationsEnabled(boolean enabled) {
        LoginPreferences.setReceiveNotifications(enabled);
        receiveNotifications = enabled;
        String token = LoginPreferences.getFirebaseToken();
        // A missing token skips both repository calls, but the saved preference and the field keep
        // the new value.
        if (token != null) {
            if (enabled) {
                // POST api/v1/device/tokens
                configRepo.requestContactVerification(token);
                AppLogger.logModuleDefault("firebase updated token");
            }
            else {
                // DELETE api/v1/device/tokens/{token}
                configRepo.getUserAccountStatus(token);
                AppLogger.logModuleDefault("firebase deleted token");
            }
        }
        else {
            AppLogger.logVerbose("Cannot find firebase token to update/delete");
        }
    }
}
