package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's MobileAds (only what the app calls). */
public class MobileAds {
    private static Context context;
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
