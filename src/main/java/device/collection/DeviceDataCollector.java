/*
 * Gathers device, telephony, network and integrity signals into a Payload once, inside the
 * constructor, and then lets callers encrypt or send that payload. The Builder fixes every
 * setting, and the stage value chooses how much is gathered. Root and emulator state come from
 * local checks and from Play Services integrity results that two Poller instances read from the
 * DecodedPayload preferences and fold into the lowest bit of rootState and emulatorState. The
 * RootChecker gets this object as its listener, and onStateChanged adds its reports to rootState.
 * release() clears the payload and the SDK client, after which payload requests throw
 * IllegalStateException.
 */
package device.collection;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DeviceDataCollector is the base class that's used to collect and send device information
 */
public class DeviceDataCollector implements RootChecker.Listener {

    /**
     * Uppercase digit table indexed by a 4-bit value; toHex reads two entries per byte.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * When true, getPhoneNumber stores the SHA-256 hex digest of the number in place of the number
     * itself.
     */
    private final boolean hashPhoneNumberEnabled;
    /**
     * Created lazily by initSdk, then shut down and nulled by release.
     */
    private SdkClient sdkClient;
    private Context context;
    /**
     * Rebuilt in collectData before checkEmulator reads it; nulled by release.
     */
    private DeviceInfo deviceInfo;
    private final TelephonyManager telephony;
    /**
     * Every collection step writes here. It is null after release, and the public request methods
     * use that to detect an unusable collector.
     */
    private Payload payload;
    private RootChecker rootChecker;
    /**
     * Passed to SafetyNetHelper.initialize when root polling is set up.
     */
    private final String apiKey;//api key value from user
    /**
     * Period and total wait, in milliseconds, for both integrity pollers; Poller finishes at once
     * when the wait is 0 or less.
     */
    private final int pollInterval;
    private final int pollTimeout;
    /**
     * Copied from Builder.poolSize. It selects the collection depth in collectByStage and is also
     * passed to the Payload constructor.
     */
    private final int stage;
    private final String clientId;
    /**
     * Gates both integrity pollers and is passed to the local root and emulator checks.
     */
    private final boolean useSafetyNet;
    /**
     * These timeouts and retry values are only forwarded to SdkClient.initialize, which runs at
     * stage 2.
     */
    private final int readTimeout;
    private final int connectTimeout;
    private final int writeTimeout;
    private final int maxRetries;
    private final int retryDelay;

    /**
     * Private constructor that should only be invoked through the {@link Builder} class.
     *
     * @param context Android application {@link Context}.
     * @param builder Builder instance.
     */
    private DeviceDataCollector(Context context, Builder builder) {
        release();

        this.context = context;
        this.stage = builder.poolSize;
        this.deviceInfo = new DeviceInfo(context);
        this.useSafetyNet = builder.safetyNetEnabled;
        boolean emulatorCheckEnabled = builder.emulatorCheckEnabled;
        this.apiKey = builder.apiKey;
        this.hashPhoneNumberEnabled = builder.hashPhoneNumberEnabled;
        this.pollTimeout = builder.pollTimeout;
        this.pollInterval = builder.pollInterval;
        this.clientId = builder.clientId;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.maxRetries = builder.maxRetries;
        this.retryDelay = builder.retryDelay;

        // Must be assigned before collectByStage, because the subscriber, device ID, phone number
        // and cell readers all use it.
        telephony = (TelephonyManager) context.getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        // The payload is created before collection starts because every collection step writes
        // into it.
        this.payload = new Payload(stage);
        payload.bluetoothEnabled = builder.bluetoothEnabled;

        this.payload.configuredAppVersion = builder.appVersion;
        this.payload.sampleRate = builder.sampleRate;
        this.payload.locale = builder.locale;
        this.payload.carrier = builder.carrier;
        // Initialize our root checker
        rootChecker = new RootChecker(context, this);
        // The checker must exist before collectByStage, since checkRoot runs it.
        rootChecker.setRootCheckEnabled(builder.rootCheckEnabled);
        rootChecker.setHashPhoneNumber(builder.hashPhoneNumberEnabled);
        // Any integrity result left from an earlier run is removed. The pollers started below
        // treat an empty value as still pending, so they react only to a result written after this
        // point.
        SharedPreferences prefs = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);
        if (prefs.contains("decodedPayload")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("decodedPayload");
            editor.apply();
        }
        // Collection runs inside the constructor, so build() returns only after the synchronous
        // steps. The advertising ID and the integrity results reach the payload later.
        this.collectByStage(stage);
    }

    /**
     * This is used to get SIM's subscriber ID
     */
    private String readSubscriberId() {
        try {
            // A missing permission surfaces as SecurityException and is turned into
            // DeviceTags.UNKNOWN rather than thrown.
            return telephony.getSubscriberId();
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }

    /**
     * This is used to start basic emulator checks
     *
     * @return emulatorState value will be returned for the emulator checks performed
     */
    private int checkEmulator() {
        // The integrity poller runs only when the flag is set and Play Services reports SUCCESS;
        // otherwise only the local evaluation below decides the result.
        if (this.useSafetyNet && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // Ticks are posted to a Handler on this thread, so none can run before this method
            // returns and collectData stores the value from deviceInfo.evaluate. Later ticks
            // adjust that stored value.
            new Poller(pollTimeout, pollInterval) {
                @Override
                public void onFinish() {
                    Log.d("CollectDeviceData", "Safety Net results couldn't be retrieved even after polling for " + pollTimeout + "ms");
                }

                @Override
                public void onTick(long l) {
                    SharedPreferences prefs = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);
                    // The preference works as a mailbox. Empty means no result yet. ERR or CND
                    // ends polling and leaves the state untouched. Anything else is parsed as a
                    // JSON object.
                    String decodedPayload = prefs.getString("decodedPayload", "");
                    if (decodedPayload == null || decodedPayload.equals("")) {
                        Log.d("CollectDeviceData", "Polling for safetynet results");
                    } else if (decodedPayload.equals("ERR") || decodedPayload.equals("CND")) {
                        Log.d("CollectDeviceData", "An error while getting the safety response, so the value will be set to 0");
                        cancel();
                    } else {
                        try {
                            // Polling stops before parsing. A malformed result, or a missing key
                            // that makes getString throw JSONException, therefore also ends
                            // polling and leaves the state unchanged.
                            cancel();
                            JSONObject jsonObject = new JSONObject(decodedPayload);
                            // Boolean.valueOf yields true only for the text true, in any letter
                            // case, so any other value counts as false.
                            Boolean basicIntegrity = Boolean.valueOf(jsonObject.getString("basicIntegrity"));
                            //When both values are false, the device is emulated
                            if (!basicIntegrity && !Boolean.valueOf(jsonObject.getString("ctsProfileMatch"))) {
                                Log.d("CollectDeviceData", "The device is emulated as per google safety net as both basicIntegrity and ctsProfileMatch are false");
                                // Only the lowest bit carries the integrity verdict. An even state
                                // is made odd here, so 4 becomes 5, while an odd state is left
                                // alone so repeated results do not keep adding.
                                if (payload != null && payload.emulatorState % 2 == 0) {
                                    payload.emulatorState++;
                                }
                            } else {
                                Log.d("CollectDeviceData", "The device is not emulated as per google safety net");
                                // The passing case clears the lowest bit, so 5 becomes 4, and the
                                // rest of the value is kept.
                                if (payload != null && payload.emulatorState % 2 == 1) {
                                    payload.emulatorState--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        } else {
            Log.i("CollectDeviceData", "Either UseSafetynet flag is not enabled/" +
                    "Play service is not available while detecting emulator.");
        }
        // This returns the local result. collectData stores it in payload.emulatorState, and the
        // poller adjusts it afterwards.
        return deviceInfo.evaluate(this.useSafetyNet);
    }

    /**
     * Runs the local root check and then, when allowed, starts a poller that folds the Play
     * Services verdict into rootState, using the same parity rule as checkEmulator.
     */
    private void checkRoot() {
        // Check for basic root
        rootChecker.run(this.useSafetyNet);

        // Check for google safetynet response
        if (this.useSafetyNet && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // The helper is set up before polling starts; the poller itself only reads the
            // DecodedPayload preference and never calls the helper.
            SafetyNetHelper.initialize(context, apiKey);
            new Poller(pollTimeout, pollInterval) {
                @Override
                public void onFinish() {
                    Log.d("CollectDeviceData", "Safety Net results couldn't be retrieved even after polling for " + pollTimeout + "ms");
                }

                @Override
                public void onTick(long l) {
                    SharedPreferences prefs = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);
                    String decodedPayload = prefs.getString("decodedPayload", "");
                    if (decodedPayload == null || decodedPayload.equals("")) {
                        Log.d("CollectDeviceData", "Polling safetynet");
                    } else if (decodedPayload.equals("ERR") || decodedPayload.equals("CND")) {
                        Log.d("CollectDeviceData", "An error while getting the safety response, so the value will be set to 0");
                        cancel();
                    } else {
                        try {
                            cancel();
                            JSONObject jsonObject = new JSONObject(decodedPayload);
                            Boolean basicIntegrity = Boolean.valueOf(jsonObject.getString("basicIntegrity"));
                            //When both values are false, the device is rooted
                            if (!basicIntegrity && !Boolean.valueOf(jsonObject.getString("ctsProfileMatch"))) {
                                Log.d("CollectDeviceData", "The device is rooted as per google safety net as both basicIntegrity and ctsProfileMatch are false");
                                // An even rootState such as 2 becomes 3 on a failing verdict,
                                // while 3 stays 3.
                                if (payload != null && payload.rootState % 2 == 0) {
                                    payload.rootState++;
                                }
                            } else {
                                Log.d("CollectDeviceData", "The device is not rooted as per google safety net");
                                // On a passing verdict an odd rootState such as 3 becomes 2, and
                                // an even one is left unchanged.
                                if (payload != null && payload.rootState % 2 == 1) {
                                    payload.rootState--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        } else {
            Log.d("CollectDeviceData", "Either UseSafetynet flag is not enabled/" +
                    "Play service is not available" + "while detecting root.");
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so the output is twice as
     * long as the input; a 32-byte SHA-256 digest gives 64 characters.
     */
    private static String toHex(byte[] data) {
        char[] hex = new char[2 * data.length];
        for (int i = 0; i < data.length; i++) {
            // Masking turns a negative byte into 0 to 255 first, so byte -1 becomes 255 and is
            // written FF. Without the mask, b >>> 4 would index past the table.
            int b = data[i] & 0xFF;
            hex[2 * i] = HEX_DIGITS[b >>> 4];
            hex[2 * i + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(hex);
    }

    /**
     * This is used to collect data
     */
    private void collectData() {
        // checkRoot starts first. Its poller and the advertising ID task finish later and write
        // into the same payload.
        checkRoot();
        fetchAdvertisementId();
        // A fresh DeviceInfo is built for each collection, ahead of checkEmulator, which reads it.
        deviceInfo = new DeviceInfo(context);
        payload.collectedAt = new Date();
        payload.deviceId = getDeviceId();
        payload.subscriberId = readSubscriberId();
        payload.phoneNumber = getPhoneNumber();
        payload.appVersion = getAppVersion();
        // The emulator state is assigned last, and the poller started inside checkEmulator adjusts
        // this assigned value rather than an earlier one.
        payload.emulatorState = checkEmulator();
    }


    /**
     * This is used to collect device information
     */
    private void collectDeviceInfo() {
        payload.model = getModel();
        payload.safetyNetEnabled = isSafetyNetEnabled();
        payload.bluetoothName = getBluetoothName();
        payload.osName = getOsName();
        payload.sdkVersion = getSdkVersion();
        // The client ID comes from the builder, not from the device.
        payload.clientId = this.clientId;
        payload.language = getLanguage();
        payload.macAddress = getMacAddress();
        payload.androidId = getAndroidId();
    }

    /**
     * This is used to collect data and invoke {@link DeviceDataCollector#collectDeviceInfo()}
     */
    private void collectByStage(int stage) {
        // Each stage includes the one before it. Stage 0 gathers the core data, stage 1 adds
        // device details, and stage 2 also starts the SDK client and fills the network and cell
        // fields. Any other value, such as -1 or 3, collects nothing and leaves only the builder
        // values in the payload.
        switch (stage) {
            case 0:
                collectData();
                break;
            case 1:
                collectData();
                collectDeviceInfo();
                break;
            case 2:
                collectData();
                collectDeviceInfo();
                initSdk();
                break;
            default:
                break;
        }
    }

    /**
     * This is used to initialise sdk. It is initialised on the second level
     */
    private void initSdk() {
        // An existing client is reused; only release() drops it.
        if (sdkClient == null) {
            sdkClient = new SdkClient();
        }
        // The ready callback is empty, so the Wi-Fi and cell fields below are filled right away
        // without waiting for the client.
        sdkClient.initialize(context, this.connectTimeout, this.readTimeout, this.writeTimeout, this.maxRetries, this.retryDelay, this.payload.hashPhoneNumber, new SdkClient.Callback() {
            @Override
            public void onReady() {
            }
        });
        // Connection info is handed to the payload's own callback, and the returned string is not
        // used here.
        getWifiInfo(payload.wifiInfoCallback);
        payload.mcc = getMcc();
        payload.mnc = getMnc();
        payload.cellId = getCellId();
        payload.lac = getLac();
    }

    /**
     * Fetch Advertisement ID as a separate task and process it to Payload
     */
    private void fetchAdvertisementId() {
        // The task runs asynchronously, so payload.advertisementId may still be unset when the
        // constructor returns.
        new AdvertisementIdTask(this.context, payload).execute();
    }

    /**
     * Retrieves the device ID when the phone state permission is granted.
     *
     * @return Device ID string.
     */
    private String getDeviceId() {
        try {
            // The permission check gives DeviceTags.UNKNOWN without calling the telephony service,
            // and the catch still covers a SecurityException from the call itself.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return telephony.getDeviceId();
            } else {
                return DeviceTags.UNKNOWN;
            }
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }

    /**
     * Retrieves device's phone number. This number might not be available due to SIM issues, or
     * carrier restrictions.
     *
     * @return Phone number if available, or {@code null} if not.
     */
    @TargetApi(19)
    private String getPhoneNumber() {
        try {
            // The result is the raw number when hashing is off or the number is null or empty, its
            // SHA-256 hex when hashing is on, and null when the digest is unavailable. A
            // permission failure gives DeviceTags.UNKNOWN.
            String phoneNumber = telephony.getLine1Number();

            if (phoneNumber != null && !phoneNumber.equals("") && this.hashPhoneNumberEnabled) {
                // * SHA-256 phone hash processing
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    // UTF-8 is fixed, so the same digits always give the same digest whatever the
                    // platform's default charset is.
                    byte[] hash = digest.digest(
                            phoneNumber.getBytes(StandardCharsets.UTF_8));

                    phoneNumber = toHex(hash);
                } catch (NoSuchAlgorithmException e) {
                    Log.e("CollectDeviceData", "Unable to hash the phone number");
                    phoneNumber = null;
                }
            }

            return phoneNumber;
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }

    /**
     * Returns the version name of the client application.
     *
     * @return Version name string.
     */
    private String getAppVersion() {
        return AppInfo.versionName(this.context);
    }

    /**
     * This is supposed to detect MAC address
     */
    String getMacAddress() {
        try {
            WifiManager manager = (WifiManager) this.context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            //  get the WifiInfo object
            WifiInfo wInfo = manager.getConnectionInfo();

            // this is where you can get the MacAddress
            String macAddress = wInfo.getMacAddress();

            // A null address or the fixed value 02:00:00:00:00:00 counts as unavailable, and the
            // hardware address of the wlan0 interface is tried instead.
            if (macAddress == null || macAddress.equals("02:00:00:00:00:00")) {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                        if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                            // If wlan0 exists but has no address, an empty string is returned. If
                            // no wlan0 is found, the original Wi-Fi value, which may be null, is
                            // returned.
                            byte[] macBytes = networkInterface.getHardwareAddress();

                            if (macBytes == null) {
                                return "";
                            }

                            StringBuilder hardwareAddress = new StringBuilder();
                            for (byte macByte : macBytes) {
                                // Bytes are written without zero padding, so the bytes 0x0A and
                                // 0xFF give a:ff once the trailing colon is removed.
                                hardwareAddress.append(Integer.toHexString(macByte & 0xFF) + ":");
                            }

                            if (hardwareAddress.length() > 0) {
                                hardwareAddress.deleteCharAt(hardwareAddress.length() - 1);
                            }
                            return hardwareAddress.toString();
                        }
                    }
                }
            }
            return macAddress;
        } catch (SocketException | SecurityException | NullPointerException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }

    /**
     * This is supposed to detect wifi info
     */
    String getWifiInfo(Payload.WifiInfoCallback callback) {
        try {
            WifiManager manager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo(); // this is where you can get the MacAddress
            // The callback is not invoked when there is no connection info.
            if (info != null && callback != null) {
                callback.onWifiInfo(info);
            }
            return callback.toString();
        } catch (SecurityException e) {
            // On a permission failure the callback gets onSecurityError and then onFinished, in
            // that order, and null is returned.
            if (callback != null) {
                callback.onSecurityError();
                callback.onFinished();
            }
            Log.e("CollectDeviceData", e.toString());
            return null;
        }
    }


    /**
     * Releases and nullifies all running threads, data structures, and others.
     */
    public void release() {
        // Afterwards getPayload returns null, onStateChanged ignores reports and both payload
        // request methods throw IllegalStateException.
        deviceInfo = null;

        if (sdkClient != null) {
            sdkClient.shutdown();
            sdkClient = null;
        }

        if (payload != null) {
            payload.reset();
            payload = null;
        }
    }

    @Override
    public void onStateChanged(int rootState) {
        // Reports are added, not assigned, so they accumulate; reports of 2 and 4 on a state of 1
        // give 7 and keep the lowest bit the integrity poller sets.
        if (payload != null)
            payload.rootState += rootState;
    }

    /**
     * @param encrypt Whether to encrypt the payload.
     * @param params  optional key-value parameters
     * @return {@link String} representation of the payload.
     */
    public String getEncryptedPayload(boolean encrypt, HashMap<String, Object> params) throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, JSONException, NoSuchPaddingException, InvalidKeyException, IllegalStateException {
        // The payload is null when the collector was not initialized or has been released
        if (payload == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        // Encryption and its checked exceptions are left to Payload.encrypt, and those exceptions
        // pass straight to the caller.
        return payload.encrypt(encrypt, params);
    }


    /**
     * @param encrypt         Whether to encrypt the payload.
     * @param params          optional key-value parameters
     * @param resultCallbacks callback to be invoked when the payload requests are complete
     */
    public void requestPayload(boolean encrypt, HashMap<String, Object> params, final ResultCallback resultCallbacks) throws IllegalStateException {
        // The payload is null when the collector was not initialized or has been released
        if (payload == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        // Results and errors reach the caller through resultCallbacks, not through a return value.
        payload.send(encrypt, params, resultCallbacks);
    }

    String getCellId() {
        try {
            // Only GSM and CDMA locations yield an ID. Any other type, or no location at all,
            // returns null, and a permission failure gives DeviceTags.UNKNOWN.
            CellLocation cell_location = telephony.getCellLocation();
            String Cellid = null;
            if (cell_location instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cell_location;
                Cellid = Integer.toString(gsmCellLocation.getCid());
            } else if (cell_location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cell_location;
                Cellid = Integer.toString(cdmaCellLocation.getBaseStationId());
            }
            return Cellid;
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }


    /**
     * @return The actual payload instance that's been collected
     */
    public Payload getPayload() {
        return payload;
    }

    String getModel() {
        return Build.MODEL;
    }


    String getBluetoothName() {
        try {
            // The adapter name is preferred. A null adapter, an empty name or a SecurityException
            // falls through to Build.DEVICE.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null) {
                String blooth_name = mBluetoothAdapter.getName();
                if (TextUtils.isEmpty(blooth_name) == false) {
                    return blooth_name;
                }
            }
        } catch (SecurityException se) {
        }

        String blooth = Build.DEVICE;
        // Build.DEVICE is returned only when it differs from the model; otherwise the result is
        // null.
        if (blooth.equals(getModel()) == false)
            return blooth;
        else
            return null;
    }


    String getOsName() {
        return "Android";
    }


    String getSdkVersion() {
        // The API level as decimal text; level 30 becomes "30".
        return Build.VERSION.SDK_INT + "";
    }


    boolean isSafetyNetEnabled() {
        return true;
    }


    String getLanguage() {
        try {
            String language = Locale.getDefault().getLanguage().toLowerCase();

            // Locale may report the older codes iw, in and ji, so they are mapped to he, id and
            // yi.
            if (language.equals("iw"))
                language = "he";
            else if (language.equals("in"))
                language = "id";
            else if (language.equals("ji"))
                language = "yi";

            return language;
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }


    String getLac() {
        try {
            String mLac = null;
            CellLocation cellLocation = telephony.getCellLocation();
            // Only GSM locations give an area code here; CDMA and other types give null.
            if (cellLocation instanceof GsmCellLocation) {
                mLac = Integer.toString(((GsmCellLocation) cellLocation).getLac());
            }

            return mLac;
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }


    String getMcc() {
        try {
            String networkOperator = telephony.getNetworkOperator();
            // The operator string starts with the three-digit country code, so 310260 gives 310. A
            // shorter or missing string falls back to the configuration value.
            if (networkOperator != null && networkOperator.length() >= 3)
                return networkOperator.substring(0, 3);
            int mcc = this.context.getResources().getConfiguration().mcc;
            // Zero means the configuration has no code, so null is returned.
            if (mcc == 0) {
                return null;
            }
            return Integer.toString(mcc);
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }


    String getMnc() {
        try {
            String networkOperator = telephony.getNetworkOperator();
            if (networkOperator != null && networkOperator.length() >= 3) {
                // The part after the first three characters is the network code, so 310260 gives
                // 260.
                return networkOperator.substring(3);
            }
            int mnc = this.context.getResources().getConfiguration().mnc;
            if (mnc == 0) {
                return null;
            }
            return Integer.toString(mnc);
        } catch (SecurityException e) {
            Log.e("CollectDeviceData", e.toString());
            return DeviceTags.UNKNOWN;
        }
    }


    String getAndroidId() {
        String android_id = Settings.Secure.getString(this.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;
    }

    /**
     * Collects the settings for build(). Unset numbers stay 0 and unset strings stay null; for
     * example, a pollTimeout of 0 makes each integrity poller finish at once without reading any
     * result.
     */
    public static class Builder {

        private int sampleRate;
        private boolean safetyNetEnabled;
        private boolean emulatorCheckEnabled;
        private String apiKey;
        private String appVersion;
        private boolean pollingEnabled;
        private int pollTimeout;
        private int pollInterval;
        private String clientId;
        private String locale;
        private String carrier;
        /**
         * Becomes the collection stage; the default of 0 gathers only the core data.
         */
        private int poolSize = 0;
        private boolean rootCheckEnabled = false;
        private boolean hashPhoneNumberEnabled = false;
        private boolean bluetoothEnabled = false;
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;
        private int maxRetries;
        private int retryDelay;

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setRetryDelay(int retryDelay) {
            this.retryDelay = retryDelay;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setEmulatorCheckEnabled(boolean emulatorCheckEnabled) {
            this.emulatorCheckEnabled = emulatorCheckEnabled;
            return this;
        }


        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }


        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }


        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }


        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }


        public Builder setSafetyNetEnabled(boolean safetyNetEnabled) {
            this.safetyNetEnabled = safetyNetEnabled;
            return this;
        }


        public Builder setPollInterval(int pollInterval) {
            this.pollInterval = pollInterval;

            return this;
        }


        public Builder setPollTimeout(int pollTimeout) {
            this.pollTimeout = pollTimeout;
            return this;
        }


        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        /**
         * The constructor copies every setting and runs the collection, so setters called on this
         * builder afterwards do not affect the returned collector.
         */
        public DeviceDataCollector build(Context context) {
            return new DeviceDataCollector(context, this);
        }

        public Builder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            return this;
        }


        public Builder setHashPhoneNumber(boolean hashPhoneNumber) {
            this.hashPhoneNumberEnabled = hashPhoneNumber;
            return this;
        }


        public Builder setBluetoothEnabled(boolean collectBluetoothName) {
            this.bluetoothEnabled = collectBluetoothName;
            return this;
        }


        public Builder setRootCheckEnabled(boolean rootCheck) {
            this.rootCheckEnabled = rootCheck;
            return this;
        }


        public Builder setPollingEnabled(boolean pollingEnabled) {
            this.pollingEnabled = pollingEnabled;
            return this;
        }
    }

}
