package com.ralravia.lsd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a Firebase Analytics event whose name and parameters come from the bklib analytics extras
 * of the received intent.
 */
public class AnalyticsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String message = intent.getStringExtra("bklib_analytics_message");
        Bundle bundle = intent.getBundleExtra("bklib_analytics_bundle");

        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(message, bundle);
    }
}
