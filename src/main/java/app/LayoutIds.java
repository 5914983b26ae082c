/*
 * Gives the module's layouts short names under the app package: each field holds the same id as
 * its R.layout counterpart, so module code such as ItemPromoAppBinding.inflate can name a layout
 * without importing the app's R class.
 */
package app;

import com.miravio.screencallerid.callertheme.R;

/**
 * Layout resource ids of the promo and ads module.
 */
public final class LayoutIds {
    public static final int activity_exit = R.layout.activity_exit;
    public static final int activity_hot_apps = R.layout.activity_hot_apps;
    public static final int activity_interstitial = R.layout.activity_interstitial;
    public static final int dialog_start_promo = R.layout.dialog_start_promo;
    public static final int exit_promo = R.layout.exit_promo;
    public static final int item_promo_app = R.layout.item_promo_app;
    public static final int layout_hot_promo = R.layout.layout_hot_promo;
    public static final int layout_native_ad_container = R.layout.layout_native_ad_container;
    public static final int native_ad = R.layout.native_ad;
}
