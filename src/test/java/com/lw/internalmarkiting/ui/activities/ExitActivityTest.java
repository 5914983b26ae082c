/*
 * Robolectric tests of ExitActivity: the quit and cancel views finish it with RESULT_OK and
 * RESULT_CANCELED, the rate view opens this app's store page and leaves the activity open, the
 * bundled exit promos appear once their images load and open the store on tap, and a filled native
 * ad shows the assets it has while its missing ones are hidden.
 */
package com.lw.internalmarkiting.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.StandInAdFill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.AppTasks;
import app.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Before
    public void pauseFrames() {
        // The exit promos pulse without end; with frames running freely the looper never idles.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A fresh activity per click, since quit and cancel finish the one they act on.
     */
    private static ExitActivity click(int id) {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        activity.findViewById(id).performClick();
        return activity;
    }

    @Test
    public void quitGivesOkCancelNoneRateOpensStore() {
        ExitActivity quit = click(ViewIds.viewQuit);
        assertTrue(quit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
        ExitActivity cancel = click(ViewIds.viewCancel);
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        // Rate must start an ACTION_VIEW intent ending in this app's details id without finishing
        // the activity.
        ExitActivity rate = click(ViewIds.viewRateUs);
        assertFalse(rate.isFinishing());
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + rate.getPackageName()));
    }

    @Test
    public void exitPromosShowOnceTheirImagesLoadAndTapOpensStore() throws Exception {
        // Settling first stores the bundled promos the activity reads.
        AppTasks.settle();
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        View ad3 = activity.findViewById(ViewIds.ad3);
        // ad3 turns visible only after its image loads, so this polls up to 250 times at 20 ms,
        // about 5 seconds, settling between tries.
        for (int i = 0; i < 250 && ad3.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            AppTasks.settle();
        }
        // The view two parents above smallContainer holds the small promos and must be visible as
        // well.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(ViewIds.smallContainer).getParent().getParent()).getVisibility());
        assertEquals(View.VISIBLE, ad3.getVisibility());
        ad3.performClick();
        String store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(store, store.startsWith("market://details?id=com.miravio."));
    }

    @Test
    public void testFilledNativeAdFillsNativeAdAndHidesWhatItLacks() {
        // The checks below expect this ad to show a headline and a call to action, with no body
        // and no icon.
        StandInAdFill.fillNext(StandInAdFill.nativeAd("Headline", null, "Install", null, "Free", null));
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.ad_view).getVisibility());
        assertEquals("Headline", ((TextView) activity.findViewById(ViewIds.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) activity.findViewById(ViewIds.ad_call_to_action)).getText().toString());
        // The missing body ends up INVISIBLE while the icon's card is GONE, so each is checked
        // with its own visibility.
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.ad_body).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.cvIcon).getVisibility());
    }
}
