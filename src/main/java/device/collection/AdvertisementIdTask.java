/*
 * Looks up the advertising identifier off the main thread and writes it straight into the given
 * payload's advertisementId field instead of returning it. The context and payload are held only
 * weakly. Any failure, including a missing Play Services library, is logged and swallowed.
 */
package device.collection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

public class AdvertisementIdTask extends AsyncTask<Void, Void, String> {

    /**
     * Weak references keep this task from holding the context or payload alive while it waits to
     * run.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<Payload> collectorRef;

    public AdvertisementIdTask(Context context, Payload collector) {
        contextRef = new WeakReference<Context>(context);
        collectorRef = new WeakReference<Payload>(collector);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // Retrieve our targeted members
            Context context = contextRef.get();
            Payload collector = collectorRef.get();
            // If either object was collected before the background step ran, the lookup is skipped
            // and the field keeps its earlier value.
            if (context != null && collector != null) {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                collector.advertisementId = adInfo.getId();
                Log.d("AdvertisementTask", "Collected Advertisement ID");
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as a class that cannot be loaded, so the
            // task never fails the caller.
            Log.e("AdvertisementTask", "Exception while getting Advertisement ID" +
                    ":Either necessary dependency is not added or Play Services is not available");
        }
        // The result is always null; callers get the identifier only through the payload field.
        return null;
    }
}
