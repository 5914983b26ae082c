/*
 * Exercises the promo views placed in the app's screens. HotPromoView on the home screen shows a
 * count and opens HotAppsActivity, or InterstitialActivity when its flag is set, and it hides once
 * no hot promo is stored. StartPromoDialog shows the best promo and closes on cancel or when its
 * activity is destroyed. Banner and native ad views are checked to sit inside AdaptiveBannerView
 * and NativeAdContainerView. Tests that read promos call AppTasks.settle first, so the background
 * promo load has finished.
 */
package com.lw.internalmarkiting.ui.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.StandInAdFill;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.activities.MainActivity;
import com.miravio.screencallerid.callertheme.activities.ThemeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.AppTasks;
import app.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class PromoViewsTest {
    /**
     * Removes the next started intent from the application's queue and returns its target class
     * name; it throws a NullPointerException if nothing was started.
     */
    private static String started(Application app) {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hotPromoShowsCountHidesAtZeroAndTapOpensHotApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTasks.settle();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settled again so any work the home screen started during setup has finished before the
        // view is read.
        AppTasks.settle();
        View container = home.findViewById(R.id.container);
        // The clickable container is inside the hot promo view, which is its parent; taps go to
        // the container, not to HotPromoView itself.
        HotPromoView hot = (HotPromoView) container.getParent();
        TextView text = hot.findViewById(R.id.tvText);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The settled data holds 2 hot promos, formatted through the promo_hot_count string.
        assertEquals(app.getString(R.string.promo_hot_count, 2), text.getText().toString());
        container.performClick();
        assertEquals(HotAppsActivity.class.getName(), started(app));
        // With the interstitial flag on, the same tap goes to InterstitialActivity instead of the
        // hot apps list.
        hot.setShowIntersAd(true);
        container.performClick();
        assertEquals(InterstitialActivity.class.getName(), started(app));

        // Deletes the hot rows straight from the AdManager database, then saves an empty promo
        // list through the promo service and settles; with no hot promo left the container must be
        // GONE.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("AdManager").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.delete("PromoApp", "type = ?", new String[] {"hot"});
        db.close();
        MainApplication.getPromoService().savePromos(Collections.emptyList());
        AppTasks.settle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void startPromoDialogShowsBestPromoAndIsDismissedOnDestroy() throws Exception {
        AppTasks.settle();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StartPromoDialog.show(controller.get());
        // Idling the main looper runs the posted work before the dialog is looked up.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.tvDescription);
        assertTrue(dialog.isShowing());
        assertEquals("Flashlight", name.getText().toString());
        dialog.findViewById(R.id.tvSubtitle).performClick();
        assertEquals("market://details?id=com.miravio.flashlight",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Destroying the owning activity must close its dialog.
        controller.destroy();
        assertFalse(dialog.isShowing());

        // A second dialog on a fresh activity checks that the cancel button alone dismisses it.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StartPromoDialog.show(controller.get());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerAndNativeContainerAreCreatedInTheirScreens() {
        View banner = new View(RuntimeEnvironment.getApplication());
        // fillNext hands this view to the next banner load, so the test can find where the banner
        // placed it: two parents up must be an AdaptiveBannerView.
        StandInAdFill.fillNext(banner);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(banner.getParent().getParent() instanceof AdaptiveBannerView);
        // The theme list counts as fetched, so the settings screen asks no server.
        new AppPreferences(RuntimeEnvironment.getApplication()).setDataLoaded(true);
        // The next native ad gets only a headline and a body, with the other arguments null, and
        // its call-to-action view is expected to be GONE.
        StandInAdFill.fillNext(StandInAdFill.nativeAd("Headline", "Body", null, null, null, null));
        View template = Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get().findViewById(R.id.adView);
        assertTrue(template.getParent().getParent() instanceof NativeAdContainerView);
        assertEquals("Headline", ((TextView) template.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, template.findViewById(R.id.ad_call_to_action).getVisibility());
    }
}
