package app.ads;

import android.content.Context;
import android.content.Intent;

import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import app.data.PromoCallback;
import app.data.PromoLoader;
import app.promo.model.PromoApp;
import app.sdk.config.client.builder.ConfigBuilder;

/**
 * Holds the best in-house promo (the first hot promo with a package name), kept current as the
 * stored promos change, and the step waiting for InterstitialActivity to close.
 */
public final class PromoManager {
    private static PromoApp bestPromo;
    private static Runnable listener;

    private PromoManager() {}

    /**
     * Clears state, then subscribes. Each count report, the first at once and then one after every
     * save, reloads the hot promos and replaces bestPromo.
     */
    public static void init() {
        bestPromo = null;
        listener = null;
        PromoLoader.observeCount(count -> PromoLoader.load(new PromoCallback<PromoApp>() {
            // One callback object per load, so every reload starts with no pick.
            private PromoApp first;

            @Override
            public void onItem(PromoApp promoApp) {
                if (first == null && promoApp.hasPackageName()) {
                    first = promoApp;
                }
            }

            @Override
            public void onComplete() {
                // Replaced only when a load completes; a list with no package names sets it to
                // null.
                bestPromo = first;
            }
        }));
    }

    public static PromoApp getBestPromo() {
        return bestPromo;
    }

    /**
     * Opens InterstitialActivity with the best promo; the listener runs when it closes.
     */
    static void showBestPromo(Runnable onClose) {
        listener = onClose;
        Context context = ConfigBuilder.getContext();
        context.startActivity(new Intent(context, InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The listener is cleared before it runs, so a second call does nothing.
     */
    public static void notifyListener() {
        Runnable waiting = listener;
        listener = null;
        if (waiting != null) {
            waiting.run();
        }
    }
}
