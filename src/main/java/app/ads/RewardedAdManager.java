/*
 * Keeps one rewarded ad in a static field: each preloadRewardedAd call replaces it with a new ad
 * and starts that ad's load.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.MainApplication;
import app.sdk.config.client.builder.ConfigBuilder;
import timber.log.Timber;

/**
 * Keeps a rewarded (video) ad loaded ahead of its use while ads are enabled.
 */
public final class RewardedAdManager {
    private static RewardedAd rewardedAd;

    private RewardedAdManager() {}

    public static void preloadRewardedAd() {
        // With ads disabled nothing is built, so the field keeps its previous ad, or null if none
        // was made.
        if (!MainApplication.adsEnabled) {
            return;
        }
        rewardedAd = new RewardedAd(ConfigBuilder.getContext(), "ca-app-pub-3940256099942544/0000000000");
        rewardedAd.loadAd(AdRequests.getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Timber.d("Rewarded ad not loaded : %d", errorCode);
            }
        });
    }
}
