/*
 * Checks what the application's start-up stores: the hot list holds exactly two bundled packages
 * in that order, the exit list three entries, the observed hot count is 2, and the best promo is
 * Flashlight with an image on an android.resource URI. settle runs twice, first so the start-up
 * writes finish, then so the loads post their results.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.PromoManager;
import app.data.PromoCallback;
import app.data.PromoLoader;
import app.promo.model.PromoApp;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startUpSavesTheShippedPromosWithoutTheAppItself() throws Exception {
        AppTasks.settle();
        List<String> hot = new ArrayList<>();
        List<String> exit = new ArrayList<>();
        // An array so the lambda can write it; -1 shows that no count arrived.
        int[] hotCount = {-1};
        PromoLoader.load(collect(hot));
        PromoLoader.loadExitApps(collect(exit));
        PromoLoader.observeCount(count -> hotCount[0] = count);
        AppTasks.settle();

        assertEquals(List.of("com.miravio.flashlight", "com.miravio.qrscanner"), hot);
        assertEquals(3, exit.size());
        assertEquals(2, hotCount[0]);
        assertEquals("Flashlight", PromoManager.getBestPromo().getAppName());
        assertTrue(PromoManager.getBestPromo().getImageUrl().startsWith("android.resource://"));
    }

    /**
     * Records only package names, in arrival order, and ignores completion.
     */
    private static PromoCallback<PromoApp> collect(List<String> packages) {
        return new PromoCallback<PromoApp>() {
            public void onItem(PromoApp item) {
                packages.add(item.getPackageName());
            }

            public void onComplete() {}
        };
    }
}
