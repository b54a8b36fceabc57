/*
 * Builds a device fingerprint by using a device-collection SDK and storing the result through
 * LoginPreferences. startRegistration is the entry point. It first runs registerDevice, which
 * makes a 2048-bit RSA key pair, configures the SDK with the public key and adds the install UUID.
 * It then either collects JSON synchronously and stores it Base64-encoded, or sends an
 * asynchronous request. In that second case the callback uses the shared privateKey to unwrap an
 * AES key, decrypts the payload and parses it into DeviceInfo. The key fields are instance state,
 * so the callback depends on registerDevice having run on the same object.
 */
package com.ralravia.lsd.c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Base64;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import device.collection.sdk.core.DeviceCollector;
import device.collection.sdk.core.DeviceResult;
import device.collection.sdk.core.ResultCallback;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RsaRegistration {

  /**
   * Chooses the branch in startRegistration. False takes the synchronous collectData path, which
   * does no decryption.
   */
  private static final Boolean useLegacyFlow = false;

  private Activity activity;

  /**
   * Base64 PKCS#8 bytes from generateKeyPair, read later by the callback's decryptResponse call.
   */
  private String privateKey;
  /**
   * These three fields hold the trimmed Base64 values from the last encrypted DeviceResult.
   */
  private String encryptedPayload;
  private String encryptedAesKey;
  private String aesIv;

  /**
   * Base64 of the X.509-encoded public key, which is sent to the SDK as the "Public-key" property.
   */
  private String publicKey;

  /**
   * Set only after registerDevice finishes setup without an exception, so a failed setup is
   * retried on the next startRegistration.
   */
  private boolean registered = false;

  public RsaRegistration(Activity activity) {
    this.activity = activity;
  }

  /**
   * If RSA is unavailable, both key strings stay null. buildConfigProperties then throws a
   * NullPointerException, because Properties rejects null values. registerDevice catches it and
   * leaves registered false.
   */
  private void generateKeyPair() {
    KeyPairGenerator kpg;
    try {
      kpg = KeyPairGenerator.getInstance("RSA");
      // Must agree with "Public-key-size" in buildConfigProperties.
      kpg.initialize(2048);
      KeyPair kp = kpg.genKeyPair();

      // NO_WRAP keeps the Base64 on one line, so it fits as a property value and a log line.
      privateKey = Base64.encodeToString(kp.getPrivate().getEncoded(), Base64.NO_WRAP);
      publicKey = Base64.encodeToString(kp.getPublic().getEncoded(), Base64.NO_WRAP);

      AppLogger.logModuleDefault("RSA Public Key===>" + publicKey);

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  // Unwraps the AES key with the RSA private key, then decrypts the payload with AES/CBC.
  private String decryptResponse(
      String rsaKey,
      String payload,
      String encryptedAesKey,
      String aesIv,
      String transformation) {
    // DEFAULT decoding also accepts line breaks, so wrapped Base64 from the SDK still decodes.
    byte[] encryptedKeyBytes = Base64.decode(encryptedAesKey, Base64.DEFAULT);
    byte[] aesIvBytes = Base64.decode(aesIv, Base64.DEFAULT);
    byte[] encryptedDataBytes = Base64.decode(payload, Base64.DEFAULT);
    try {

      PrivateKey privateKey = parsePrivateKey(rsaKey);

      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      // The RSA step yields the raw AES key. Its length, 16, 24 or 32 bytes, selects AES-128, 192
      // or 256.
      byte[] aesKeyBytes = cipher.doFinal(encryptedKeyBytes);
      SecretKeySpec aesKeySpec = new SecretKeySpec(aesKeyBytes, "AES");
      Cipher aesCypher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // CBC needs a 16-byte IV. Any other length raises InvalidAlgorithmParameterException, which
      // is caught below.
      aesCypher.init(Cipher.DECRYPT_MODE, aesKeySpec, new IvParameterSpec(aesIvBytes));
      byte[] decrytedResultData = aesCypher.doFinal(encryptedDataBytes);
      String decryptedResult = new String(decrytedResultData, "UTF-8");
      return decryptedResult;
    } catch (InvalidKeyException
        | NoSuchPaddingException
        | NoSuchAlgorithmException
        | BadPaddingException
        | IllegalBlockSizeException
        | InvalidAlgorithmParameterException
        | UnsupportedEncodingException
        | InvalidKeySpecException e) {
      e.printStackTrace();
    }
    // Any crypto failure returns null. The callback then passes null to gson.fromJson, which
    // returns null for null input.
    return null;
  }

  /**
   * Expects Base64 of PKCS#8 DER, which is what generateKeyPair stores from
   * getPrivate().getEncoded().
   */
  private PrivateKey parsePrivateKey(String base64Key)
      throws InvalidKeySpecException, NoSuchAlgorithmException {
    byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
    return privateKey;
  }

  /**
   * Properties stores only strings, so every numeric setting is converted with String.valueOf.
   */
  private Properties buildConfigProperties(int key) {
    Properties properties = new Properties();
    properties.setProperty("Configuration-key", "" + key);
    properties.setProperty("Timeout-key", String.valueOf(2));
    properties.setProperty("Best-location-age-key", String.valueOf(3));
    properties.setProperty("Max-location-age-key", String.valueOf(2));
    properties.setProperty("Add-timestamp-key", String.valueOf(1));
    properties.setProperty("Max-accuracy-key", String.valueOf(50));
    properties.setProperty("Hash-phone-number-key", String.valueOf(0));
    properties.setProperty("Use_safety_ney", String.valueOf(0));
    properties.setProperty("Poll-safety-net-result-time-key", String.valueOf(30000));
    properties.setProperty("Poll-safety-net-result-interval-key", String.valueOf(2000));
    properties.setProperty("Enable-Root-Detection-Logging", String.valueOf(0));
    properties.setProperty("Enable-payload-encryption-key", String.valueOf(1));
    // Needs generateKeyPair to have run first. A null publicKey here throws a
    // NullPointerException.
    properties.setProperty("Public-key", publicKey);
    properties.setProperty("Public-key-size", String.valueOf(2048));
    // The SDK is told this transformation, and the callback passes the same string to
    // decryptResponse.
    properties.setProperty("Public-key-transformation", "RSA/NONE/PKCS1Padding");
    return properties;
  }

  @SuppressLint("MissingPermission")
  private void registerDevice(int key) {
    // A second call keeps the existing key pair, so a pending callback can still decrypt with
    // privateKey.
    if (registered) {
      return;
    }
    try {
      // Must come before configure, because buildConfigProperties reads publicKey.
      generateKeyPair();
      DeviceCollector deviceCollector = DeviceCollector.getInstance(activity);
      deviceCollector.initialize();
      deviceCollector.configure(buildConfigProperties(key));
      String unique_id = LoginPreferences.getInstallUuid();
      // The install UUID goes under the same "HardwareID" key that DeviceInfo maps.
      deviceCollector.addData(DeviceCollector.DataType.STRING, "HardwareID", unique_id);
      registered = true;
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  private void storeResponse(String response) {
    AppLogger.logModuleDefault("rsa base64 response = " + response);
    // Each call replaces the previously stored fingerprint.
    LoginPreferences.setDeviceFingerprint(response);
  }

  public void startRegistration() {
    // If setup fails, registerDevice swallows the exception and the collection below still runs.
    registerDevice(1);
    try {

      if (!useLegacyFlow) {
        // If collectData returns null, getBytes throws. The outer catch prints it and nothing is
        // stored.
        String deviceInfoJsonString = DeviceCollector.getInstance(activity).collectData();
        storeResponse(
            Base64.encodeToString(
                deviceInfoJsonString.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // logJsonResponse logs only the string, so passing null here changes nothing.
        DeviceInfo deviceInfo = null;
        logJsonResponse(deviceInfoJsonString, deviceInfo);
      } else {
        DeviceCollector.getInstance(activity)
            .sendRequest(
                new ResultCallback() {
                  @Override
                  public void onResult(DeviceResult result) {
                    // A missing AES key means the payload field carries plain JSON, which is
                    // parsed directly.
                    boolean encryptionOff = result.getEncryptedAesKey() == null;
                    String deviceInfoJsonString;
                    if (encryptionOff) {
                      deviceInfoJsonString = result.getEncryptedPayload();
                    } else {
                      encryptedPayload = result.getEncryptedPayload().trim();
                      // This branch stores the encrypted Base64 payload, while the other branch
                      // stores Base64 of the plain JSON.
                      storeResponse(encryptedPayload);
                      encryptedAesKey = result.getEncryptedAesKey().trim();
                      aesIv = result.getAesIv().trim();

                      deviceInfoJsonString =
                          decryptResponse(
                              privateKey,
                              encryptedPayload,
                              encryptedAesKey,
                              aesIv,
                              "RSA/NONE/PKCS1Padding");
                    }
                    Gson gson = new GsonBuilder().create();
                    DeviceInfo deviceInfo = gson.fromJson(deviceInfoJsonString, DeviceInfo.class);
                    logJsonResponse(deviceInfoJsonString, deviceInfo);
                  }

                  @Override
                  public void onError(Exception e) {
                    // Errors are only printed. No fingerprint is stored, and registered stays
                    // true.
                    e.printStackTrace();
                  }
                });
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  /**
   * Logs only the raw JSON string.
   */
  public void logJsonResponse(String jsonString, DeviceInfo deviceInfo) {
    AppLogger.logModuleDefault("rsa json response = " + jsonString);
  }
}
