/*
 * Routes the screens' promo queries to the shared promo service and picks the row type: load and
 * observeCount use the hot type, loadExitApps the exit type.
 */
package app.data;

import com.lw.internalmarkiting.callbacks.CountCallback;

import app.MainApplication;
import app.promo.model.PromoApp;

/**
 * The promo lists the screens show, by the type column of their rows.
 */
public final class PromoLoader {
    public static final String TYPE_HOT = "hot";
    public static final String TYPE_EXIT = "exit";

    private PromoLoader() {}

    public static void load(PromoCallback<PromoApp> callback) {
        MainApplication.getPromoService().loadPromos(TYPE_HOT, callback);
    }

    public static void loadExitApps(PromoCallback<PromoApp> callback) {
        MainApplication.getPromoService().loadPromos(TYPE_EXIT, callback);
    }

    public static void observeCount(CountCallback callback) {
        // The callback fires again after each save, as PromoServiceImpl re-runs its count
        // observers.
        MainApplication.getPromoService().observeCount(TYPE_HOT, callback);
    }
}
