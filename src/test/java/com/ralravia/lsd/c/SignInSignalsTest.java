/*
 * Robolectric test that opening the login screen alone stores a push token, a non-empty install id
 * and a device fingerprint whose Base64-decoded JSON carries that same id as HardwareID. Sign-in
 * then still has to reach home.
 */
package com.ralravia.lsd.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * What the login screen sets up besides the sign-in itself: the device-risk fingerprint sent as a
 * header, carrying the install's id, and the push token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInSignalsTest {

    @Test
    public void loginScreenPreparesTheDeviceFingerprintAndThePushToken() throws Exception {
        // No sign-in has happened yet, so everything checked next must be set up just by opening
        // the login screen.
        FragmentActivity app = AppScreens.openLogin();

        assertNotNull(LoginPreferences.getFirebaseToken());
        String installId = LoginPreferences.getInstallUuid();
        assertFalse(installId.isEmpty());
        String fingerprint = LoginPreferences.getDeviceFingerprint();
        // Decoded with the same NO_WRAP flag and as UTF-8 JSON.
        JSONObject device = new JSONObject(new String(Base64.decode(fingerprint, Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals(installId, device.getString("HardwareID"));

        // Signing in afterwards checks that the prepared values leave the normal login path
        // working.
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);
        AppScreens.waitForHome(app);
    }
}
