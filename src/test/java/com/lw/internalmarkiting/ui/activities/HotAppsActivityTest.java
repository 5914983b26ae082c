/*
 * Tests HotAppsActivity's list and header: a saved hot row without a package is not listed, the
 * progress bar is gone after loading, and the icon and empty-state text show only when
 * EXTRA_VIDEO_AD is true. The up arrow finishes the activity.
 */
package com.lw.internalmarkiting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.AppTasks;
import app.MainApplication;
import app.promo.model.PromoApp;
import app.ui.binding.MainContentBinding;

@RunWith(RobolectricTestRunner.class)
public class HotAppsActivityTest {
    /**
     * Builds the activity with or without EXTRA_VIDEO_AD set to true, then settles so the list has
     * loaded before the binding is returned.
     */
    private static MainContentBinding open(boolean videoAd) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotAppsActivity.class);
        HotAppsActivity activity = Robolectric.buildActivity(HotAppsActivity.class,
                videoAd ? intent.putExtra("EXTRA_VIDEO_AD", true) : intent).setup().get();
        AppTasks.settle();
        return activity.binding;
    }

    @Test
    public void listsHotPromosWithPackageNameAndTipsFollowTheExtra() throws Exception {
        // Without setPackageName the row keeps the default package, for which hasPackageName is
        // false, so it must stay out of the list.
        PromoApp nameless = new PromoApp();
        nameless.setType("hot");
        nameless.setAppName("No package");
        // Saved before the activity opens, so it would raise the count if it were not filtered
        // out.
        MainApplication.getPromoService().savePromos(Collections.singletonList(nameless));
        MainContentBinding binding = open(true);
        // Bundled hot promos: Flashlight and QR Scanner (the app's own is left out at start-up).
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.ivIcon.getVisibility());
        // With the extra set, icon and empty-state text show even though the list has items.
        assertEquals(View.VISIBLE, binding.tvEmptyState.getVisibility());

        binding = open(false);
        assertEquals(View.GONE, binding.ivIcon.getVisibility());
        assertEquals(View.GONE, binding.tvEmptyState.getVisibility());
    }

    @Test
    public void upArrowCloses() {
        HotAppsActivity activity = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
        // Up must report handled and finish the activity.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
