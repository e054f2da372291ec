/*
 * An Application subclass that starts the Mobile Ads SDK with the app ID from resources whenever
 * the process starts.
 */
package com.quavazo.get.apk;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class App extends Application {
    @Override
    public void onCreate() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.admob_ap_id));
        super.onCreate();
    }
}
