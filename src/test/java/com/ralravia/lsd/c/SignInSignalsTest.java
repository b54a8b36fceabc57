package com.ralravia.lsd.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.receiver.AnalyticsBroadcastReceiver;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * What the login screen sets up besides the sign-in itself: the device-risk fingerprint sent as a
 * header, the push token, and the analytics events relayed to Firebase Analytics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInSignalsTest {

    @Test
    public void loginScreenPreparesTheDeviceFingerprintAndThePushToken() throws Exception {
        FragmentActivity app = AppScreens.openLogin();

        assertNotNull(LoginPreferences.getFirebaseToken());
        String fingerprint = LoginPreferences.getDeviceFingerprint();
        JSONObject device = new JSONObject(new String(Base64.decode(fingerprint, Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals(LoginPreferences.getInstallUuid(), device.getString("HardwareID"));
        assertEquals("Android", device.getString("DeviceSystemName"));

        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);
        AppScreens.waitForHome(app);
    }

    @Test
    public void aFailedSignInIsRelayedToAnalyticsWithItsErrorCode() {
        LoginPreferences.rememberUsername(Harness.USERNAME);
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, "Wrong#1234");
        Screens.waitUntil(() -> failure() != null, AppScreens.WAIT_MS);

        Intent event = failure();
        assertEquals(AnalyticsBroadcastReceiver.class.getName(), event.getComponent().getClassName());
        assertEquals("20000", event.getStringExtra("errorCode"));
    }

    private static Intent failure() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("login_failure_general".equals(intent.getStringExtra("bklib_analytics_message"))) {
                return intent;
            }
        }
        return null;
    }
}
