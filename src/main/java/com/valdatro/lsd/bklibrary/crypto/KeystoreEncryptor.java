/*
 * Encrypts and decrypts strings with an AES/CBC key kept in the Android Keystore under an alias
 * chosen by a subclass. The key store and cipher are created once in the constructor; if either
 * fails, that field stays null and both encrypt and decrypt return null. getSecretKey fetches the
 * key on demand, generating it on first use and replacing it when the stored entry can't be
 * recovered. Ciphertext travels as the Base64 IV and the Base64 output joined by a colon, and
 * failures are logged and returned as null rather than thrown.
 */
package com.valdatro.lsd.bklibrary.crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class KeystoreEncryptor {
    private final KeyStore keyStore;
    /**
     * One cipher instance serves both directions and is re-initialised on every call, so calls on
     * one instance must not overlap.
     */
    private final Cipher cipher;

    public KeystoreEncryptor() {
        keyStore = loadKeyStore();
        cipher = createCipher();
    }

    protected abstract String getKeyAlias();

    /**
     * Returns a new instance of a key store, or null if it could not be loaded.
     * @return Returns a null key store if the system load failed.
     */
    private KeyStore loadKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A key store must be loaded before use; the Android Keystore takes no stream, hence
            // the null.
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | CertificateException | IOException
                | NoSuchAlgorithmException e) {
            AppLogger.logWarning(e.getMessage());
        }
        return null;
    }

    /**
     * Read only when a key is generated, so a changed value applies only to keys created
     * afterwards.
     */
    protected abstract boolean isUserAuthRequired();

    /**
     * Creates the AES/CBC/PKCS7 cipher used to encrypt and decrypt data,
     * or null if it is not available.
     */
    private Cipher createCipher() {
        try {
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppLogger.logWarning(e.getMessage());
        }
        return null;
    }

    /**
     * Attempts to create a new secret key.
     */
    private void createKey() {
        // KeyGenParameterSpec exists only from API 23. On older devices no key is created and
        // getSecretKey returns null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            KeyGenParameterSpec parameterSpec =
                    new KeyGenParameterSpec.Builder(getKeyAlias(),
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(isUserAuthRequired())
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build();

            // Generating through the AndroidKeyStore provider saves the key under the alias. The
            // returned key is therefore ignored, and getSecretKey reads it back from the store.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");
            keyGenerator.init(parameterSpec);
            keyGenerator.generateKey();
        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
        }
    }

    /**
     * Returns the secret key for this application, or null if the key store isn't initialized.
     */
    private SecretKey getSecretKey() {
        if (keyStore == null) {
            return null;
        }
        try {
            // Keystore entries here have no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey(getKeyAlias(), null);
            if (key == null) {
                // On first use the key is created and then looked up again; the result is still
                // null if creation failed.
                createKey();
                key = (SecretKey) keyStore.getKey(getKeyAlias(), null);
            }
            return key;
        } catch (UnrecoverableKeyException e) {
            try {
                // An unrecoverable entry is deleted and the lookup retried, which generates a new
                // key. Data encrypted under the old key can no longer be decrypted.
                keyStore.deleteEntry(getKeyAlias());
                return getSecretKey();
            } catch (KeyStoreException e1) {
                AppLogger.logWarning(e1.getMessage());
            }
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            AppLogger.logWarning(e.getMessage());
        }
        return null;
    }

    public String decrypt(String encrypted) {
        /*
         * We must always guarantee the two separate parts are the base64 encoded versions of
         * the IV parameter spec, and the output bytes. Otherwise the string does not contain
         * the bytes necessary for proper decryption. So strip the IV off first.
         */
        if (keyStore == null || cipher == null) {
            return null;
        }
        try {
            // Expects iv:ciphertext. Base64 output never contains a colon, so a well-formed value
            // splits into exactly two parts.
            String[] values = encrypted.split(":");

            if (values.length != 2) {
                // Thrown only so the catch below turns bad input into a logged null; a malformed
                // Base64 part ends up there too.
                throw new IllegalArgumentException("Passed data is incorrect. There " +
                        "was no IV specified with it.");
            }

            byte[] ivData = Base64.decode(values[0], Base64.DEFAULT);
            byte[] encryptedText = Base64.decode(values[1], Base64.DEFAULT);

            // The IV saved at encryption must be supplied again, because CBC decryption of the
            // first block depends on it.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new IvParameterSpec(ivData));

            byte[] decoded = cipher.doFinal(encryptedText);
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | InvalidAlgorithmParameterException | InvalidKeyException
              | BadPaddingException | IllegalBlockSizeException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }
    public String encrypt(String text) {
        if (keyStore == null || cipher == null) {
            return null;
        }
        try {
            // No IV is passed, so the cipher makes its own, which is read back right after init
            // and stored in front of the output for decrypt to reuse.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
            byte[] iv = cipher.getIV();

            byte[] encryptedText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

            // DEFAULT encoding may insert line breaks; decrypt's Base64.decode accepts them.
            return Base64.encodeToString(iv, Base64.DEFAULT)
                    + ":" + Base64.encodeToString(encryptedText, Base64.DEFAULT);
        } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }
}
