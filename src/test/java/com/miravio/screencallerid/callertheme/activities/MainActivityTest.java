package com.miravio.screencallerid.callertheme.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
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

/** Job J3: the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void restrictionsDialogOnlyOnFirstRun() {
    Robolectric.buildActivity(MainActivity.class).setup();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.okBtn).performClick();
    assertFalse(dialog.isShowing());

    Robolectric.buildActivity(MainActivity.class).setup();
    assertNotSame(dialog, ShadowDialog.getLatestDialog());
  }

  @Test
  public void toolbarIconTogglesDrawer() {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
    ImageButton icon = navigationButton(home.findViewById(R.id.toolbar));
    icon.performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    icon.performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }

  @Test
  public void drawerItemsAndExit() {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(home);
    String storePage = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
    home.findViewById(R.id.start).performClick();
    assertEquals(ThemeSelectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    assertEquals(R.anim.slide_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
    home.findViewById(R.id.nav_more).performClick();
    assertEquals("https://play.google.com/store/search?q=pub:Acme+Studio", shadow.getNextStartedActivity().getDataString());
    home.findViewById(R.id.nav_share).performClick();
    Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Install this amazing app!!!\n" + storePage, share.getStringExtra(Intent.EXTRA_TEXT));
    home.findViewById(R.id.nav_privacy).performClick();
    assertEquals(home.getString(R.string.privacy_policy_url), shadow.getNextStartedActivity().getDataString());
    home.findViewById(R.id.RateUs).performClick();
    assertEquals(storePage, shadow.getNextStartedActivity().getDataString());

    home.findViewById(R.id.nav_quit).performClick();
    home.onBackPressed();
    shadow.clearNextStartedActivities();
    ShadowActivity.IntentForResult exit = null;
    for (int i = 0; i < 7; i++) exit = shadow.getNextStartedActivityForResult();
    assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
    assertEquals(302, exit.requestCode);
    shadow.receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
    assertFalse(home.isFinishing());
    shadow.receiveResult(exit.intent, Activity.RESULT_OK, null);
    assertTrue(home.isFinishing());
  }

  @Test
  public void startsCallerServiceWhenEnabled() {
    new AppPreferences(RuntimeEnvironment.getApplication()).setCallerEnabled(true);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(AppService.class.getName(), shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
  }

  private static ImageButton navigationButton(Toolbar toolbar) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
    }
    throw new AssertionError("no navigation icon");
  }
}
