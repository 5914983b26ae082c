package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Not part of the Google Mobile Ads SDK: the test hook of this stand-in (stubs/com/google/android/gms/ads).
 * Every load answers no fill (onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL)) unless a test first
 * calls fillNext(content); then the next load of any format fills with that content:
 * AdView shows it as the banner when it is a View, AdLoader hands it to the native listener when it
 * is a UnifiedNativeAd (see nativeAd), InterstitialAd and RewardedAd just load. A shown
 * InterstitialAd stays open until the test calls closeShownAd() (the user closing it).
 */
public final class StandInAdFill {
    private static Object next;
    private static AdListener shown;

    private StandInAdFill() {}

    public static void fillNext(Object content) {
        next = content;
    }

    /** Takes the pending fill; null means no fill. */
    public static Object take() {
        Object content = next;
        // Clearing makes one fill serve a single load, of whichever format asks first.
        next = null;
        return content;
    }

    static void opened(AdListener listener) {
        shown = listener;
        listener.onAdOpened();
    }

    public static void closeShownAd() {
        AdListener listener = shown;
        shown = null;
        listener.onAdClosed();
    }

    public static UnifiedNativeAd nativeAd(String headline, String body, String callToAction,
                                           Drawable icon, String price, String store) {
        VideoController videoController = new VideoController();
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return body; }
            public String getCallToAction() { return callToAction; }
            public NativeAd.Image getIcon() {
                return icon == null ? null : new NativeAd.Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
            public String getPrice() { return price; }
            public String getStore() { return store; }
            public MediaContent getMediaContent() { return () -> videoController; }
        };
    }
}
