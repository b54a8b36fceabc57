/*
 * Robolectric test of fingerprint sign-in. Setup fakes a sensor, the permission and one enrolled
 * finger. The test then turns on remember-username and fingerprint, signs in, confirms the enrol
 * prompt, and checks that a stored password exists and differs from the typed one. A second login
 * screen then signs in from the sensor alone, and the server log must show exactly two sign-ins.
 */
package com.ralravia.lsd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

/**
 * Fingerprint sign-in on a device with an enrolled finger: the password is stored behind the
 * fingerprint after a sign-in, and the next start signs in with the finger alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FingerprintLoginTest {

    /**
     * Shadow of the system FingerprintManager; the test answers each prompt by reporting success
     * through it.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void enrolAFinger() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag, permission, detected hardware and one enrolled finger are all set,
        // because the fingerprint group's visibility check in the test relies on the device
        // offering fingerprint.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /** Waits for the fingerprint prompt with the given title and touches the sensor. */
    private void touchSensor(String title) {
        // The clock is advanced while waiting because the prompt may come from posted work. The
        // prompt must be a framework android.app.AlertDialog for this check to see it.
        Screens.waitUntilAdvancingClock(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), AppScreens.WAIT_MS);
        // The title tells the enrol prompt from the sign-in prompt, so answering the wrong prompt
        // fails here.
        assertEquals(title, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // Reports a successful scan to the authentication callback that is currently registered.
        sensor.authenticationSucceeds();
    }

    @Test
    public void storesThePasswordBehindTheFingerprintThenSignsInWithIt() {
        FragmentActivity app = AppScreens.openLogin();
        // Without the setup above, this group would not be shown.
        assertEquals(View.VISIBLE, AppScreens.view(app, R.id.fingerprint_group).getVisibility());
        // Both switches are set before sign-in; the second launch then signs in with no username
        // or password typed.
        AppScreens.tap(app, R.id.remember_username_switch);
        AppScreens.tap(app, R.id.fingerprint_switch);
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        touchSensor("Enable fingerprint sign-in");
        AppScreens.waitForHome(app);
        assertTrue(LoginPreferences.isUseFingerprint());
        assertNotNull(LoginPreferences.getPassword());
        // This only proves the stored value is not the typed password as is.
        assertNotEquals(Harness.PASSWORD, LoginPreferences.getPassword());

        // A fresh login screen, as on the next start, which should raise the sign-in prompt by
        // itself.
        FragmentActivity again = AppScreens.openLogin();
        touchSensor("Sign in with fingerprint");
        AppScreens.waitForHome(again);
        // Exactly two sign-ins: one with the password and one from the fingerprint.
        assertEquals(2, Harness.server().log().stream().filter(l -> l.equals("signed in " + Harness.USERNAME)).count());
    }
}
