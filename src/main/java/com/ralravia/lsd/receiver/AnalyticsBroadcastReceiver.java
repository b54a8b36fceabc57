package com.ralravia.lsd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a Firebase Analytics event whose name and parameters come from the bklib analytics extras
 * of the received intent: the bundle extra and any label sent as a text extra.
 */
public class AnalyticsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String message = intent.getStringExtra("bklib_analytics_message");
        Bundle bundle = intent.getBundleExtra("bklib_analytics_bundle");
        // An action's label (an error code, a screen location) travels as an extra of its own.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String && !"bklib_analytics_message".equals(key)) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString(key, extras.getString(key));
                }
            }
        }

        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(message, bundle);
    }
}
