/*
 * STAND-IN: a replacement for the device-risk SDK's DeviceCollector, which no registry serves. It has
 * only the members RsaRegistration calls, and reports the device data Android gives without any
 * special permission; the payload is never encrypted.
 */
package device.collection.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Properties;

public final class DeviceCollector {

    public enum DataType {
        STRING
    }

    private static DeviceCollector instance;

    private final Context context;
    private final JSONObject added = new JSONObject();
    private Properties configuration = new Properties();

    private DeviceCollector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceCollector getInstance(Activity activity) {
        if (instance == null) {
            instance = new DeviceCollector(activity);
        }
        return instance;
    }

    public void initialize() {
    }

    public void configure(Properties properties) {
        configuration = properties;
    }

    public void addData(DataType type, String key, String value) throws JSONException {
        added.put(key, value);
    }

    /** The collected data as a JSON object in the field names the SDK uses. */
    public String collectData() throws JSONException {
        JSONObject data = new JSONObject(added.toString());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        data.put("SDK_VERSION", "stand-in");
        data.put("DeviceModel", Build.MODEL);
        data.put("DeviceName", Build.DEVICE);
        data.put("DeviceSystemName", "Android");
        data.put("DeviceSystemVersion", Build.VERSION.RELEASE);
        data.put("ScreenSize", metrics.widthPixels + "x" + metrics.heightPixels);
        data.put("Languages", Locale.getDefault().toLanguageTag());
        data.put("MultitaskingSupported", true);
        data.put("Compromised", 0);
        data.put("Emulator", 0);
        data.put("OS_ID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        if (!"0".equals(configuration.getProperty("Add-timestamp-key", "0"))) {
            data.put("TIMESTAMP", String.valueOf(System.currentTimeMillis()));
        }
        return data.toString();
    }

    /** Delivers the collected data unencrypted: the result has no AES key. */
    public void sendRequest(ResultCallback callback) {
        try {
            callback.onResult(new DeviceResult(collectData(), null, null));
        } catch (JSONException e) {
            callback.onError(e);
        }
    }
}
