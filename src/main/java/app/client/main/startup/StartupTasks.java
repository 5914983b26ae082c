/*
 * Reads the bundled promo list with Gson, drops the row whose package name equals the running
 * app's, and passes the rest to the promo service in one savePromos call, which queues the writes
 * off the main thread.
 */
package app.client.main.startup;

import com.google.gson.Gson;
import com.miravio.screencallerid.callertheme.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.promo.model.PromoApp;
import app.sdk.config.client.builder.ConfigBuilder;

/**
 * Start-up work: saves the promo rows the app ships in res/raw/promo_apps.json, leaving out the
 * app's own package.
 */
public final class StartupTasks {
    private StartupTasks() {}

    public static void run() {
        List<PromoApp> promos = new ArrayList<>();
        try (Reader reader = new InputStreamReader(ConfigBuilder.getContext().getResources()
                .openRawResource(R.raw.promo_apps), StandardCharsets.UTF_8)) {
            for (PromoApp promoApp : new Gson().fromJson(reader, PromoApp[].class)) {
                // Every row needs a package name, since it is dereferenced here.
                if (!promoApp.getPackageName().equals(ConfigBuilder.getPackageName())) {
                    promos.add(promoApp);
                }
            }
        } catch (IOException e) {
            // An IO failure becomes unchecked, so run() stops before anything is saved.
            throw new UncheckedIOException(e);
        }
        MainApplication.getPromoService().savePromos(promos);
    }
}
