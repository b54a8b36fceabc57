/*
 * STAND-IN: the callback of the device-risk SDK's stand-in DeviceCollector.sendRequest.
 */
package device.collection.sdk.core;

public interface ResultCallback {
    void onResult(DeviceResult result);

    void onError(Exception e);
}
