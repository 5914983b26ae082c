/*
 * Tests the home screen: the first-run restrictions dialog and the different dialog on a later
 * visit, and the toolbar button that opens and closes the navigation drawer. It also covers the
 * intents each drawer item starts, the exit flow through ExitActivity for result, and the caller
 * service started when its preference is on. Each test builds a fresh MainActivity with home(),
 * and click() idles the main looper, taps a view and returns the intent the tap started.
 */
package com.miravio.screencallerid.callertheme.activities;

import static android.os.Looper.getMainLooper;
import static androidx.core.view.GravityCompat.START;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.services.AppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.PromoManager;

/** The home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static MainActivity home() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void restrictionsDialogOnFirstRunThenStartPromo() throws Exception {
    // Waits until the best promo has loaded before any home screen is built.
    AppStartTest.await(() -> PromoManager.getBestPromo() != null);
    home();
    // On the first home screen the latest dialog is the restrictions dialog; after OK, the next
    // home screen must show a different dialog that is open.
    Dialog restrictions = ShadowDialog.getLatestDialog();
    restrictions.findViewById(R.id.okBtn).performClick();
    assertFalse(restrictions.isShowing());
    home();
    assertNotSame(restrictions, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void toolbarIconTogglesDrawer() {
    MainActivity home = home();
    DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
    ViewGroup toolbar = home.findViewById(R.id.toolbar);
    for (boolean open : new boolean[] {true, false}) {
      // The drawer toggle is found as any ImageButton among the toolbar's children, so every such
      // child is clicked.
      for (int i = 0; i < toolbar.getChildCount(); i++) {
        if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
      }
      // The drawer slides on the frames that follow.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      // computeScroll lets the drawer's drag helper apply the position reached after the idled
      // second; the open state is read only after that.
      drawer.computeScroll();
      shadowOf(getMainLooper()).idle();
      assertEquals(open, drawer.isDrawerOpen(START));
    }
  }

  @Test
  public void drawerItemsAndExit() {
    MainActivity home = home();
    ShadowActivity shadow = shadowOf(home);
    String store = "https://play.google.com/store/";
    String page = store + "apps/details?id=" + home.getPackageName();
    assertEquals(ThemeSelectionActivity.class.getName(), AppStartTest.name(click(home, R.id.start)));
    // Opening the theme screen also sets the slide-from-right enter transition.
    assertEquals(R.anim.slide_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
    // More apps goes to a store publisher search, and share wraps its send intent in a chooser,
    // read back through EXTRA_INTENT, with the app's store page in the text.
    assertEquals(store + "search?q=pub:Acme+Studio", click(home, R.id.nav_more).getDataString());
    Intent share = click(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Install this amazing app!!!\n" + page, share.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(home.getString(R.string.privacy_policy_url), click(home, R.id.nav_privacy).getDataString());
    assertEquals(page, click(home, R.id.RateUs).getDataString());

    // Both the quit item and Back start ExitActivity for result with request code 302, and the
    // loop checks both requests in order.
    click(home, R.id.nav_quit);
    home.onBackPressed();
    for (int i = 0; i < 2; i++) {
      ShadowActivity.IntentForResult exit = shadow.getNextStartedActivityForResult();
      assertEquals(ExitActivity.class.getName(), AppStartTest.name(exit.intent));
      assertEquals(302, exit.requestCode);
    }
    // A cancelled result keeps the home screen open, while RESULT_OK finishes it.
    shadow.receiveResult(new Intent(home, ExitActivity.class), Activity.RESULT_CANCELED, null);
    assertFalse(home.isFinishing());
    shadow.receiveResult(new Intent(home, ExitActivity.class), Activity.RESULT_OK, null);
    assertTrue(home.isFinishing());
  }

  @Test
  public void startsCallerServiceWhenEnabled() {
    new AppPreferences(RuntimeEnvironment.getApplication()).setCallerEnabled(true);
    // The caller preference is set before the screen is built, and building it must start
    // AppService.
    assertEquals(AppService.class.getName(), AppStartTest.name(shadowOf(home().getApplication()).getNextStartedService()));
  }

  /**
   * Returns null if the tap started no activity.
   */
  private static Intent click(Activity activity, int id) {
    shadowOf(getMainLooper()).idle(); // ButterKnife takes a click once the main thread has run on
    activity.findViewById(id).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }
}
