/*
 * Starts process-wide services when the application is created. onCreate stores the application
 * context in a static field, sets the ad request configuration, logs the ad unit ids, applies the
 * client config, creates the promo service, and then starts ad preloading, the task runner, the
 * promo manager, startup tasks and context services, in that order. The static getters return null
 * until onCreate has run.
 */
package app;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.ads.AdRequests;
import app.ads.InterstitialManager;
import app.ads.PromoManager;
import app.ads.RewardedAdManager;
import app.promo.PromoService;
import app.promo.PromoServiceImpl;
import app.client.main.service.setup.ContextServices;
import app.client.main.service.setup.TaskRunner;
import app.client.main.startup.StartupTasks;
import app.sdk.config.client.builder.ConfigBuilder;
import base.app.BaseApplication;
import timber.log.Timber;

public class MainApplication extends BaseApplication {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static PromoService promoService;

    /**
     * Volatile so a change made on one thread is seen by readers on other threads; ads start
     * enabled.
     */
    public static volatile boolean adsEnabled = true;

    public static Context getContext() {
        return appContext;
    }

    public static PromoService getPromoService() {
        return promoService;
    }

    private void setupConfig() {
        ConfigBuilder builder = new ConfigBuilder();

        builder.setContext(this);

        // Config is built in debug mode for this package, and apply() must come after every
        // setter.
        builder.setMode(ConfigBuilder.MODE_DEBUG);
        builder.setPackageName(getPackageName());
        builder.setEnabled(true);

        builder.apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so calls to getContext() made by the steps below already see it.
        appContext = this;

        MobileAds.setRequestConfiguration(AdRequests.getRequestConfiguration());

        Timber.d("Banner ad id : %s", "ca-app-pub-0000000000000000/0000000001");
        Timber.d("Native ad id : %s", "ca-app-pub-0000000000000000/0000000002");
        Timber.d("Video ad id : %s", "ca-app-pub-3940256099942544/0000000000");
        Timber.d("Interstitial ad id : %s", "ca-app-pub-0000000000000000/0000000003");

        setupConfig();

        // getPromoService() returns null until this runs in onCreate.
        promoService = PromoServiceImpl.getInstance(appContext);

        InterstitialManager.preload();

        RewardedAdManager.preloadRewardedAd();
        
        TaskRunner.start();

        PromoManager.init();

        StartupTasks.run();
        
        ContextServices.init(appContext);
    }
}
