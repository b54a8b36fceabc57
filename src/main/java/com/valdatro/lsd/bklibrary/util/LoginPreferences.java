/*
 * Static read and write access to one private SharedPreferences file that holds login state: the
 * current username, encrypted with CryptoUtils, and a set of SHA hashes of the usernames seen, the
 * encrypted password, the cipher IV, client credentials and environment stored as Gson JSON, MFA
 * data, device and session identifiers, and inactivity and notification flags. Every getter and
 * setter reaches the file through getPreferences. All setters write synchronously with commit,
 * except rememberUsername, which uses apply.
 */
package com.valdatro.lsd.bklibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.main.FormData;
import com.valdatro.lsd.bklibrary.model.closed.oauth.ClientCredentials;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;

/** Holds preferences from a previous login. */
public class LoginPreferences {

	private static SharedPreferences preferences;

	// setters ---------------------------------------------------------------------------------------------------------

	public static void setFirebaseToken(String firebaseToken) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("firebase_token", firebaseToken);
		edit.commit();
	}

	public static void rememberUsername(String username) {
		// The set stores only hashes, while the current name is stored encrypted so that
		// getCurrentUsername can recover it.
		String hashedUsername = hashUsername(username);

		// If hashing fails, the method returns before anything is written, including the current
		// username.
		if (hashedUsername == null || hashedUsername.isEmpty()) {
			return;
		}

		HashSet<String> set = getKnownLoginUsernames();
		if (set == null) {
			set = new HashSet<>();
		} else {
			// the set returned by SharedPreferences must not be modified in place
			set = new HashSet<>(set);
		}

		String encryptedUsername = CryptoUtils.encrypt(username);

		SharedPreferences.Editor edit = getEditor();
		edit.putString("current_encrypted_username", encryptedUsername);

		// If the hash is already present, the set is not written and only the current-username
		// entry changes.
		if (!set.contains(hashedUsername)) {
			set.add(hashedUsername);

			Gson gson = new Gson();
			String setJson = gson.toJson(set);
			if (!setJson.isEmpty()) {
				edit.putStringSet("known_login_usernames", set);
			}
		}

		edit.apply();
	}

	public static void setMfaProcessId(String mfaProcessId) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("mfa_process_id", mfaProcessId);
		edit.commit();
	}

	public static void setMfaTokenMap(HashMap<String, String> mfaTokenMap) {
		Gson gson = new Gson();
		// getMfaTokenMap reads this back with a TypeToken. A null map is stored as the JSON text
		// null, which reads back as null rather than as an empty map.
		String json = gson.toJson(mfaTokenMap);

		getEditor()
				.putString("mfa_token_map", json)
				.commit();
	}

	public static void setMirandaDismissed(boolean mirandaDismissed) {
		SharedPreferences.Editor edit = getEditor();

		// false removes the key instead of storing false; isMirandaDismissed reads a missing key
		// as false, so reads give the same answer either way.
		if (!mirandaDismissed) {
			edit.remove("miranda_dismissed");
		} else {
			edit.putBoolean("miranda_dismissed", mirandaDismissed);
		}

		edit.commit();
	}

	public static void setReceiveNotifications(boolean receiveNotifications) {
		SharedPreferences.Editor edit = getEditor();
		edit.putBoolean("receive_notifications", receiveNotifications);
		edit.commit();
	}

	public static void setUseFingerprint(boolean useFingerprint) {
		SharedPreferences.Editor edit = getEditor();
		edit.putBoolean("use_fingerprint", useFingerprint);
		edit.commit();
	}

	public static void clearMfaProcessId() {
		SharedPreferences.Editor edit = getEditor();
		edit.remove("mfa_process_id");
		edit.commit();
	}

	public static void setInactivityTimestamp(long timestamp) {
		SharedPreferences.Editor edit = getEditor();
		edit.putLong("inactivity_timestamp", timestamp);
		edit.commit();
	}

	public static void setInstallUuid(String installUuid) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("install_uuid", installUuid);
		edit.commit();
	}

	public static void markInactivityFlag() {
		SharedPreferences.Editor edit = getEditor();
		edit.putBoolean("inactivity_flag", true);
		edit.commit();
	}

	public static void setSessionUuid(String sessionUuid) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("session_uuid", sessionUuid);
		edit.commit();
	}

	public static boolean consumeInactivityFlag() {
		// Read-and-reset: only the first call after markInactivityFlag returns true.
		boolean inactivityFlag = getPreferences().getBoolean("inactivity_flag", false);

		SharedPreferences.Editor edit = getEditor();
		edit.putBoolean("inactivity_flag", false);
		edit.commit();

		return inactivityFlag;
	}

	// getters ---------------------------------------------------------------------------------------------------------

	/**
	 * the cipher IV
	 */
	public static String getCipherIv() {
		return getPreferences().getString("cipher_iv", null);
	}

	public static ClientCredentials getClientCredentials() {
		// With no key, the empty default is not null, so it goes to Gson, which returns null for
		// empty input.
		String json = getPreferences().getString("auth_token", "");
		if (json == null) {
			return null;
		}

		Gson gson = new Gson();
		return gson.fromJson(json, ClientCredentials.class);
	}

	public static String getCurrentUsername() {
		String encryptedUsername = getPreferences().getString("current_encrypted_username", "");
		return CryptoUtils.decrypt(encryptedUsername);
	}

	public static String getDeviceFingerprint() {
		return getPreferences().getString("device_fingerprint", null);
	}

	public static String getPassword() {
		String encryptedPassword = getPreferences().getString("password", null);
		if (encryptedPassword == null) {
			return null;
		}
		return CryptoUtils.decrypt(encryptedPassword);
	}

	public static FormData getEnvironment() {
		String json = getPreferences().getString("environment", "");
		if (json == null) {
			return null;
		}

		Gson gson = new Gson();
		return gson.fromJson(json, FormData.class);
	}

	public static String getFirebaseToken() {
		return getPreferences().getString("firebase_token", null);
	}

	public static Long getInactivityTimestamp() {
		// A missing key defaults to now, and a stored 0 is also replaced by now, so callers never
		// get 0.
		Long timestamp = getPreferences().getLong("inactivity_timestamp", System.currentTimeMillis());

		if (timestamp == 0) {
			timestamp = System.currentTimeMillis();
		}

		return timestamp;
	}

	public static String getInstallUuid() {
		return getPreferences().getString("install_uuid", "");
	}

	private static HashSet<String> getKnownLoginUsernames() {
		return (HashSet<String>) getPreferences()
				.getStringSet("known_login_usernames", null);
	}

	public static String getMfaProcessId() {
		return getPreferences().getString("mfa_process_id", null);
	}

	public static HashMap<String, String> getMfaTokenMap() {
		String json = getPreferences().getString("mfa_token_map", null);

		if (json == null) {
			return new HashMap<>();
		}

		// The anonymous TypeToken subclass keeps the generic type, so Gson builds a
		// HashMap<String, String>.
		Type type = new TypeToken<HashMap<String, String>>() {
		}.getType();
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}

	public static boolean isMirandaDismissed() {
		return getPreferences().getBoolean("miranda_dismissed", false);
	}

	public static boolean isReceiveNotifications() {
		// Notifications count as on until a value is stored.
		return getPreferences().getBoolean("receive_notifications", true);
	}

	public static String getSessionUuid() {
		return getPreferences().getString("session_uuid", "");
	}

	// other -----------------------------------------------------------------------------------------------------------

	private static String hashUsername(String username) {
		try {
			// "SHA" selects SHA-1, giving 20 bytes and a 40-character lowercase hex string.
			MessageDigest md = MessageDigest.getInstance("SHA");
			byte[] sha1hash = md.digest(username.getBytes(StandardCharsets.UTF_8));

			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < sha1hash.length; i++) {
				// Masking the byte with 0xFF makes it 0 to 255, OR-ing with 0x100 forces three hex
				// digits, and substring(1, 3) drops the leading 1: byte 0x0A becomes "10a", then
				// "0a".
				hexString.append(Integer.toHexString(0xFF & sha1hash[i] | 0x100).substring(1, 3));
			}

			return hexString.toString();

		} catch (Exception e) {
			String errorMessage = "[PreferenceUtils] [getShaStringDigest] error hashing string: " + e.getMessage();
			AppLogger.logWarning(errorMessage);

			return null;
		}
	}

	private static SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}

	private static SharedPreferences getPreferences() {
		if (preferences != null) {
			return preferences;
		}

		// Android returns the same SharedPreferences instance for the same file name, so repeated
		// lookups share state; MODE_PRIVATE limits the file to this app.
		return BkLibrary.getContext().getSharedPreferences("bklib_preferences", Context.MODE_PRIVATE);
	}

	// getters (2) ----------------------------------------------------------------------------------------------------

	public static boolean isUseFingerprint() {
		return getPreferences().getBoolean("use_fingerprint", false);
	}

	public static boolean isKnownUsername(String username) {
		HashSet<String> usernames = getKnownLoginUsernames();
		if (usernames == null) {
			return false;
		}

		boolean isKnownUsername = false;
		String hashedUsername = hashUsername(username);
		// Matching is exact on the hash, so usernames differing only in case count as different.
		if (hashedUsername != null && !hashedUsername.isEmpty() && usernames.contains(hashedUsername)) {
			isKnownUsername = true;
		}

		return isKnownUsername;
	}

	// setters (2) -----------------------------------------------------------------------------------------------------

	public static void setCipherIv(String cipherIv) {
		SharedPreferences.Editor edit = getEditor();
		if (cipherIv == null) {
			edit.remove("cipher_iv");
		} else {
			edit.putString("cipher_iv", cipherIv);
		}
		edit.commit();
	}

	public static void setAuthToken(ClientCredentials authToken) {
		Gson gson = new Gson();

		String json = null;
		if (authToken != null) {
			json = gson.toJson(authToken);
		}

		// For a null token json stays null, and putString with a null value removes the key, so
		// getClientCredentials then reads its empty default.
		getEditor()
				.putString("auth_token", json)
				.commit();
	}

	public static void setDeviceFingerprint(String deviceFingerprint) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("device_fingerprint", deviceFingerprint);
		edit.commit();
	}

	public static void setPassword(String password) {
		SharedPreferences.Editor edit = getEditor();
		if (password == null) {
			edit.remove("password");
		} else {
			// getPassword decrypts this value; a null password removes the key, so getPassword
			// returns null.
			edit.putString("password", CryptoUtils.encrypt(password));
		}
		edit.commit();
	}

	public static void setEnvironment(FormData environment) {
		Gson gson = new Gson();

		String json = null;
		if (environment != null) {
			json = gson.toJson(environment);
		}

		getEditor()
				.putString("environment", json)
				.commit();
	}

}
