package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

/**
 * The request configuration and the ad request every ad of the app is loaded with.
 */
public final class AdRequests {
    /**
     * Static helpers only, so this class is never instantiated.
     */
    private AdRequests() {}

    /**
     * Emulators always get test ads.
     */
    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList(AdRequest.DEVICE_ID_EMULATOR))
                .build();
    }

    /**
     * Carries no extras, so every ad in the app is requested with the same plain request.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
