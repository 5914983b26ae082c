/*
 * Tests PromoRepositoryImpl on a real Room database: rows are saved by package and type, a second
 * save with the same pair replaces the first, and counts and lists are kept per type. The fetch
 * calls report through callbacks, and the test expects onCount, then each onPromo, then
 * onComplete.
 */
package com.lw.internalmarkiting.data.room;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lw.internalmarkiting.callbacks.PromoListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.promo.model.PromoApp;

@RunWith(RobolectricTestRunner.class)
// A plain Application: MyApplication's start-up saves its own promo rows on another thread.
@Config(application = Application.class)
public class PromoRepositoryImplTest {

    /**
     * Sets both key fields, a fixed account and a display name; other fields keep their defaults.
     */
    private static PromoApp promo(String packageName, String type, String name) {
        PromoApp p = new PromoApp();
        p.setPackageName(packageName);
        p.setAccountName("Dev");
        p.setType(type);
        p.setAppName(name);
        return p;
    }

    @Test
    public void savesCountsAndListsByTypeWithKeyReplacing() throws Exception {
        PromoRepositoryImpl repository = new PromoRepositoryImpl(RuntimeEnvironment.getApplication());
        List<String> counts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The promo database does not allow main-thread queries, so the calls run on a worker.
        Executors.newSingleThreadExecutor().submit(() -> {
            repository.savePromo(promo("a.pkg", "hot", "A"));
            // Same package as the row above but another type, so it is a separate row.
            repository.savePromo(promo("a.pkg", "exit", "A exit"));
            repository.savePromo(promo("b.pkg", "hot", "B"));
            // Same package and type as the first save, so it replaces "A" instead of adding a row:
            // the hot count stays 2 and lists A2 and B.
            repository.savePromo(promo("a.pkg", "hot", "A2"));
            // Only the a.pkg exit row has this type, so the count is 1.
            repository.fetchPromoCount("exit", count -> counts.add("exit " + count));
            repository.fetchPromos("hot", new PromoListCallback() {
                @Override
                public void onCount(int count) {
                    counts.add("hot " + count);
                }

                @Override
                public void onPromo(PromoApp promoApp) {
                    names.add(promoApp.getAppName());
                }

                @Override
                public void onComplete() {
                    counts.add("done");
                }
            });
        }).get();
        // Sorted because the test does not fix the order in which rows come back; counts keeps
        // arrival order.
        Collections.sort(names);
        // Confirms the exit count came first, then the hot count, then completion after the
        // promos.
        assertEquals(Arrays.asList("exit 1", "hot 2", "done"), counts);
        assertEquals(Arrays.asList("A2", "B"), names);
    }
}
