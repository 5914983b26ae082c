package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import app.MainApplication;
import app.sdk.config.client.builder.ConfigBuilder;
import timber.log.Timber;

/**
 * The interstitial step between screens: a loaded ad, else the best in-house promo, shows before
 * the step runs; the step runs when it closes, or at once when there is nothing to show or ads
 * are disabled.
 */
public final class InterstitialManager {
    /**
     * Null until the first preload while ads are enabled; each preload replaces it with a new ad.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Set just before show and taken in onAdClosed.
     */
    private static Runnable pendingStep;

    private InterstitialManager() {}

    public static void preload() {
        if (!MainApplication.adsEnabled) {
            return;
        }
        interstitialAd = new InterstitialAd(ConfigBuilder.getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Timber.d("Interstitial not loaded : %d", errorCode);
            }

            @Override
            public void onAdClosed() {
                Runnable step = pendingStep;
                // Cleared before the step runs, so a step that calls showInterstitial again keeps
                // its own pendingStep.
                pendingStep = null;
                // The next interstitial loads while the step goes on.
                preload();
                step.run();
            }
        });
        interstitialAd.loadAd(AdRequests.getAdRequest());
    }

    /**
     * Checks in this order: ads off, then a loaded ad, then the best promo, then runs the step at
     * once.
     */
    public static void showInterstitial(Runnable step) {
        if (!MainApplication.adsEnabled) {
            step.run();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            pendingStep = step;
            interstitialAd.show();
        } else if (PromoManager.getBestPromo() != null) {
            PromoManager.showBestPromo(step);
        } else {
            step.run();
        }
    }
}
