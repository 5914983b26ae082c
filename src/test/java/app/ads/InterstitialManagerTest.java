/*
 * Tests when the step, the Runnable handed to showInterstitial, runs. With a stored promo
 * InterstitialActivity opens and the step waits until the promo is closed by its close view or
 * back; with no promo or with ads disabled the step runs at once and nothing starts; a filled ad
 * that was preloaded is shown instead and the step waits for that ad to close.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.StandInAdFill;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTasks;
import app.MainApplication;
import app.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array so lambdas can set it; JUnit builds a new test instance per test, so
     * each test starts with false.
     */
    private final boolean[] stepRan = {false};

    @Test
    public void bestPromoShowsAndTheStepWaitsForClose() throws Exception {
        InterstitialActivity activity = openPromo();
        assertFalse(stepRan[0]);
        activity.findViewById(ViewIds.ivClose).performClick();
        assertTrue(stepRan[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesThePromoAndRunsTheStep() throws Exception {
        InterstitialActivity activity = openPromo();
        activity.onBackPressed();
        assertTrue(stepRan[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPromoOrWithAdsDisabledTheStepRunsAtOnce() throws Exception {
        // Reset through init with no settle after it, so no promo is ready for this first call.
        PromoManager.init();
        InterstitialManager.showInterstitial(() -> stepRan[0] = true);
        assertTrue(stepRan[0]);

        // Settling now lets the promos load, so the second call shows that disabling ads alone
        // makes the step run at once and start no activity.
        AppTasks.settle();
        MainApplication.adsEnabled = false;
        stepRan[0] = false;
        InterstitialManager.showInterstitial(() -> stepRan[0] = true);
        assertTrue(stepRan[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFilledAdShowsBeforeThePromo() throws Exception {
        // The fill is queued before preload and settle, so showInterstitial finds a loaded ad.
        StandInAdFill.fillNext(new Object());
        InterstitialManager.preload();
        AppTasks.settle();
        InterstitialManager.showInterstitial(() -> stepRan[0] = true);
        // No started activity shows the ad took the place of the promo screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(stepRan[0]);
        StandInAdFill.closeShownAd();
        assertTrue(stepRan[0]);
    }

    /**
     * Settles so promos are stored, asks for the interstitial, checks the started intent targets
     * InterstitialActivity and builds the activity from that same intent.
     */
    private InterstitialActivity openPromo() throws Exception {
        AppTasks.settle();
        InterstitialManager.showInterstitial(() -> stepRan[0] = true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
    }
}
