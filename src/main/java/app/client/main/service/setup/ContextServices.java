package app.client.main.service.setup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the outside services that need the application context: the Mobile Ads SDK.
 */
public final class ContextServices {
    private ContextServices() {}

    /**
     * Starts the Mobile Ads SDK with the given context; call it once, early.
     */
    public static void init(Context context) {
        MobileAds.initialize(context);
    }
}
