/*
 * STAND-IN: the result type of the device-risk SDK's stand-in DeviceCollector.
 */
package device.collection.sdk.core;

/**
 * Holds three strings from the constructor and returns each unchanged.
 */
public final class DeviceResult {
    private final String encryptedPayload;
    private final String encryptedAesKey;
    private final String aesIv;

    public DeviceResult(String encryptedPayload, String encryptedAesKey, String aesIv) {
        this.encryptedPayload = encryptedPayload;
        this.encryptedAesKey = encryptedAesKey;
        this.aesIv = aesIv;
    }

    public String getEncryptedPayload() {
        return encryptedPayload;
    }

    public String getEncryptedAesKey() {
        return encryptedAesKey;
    }

    public String getAesIv() {
        return aesIv;
    }
}
