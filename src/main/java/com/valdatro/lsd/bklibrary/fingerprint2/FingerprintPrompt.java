/*
 * Shows a dialog and starts a fingerprint scan whose success unlocks a cipher from CipherHelper,
 * for either encrypting or decrypting. encrypt and decrypt obtain the cipher, then showPrompt
 * starts FingerprintManagerCompat authentication with it, inflates the status layout and shows the
 * dialog. AuthCallback passes each scan event to the caller's FingerprintCallback and updates the
 * status text and icon; on success it closes the dialog and returns the authenticated cipher. The
 * dialog and status views are fields shared by showPrompt and the callback, so one instance runs
 * one prompt at a time.
 */
package com.valdatro.lsd.bklibrary.fingerprint2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.fingerprint.CipherHelper;
import com.valdatro.lsd.bklibrary.fingerprint.FingerprintCallback;

import javax.crypto.Cipher;

public class FingerprintPrompt implements FingerprintAuthenticator {
    private final Context context;
    private final CipherHelper cipherHelper = new CipherHelper();

    // Kept so the dialog can be dismissed once authentication succeeds.
    private AlertDialog dialog;
    private TextView statusText;
    private ImageView iconView;

    /**
     * Colors and strings are resolved once in the constructor and reused by every prompt.
     */
    private final int primaryColor;
    private final int errorColor;

    private final String encryptTitle;
    private final String encryptMessage;
    private final String decryptTitle;

    public FingerprintPrompt(Context context) {
        this.context = context;

        encryptTitle = context.getResources().getString(StringResources.login_encrypt_title);
        encryptMessage = context.getResources().getString(StringResources.login_encrypt_message);
        decryptTitle = context.getResources().getString(StringResources.login_decrypt_title);

        primaryColor = ContextCompat.getColor(context, ColorResources.bklibText);
        errorColor = ContextCompat.getColor(context, ColorResources.bklibError);
    }

    /**
     * A non-static inner class, so it can reach the enclosing prompt's dialog and status views.
     */
    private final class AuthCallback extends androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback {
        /**
         * Called from the dialog's cancel button after the scan is cancelled, reporting the cancel
         * to the caller.
         */
        void cancel() {
            listener.onCancel();
        }

        private final FingerprintCallback listener;

        private AuthCallback(FingerprintCallback listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // The error is shown in the dialog before the listener is told; the dialog stays open.
            showError(errString.toString());
            listener.onError(errorCode, errString);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            // Help messages go only to the listener; the dialog text is left unchanged.
            listener.onHelp(helpCode, helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // A finger that doesn't match does not end the scan, so the dialog shows the error and
            // waits for another try.
            showError("Not recognized");
            listener.onFailed();
        }

        @Override
        public void onAuthenticationSucceeded(androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Dismissing first means the listener runs with the prompt already closed.
            // getCryptoObject is set here because showPrompt always authenticates with a
            // CryptoObject.
            dialog.dismiss();

            listener.onAuthenticated(result.getCryptoObject().getCipher());
        }
    }

    private boolean showPrompt(String title, String message, Cipher cipher, FingerprintCallback listener) {
        AuthCallback callback = new AuthCallback(listener);

        // A null cipher means CipherHelper supplied none, so nothing is shown and false is
        // returned.
        if (cipher != null) {
            androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject crypto = new androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject(cipher);
            androidx.core.hardware.fingerprint.FingerprintManagerCompat prompt = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context);
            androidx.core.os.CancellationSignal cancellationSignal = new androidx.core.os.CancellationSignal();
            // Flags 0 and a null handler use the defaults. Scanning starts before the dialog is
            // built, and the cancellation signal is kept for the cancel button.
            prompt.authenticate(crypto,
                0,
                cancellationSignal,
                callback,
                null);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent because the dialog provides the container.
            View view = inflater.inflate(LayoutIds.bklib_layout_fingerprint, null);
            statusText = view.findViewById(BklibResourceIds.text);
            iconView = view.findViewById(BklibResourceIds.icon);

            // Must follow the findViewById calls, since it and showError write to the views just
            // bound.
            showRequestPrompt();


            dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel,
                    (unused, which) -> {
                        // Stops the sensor first, then tells the caller the prompt was cancelled.
                        cancellationSignal.cancel();
                        callback.cancel();
                    })
                .create();
            dialog.show();

            return true;
        }
        return false;
    }

    private void showError(String text) {
        statusText.setText(text);
        iconView.setImageResource(DrawableResourceIds.bklib_ico_error_outline);
        statusText.setTextColor(errorColor);
        iconView.setColorFilter(errorColor);
    }

    private void showRequestPrompt() {
        // Sets the starting state of the newly inflated views: request text and fingerprint icon
        // in the normal text color.
        statusText.setText(StringResources.login_fingerprint_request);
        iconView.setImageResource(DrawableResourceIds.bklib_ico_fingerprint);
        statusText.setTextColor(primaryColor);
        iconView.setColorFilter(primaryColor);
    }

    @Override
    public boolean decrypt(FingerprintCallback listener, String encrypted) {
        Cipher cipher = cipherHelper.getDecryptCipher(encrypted);
        // The decrypt prompt shows only its title, with an empty message.
        return showPrompt(decryptTitle, "", cipher, listener);
    }

    @Override
    public boolean encrypt(FingerprintCallback listener) {
        // Unlike decrypt, no stored data is passed to CipherHelper, and the prompt shows the
        // encrypt message under its title.
        Cipher cipher = cipherHelper.getEncryptCipher();
        return showPrompt(encryptTitle, encryptMessage, cipher, listener);
    }
}
