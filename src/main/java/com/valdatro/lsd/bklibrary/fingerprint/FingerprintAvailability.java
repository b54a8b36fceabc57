/*
 * Decides whether fingerprint authentication can be offered: hardware must be present, at least
 * one fingerprint enrolled and USE_FINGERPRINT granted. It keeps the application context, so
 * holding an instance does not keep an Activity alive.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

class FingerprintAvailability {

    private final Context context;

    FingerprintAvailability(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean hasEnrolledFingerprints() {
        return androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    private boolean isHardwareDetected() {
        return androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==
                PackageManager.PERMISSION_GRANTED;
    }

    boolean isAvailable() {
        // All three checks must pass, and the first false skips the rest.
        return isHardwareDetected() && hasEnrolledFingerprints() && hasPermission();
    }
}
