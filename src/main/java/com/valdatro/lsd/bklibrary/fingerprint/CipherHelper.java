/*
 * Keeps an AES/CBC/PKCS7 key in the Android keystore under the alias "default_key" and hands out
 * ciphers bound to it. A caller gets a cipher from getEncryptCipher or getDecryptCipher and has
 * the user authenticate it, because the key requires user authentication. The caller then passes
 * that same cipher to encrypt or decrypt. Ciphertext and IVs travel as Base64 strings with
 * NO_WRAP, so the IV from cipher.getIV() must be encoded the same way to decode later. Caught
 * failures are logged or printed and become null or false rather than being rethrown.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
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

public class CipherHelper {

    /**
     * Null when loadKeyStore fails; encrypt and decrypt check for that and return null.
     */
    private final KeyStore keyStore;

    public CipherHelper() {
        keyStore = loadKeyStore();
    }

    /**
     * Generates the key under the same alias that getSecretKey reads back.
     * setUserAuthenticationRequired(true) means a cipher initialised with this key cannot run
     * doFinal until the user has authenticated. Any exception is logged and turned into false;
     * getSecretKey ignores the result and re-reads the alias instead.
     */
    @TargetApi(23)
    private boolean createKey() {
        try {
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                    "default_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
            return true;
        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
            return false;
        }
    }

    /**
     * Returns the stored key and generates it on first use, so callers never call createKey
     * themselves. If generation fails, the second lookup yields null. An UnrecoverableKeyException
     * deletes the entry and recurses, so the next pass takes the key == null branch and creates a
     * new key.
     */
    private SecretKey getSecretKey() {
        try {
            // Android keystore entries are read without a password, hence the null argument.
            SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
            if (key == null) {
                createKey();
                key = (SecretKey) keyStore.getKey("default_key", null);
            }
            return key;
        } catch (UnrecoverableKeyException e) {
            // Drop the unreadable key and retry with a freshly generated one
            try {
                keyStore.deleteEntry("default_key");
                return getSecretKey();
            } catch (KeyStoreException keyStoreException) {
                AppLogger.logWarning(keyStoreException.getMessage());
                return null;
            }
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }

    /**
     * Builds an AES/CBC/PKCS7Padding cipher for the given mode. In encrypt mode no IV is passed,
     * so the provider chooses one and the caller reads it back with cipher.getIV(). In decrypt
     * mode iv must be that same value. Returns null when init fails.
     */
    @TargetApi(23)
    private Cipher getCipher(int mode, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            SecretKey key = getSecretKey();
            // Decryption must reuse the IV produced during encryption
            if (mode == Cipher.DECRYPT_MODE) {
                cipher.init(mode, key, new IvParameterSpec(iv));
            }
            else {
                cipher.init(mode, key);
            }

            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            // The key can no longer be used, for example after the enrolled fingerprints change.
            // Deleting it makes the next getSecretKey create a fresh key, but data encrypted under
            // the old key cannot be decrypted any more.
            deleteKey();
            return null;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }

    /**
     * AndroidKeyStore must be loaded, here with a null parameter, before entries can be read. A
     * failure here leaves the helper's keyStore null.
     */
    private KeyStore loadKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }

    /**
     * Removes the key alias and returns false if the keystore refuses. Within this class it is
     * called only from getCipher's invalidated-key path.
     */
    private boolean deleteKey() {
        try {
            keyStore.deleteEntry("default_key");
            return true;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes the Base64 ciphertext and runs it through a getDecryptCipher cipher the user has
     * already authenticated, returning UTF-8 plaintext. Returns null when keyStore or cipher is
     * null, or on a padding or block-size failure such as data not produced by this key.
     */
    public String decrypt(String encryptedData, Cipher cipher) {
        if (keyStore == null || cipher == null) {
            return null;
        }

        try {
            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);
            byte[] bytes = cipher.doFinal(encryptedBytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            AppLogger.logWarning(e.getMessage());
            return null;
        }
    }

    /**
     * Encrypts the UTF-8 bytes of encryptedData with an authenticated getEncryptCipher cipher and
     * returns NO_WRAP Base64. The IV is not included and must be saved separately from
     * cipher.getIV(). Returns null on a null keyStore or cipher, or on a cipher failure.
     */
    public String encrypt(String encryptedData, Cipher cipher) {
        if (keyStore == null || cipher == null) {
            return null;
        }

        try {
            byte[] encryptedBytes = cipher.doFinal(encryptedData.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * iv is the NO_WRAP Base64 IV recorded at encryption time. The result is null if the key is
     * missing or invalidated.
     */
    public Cipher getDecryptCipher(String iv) {
        byte[] bytes = Base64.decode(iv, Base64.NO_WRAP);
        return getCipher(Cipher.DECRYPT_MODE, bytes);
    }

    public Cipher getEncryptCipher() {
        return getCipher(Cipher.ENCRYPT_MODE, null);
    }
}
