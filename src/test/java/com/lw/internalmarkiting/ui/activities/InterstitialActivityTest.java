/*
 * Checks that the interstitial shown by InterstitialManager is the in-house one built from the
 * best promo. After AppTasks.settle lets startup work finish, showInterstitial starts an activity,
 * and the test builds that activity from the captured intent. It reads the promo's title,
 * description and subtitle from the binding, then expects the title and the action button to open
 * the same store-page intent.
 */
package com.lw.internalmarkiting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTasks;
import app.ads.InterstitialManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {
    @Test
    public void showsTheBestPromoAndLeadsToItsStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTasks.settle();
        InterstitialManager.showInterstitial(() -> {});
        // Robolectric does not launch started activities, so the intent is taken from the
        // application's queue and built by hand on the next line.
        Intent intent = shadowOf(app).getNextStartedActivity();
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();

        assertEquals("Miravio", activity.binding.tvTitle.getText().toString());
        assertEquals("Flashlight", activity.binding.tvDescription.getText().toString());
        assertEquals("A bright torch in one tap", activity.binding.tvSubtitle.getText().toString());
        activity.binding.tvTitle.performClick();
        // Each click queues its own intent, so each assertion takes the next one off the queue.
        assertEquals("market://details?id=com.miravio.flashlight", shadowOf(app).getNextStartedActivity().getDataString());
        activity.binding.btnAction.performClick();
        assertEquals("market://details?id=com.miravio.flashlight", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
