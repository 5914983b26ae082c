/*
 * Tests the settings screen. It covers the fetch of the theme list from a ThemeServer started on a
 * fresh temporary folder for each test, and the caller switch. The switch goes through the overlay
 * setting, then phone state, call and contacts permissions one request at a time, before starting
 * AppService. Two buttons pass an interstitial before opening the theme grid or the contacts
 * screen. The base URL property is set before each test and cleared after, and fetched themes are
 * read back from AppStorage.
 */
package com.miravio.screencallerid.callertheme.activities;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.services.AppService;
import com.miravio.screencallerid.callertheme.storage.AppStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;

import app.ads.PromoManager;
import themeserver.ThemeServer;

/** The settings screen, and its permission chain. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {
  private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
  private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
  private File themes;
  private ThemeServer server;

  @Before
  public void setUp() throws Exception {
    themes = Files.createTempDirectory("themes").toFile();
    server = new ThemeServer(themes);
    System.setProperty("callertheme.api.baseUrl", server.baseUrl());
  }

  @After
  public void tearDown() {
    System.clearProperty("callertheme.api.baseUrl");
    server.stop();
  }

  private static ThemeSelectionActivity screen() {
    return Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
  }

  @Test
  public void storesFetchedThemeList() throws Exception {
    // Empty files are enough for the server to list; Ocean.gif is stored with the label Ocean, and
    // Rain Video.mp4 with the served path themes/Rain%20Video.mp4 as its image.
    new File(themes, "Ocean.gif").createNewFile();
    new File(themes, "Rain Video.mp4").createNewFile();
    screen();
    // Off Android's VM, Retrofit answers on its own thread, which stores the list after the flag.
    AppStartTest.await(() -> AppStorage.INSTANCE.getThemes().size() == 2);
    assertTrue(prefs.isDataLoaded());
    assertEquals("Ocean", AppStorage.INSTANCE.getThemes().get(0).getLabel());
    assertEquals(server.baseUrl() + "themes/Rain%20Video.mp4", AppStorage.INSTANCE.getThemes().get(1).getImage());
  }

  @Test
  public void emptyThemeListIsStoredAsLoaded() throws Exception {
    // An empty folder still sets the loaded flag, with nothing stored.
    screen();
    AppStartTest.await(prefs::isDataLoaded);
    assertTrue(AppStorage.INSTANCE.getThemes().isEmpty());
  }

  @Test
  public void failedFetchLeavesDataNotLoaded() throws Exception {
    // With the server stopped before the screen opens, the fetch fails; the wait ends once
    // anything is logged under the onResponse: tag, and the loaded flag must stay false.
    server.stop();
    screen();
    AppStartTest.await(() -> !ShadowLog.getLogsForTag("onResponse: ").isEmpty());
    assertFalse(prefs.isDataLoaded());
  }

  @Test
  public void switchAsksPermissionsOneByOneThenRunsService() {
    ThemeSelectionActivity screen = screen();
    ShadowActivity shadow = shadowOf(screen);
    CompoundButton callerSwitch = screen.findViewById(R.id.caller_switch);
    // The first tap only shows the explanation dialog; the switch and the preference stay off
    // until every permission is granted.
    callerSwitch.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing() && !callerSwitch.isChecked() && !prefs.isCallerEnabled());
    // Cleared so the service check below sees only what the permission chain starts.
    app.clearStartedServices();
    dialog.findViewById(R.id.ok).performClick();
    // The overlay permission is granted before the settings result comes back, so the screen moves
    // on to the runtime permissions.
    ShadowSettings.setCanDrawOverlays(true);
    // Back from the overlay settings screen it was sent to.
    Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + screen.getPackageName()));
    shadow.receiveResult(overlay, Activity.RESULT_OK, null);
    // Each round expects a request for exactly the next permission, grants it and reports the
    // result, which makes the screen ask for the following one.
    for (String permission : new String[] {READ_PHONE_STATE, CALL_PHONE, READ_CONTACTS}) {
      ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
      assertArrayEquals(new String[] {permission}, request.requestedPermissions);
      app.grantPermissions(permission);
      screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
    }
    // Every permission granted: the switch is on and the caller service runs; off stops it.
    assertTrue(callerSwitch.isChecked() && prefs.isCallerEnabled());
    assertEquals(AppService.class.getName(), AppStartTest.name(app.getNextStartedService()));
    // Tapping the switch again clears the preference and stops the service.
    callerSwitch.performClick();
    assertFalse(prefs.isCallerEnabled());
    assertEquals(AppService.class.getName(), AppStartTest.name(app.getNextStoppedService()));
  }

  @Test
  public void buttonsOpenThemeAndContactScreensAfterInterstitial() throws Exception {
    // Waits for the best promo before the screen is built, as AppStartTest does before its own
    // interstitial step.
    AppStartTest.await(() -> PromoManager.getBestPromo() != null);
    ThemeSelectionActivity screen = screen();
    screen.findViewById(R.id.select_theme).performClick();
    assertEquals(ThemeActivity.class.getName(), AppStartTest.name(AppStartTest.passInterstitial(screen)));
    screen.findViewById(R.id.contact).performClick();
    assertEquals(ContactsActivityNew.class.getName(), AppStartTest.name(AppStartTest.passInterstitial(screen)));
  }
}
