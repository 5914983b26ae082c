package com.miravio.screencallerid.callertheme.activities;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.services.AppService;
import com.miravio.screencallerid.callertheme.storage.AppStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;

import themeserver.ThemeServer;

/** Job J5: the settings screen, and its permission chain. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppPreferences prefs = new AppPreferences(app);
  private ThemeServer server;

  @After
  public void tearDown() {
    System.clearProperty("callertheme.api.baseUrl");
    if (server != null) server.stop();
  }

  @Test
  public void fetchesAndStoresThemeListOnce() throws Exception {
    File folder = Files.createTempDirectory("themes").toFile();
    Files.write(new File(folder, "Ocean.gif").toPath(), new byte[] {1});
    Files.write(new File(folder, "Rain Video.mp4").toPath(), new byte[] {2});
    server = new ThemeServer(folder);
    System.setProperty("callertheme.api.baseUrl", server.baseUrl());
    Robolectric.buildActivity(ThemeSelectionActivity.class).setup();
    for (int i = 0; i < 200 && !prefs.isDataLoaded(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(prefs.isDataLoaded());
    assertEquals("Ocean", AppStorage.INSTANCE.getThemes().get(0).getLabel());
    assertEquals(server.baseUrl() + "themes/Rain%20Video.mp4", AppStorage.INSTANCE.getThemes().get(1).getImage());
  }

  @Test
  public void failedFetchLeavesDataNotLoaded() throws Exception {
    server = new ThemeServer(Files.createTempDirectory("themes").toFile());
    System.setProperty("callertheme.api.baseUrl", server.baseUrl());
    server.stop();
    Robolectric.buildActivity(ThemeSelectionActivity.class).setup();
    for (int i = 0; i < 200 && ShadowLog.getLogsForTag("onResponse: ").isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertFalse(ShadowLog.getLogsForTag("onResponse: ").isEmpty());
    assertFalse(prefs.isDataLoaded());
  }

  @Test
  public void switchStartsAndStopsServiceWithPermissions() {
    ShadowSettings.setCanDrawOverlays(true);
    shadowOf(app).grantPermissions(READ_PHONE_STATE, CALL_PHONE, READ_CONTACTS);
    ThemeSelectionActivity screen = Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
    CompoundButton callerSwitch = screen.findViewById(R.id.caller_switch);
    callerSwitch.performClick();
    assertTrue(callerSwitch.isChecked() && prefs.isCallerEnabled());
    assertEquals(AppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    callerSwitch.performClick();
    assertFalse(prefs.isCallerEnabled());
    assertEquals(AppService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void permissionChainAsksOneByOne() {
    ThemeSelectionActivity screen = Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(screen);
    CompoundButton callerSwitch = screen.findViewById(R.id.caller_switch);
    callerSwitch.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(callerSwitch.isChecked() || prefs.isCallerEnabled());

    dialog.findViewById(R.id.ok).performClick();
    ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
    ShadowSettings.setCanDrawOverlays(true);
    shadow.receiveResult(overlay.intent, Activity.RESULT_OK, null);
    String[][] chain = {{READ_PHONE_STATE}, {CALL_PHONE}, {READ_CONTACTS}};
    for (String[] permission : chain) {
      ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
      assertArrayEquals(permission, request.requestedPermissions);
      shadowOf(app).grantPermissions(permission);
      screen.onRequestPermissionsResult(request.requestCode, permission, new int[] {PackageManager.PERMISSION_GRANTED});
    }
    assertTrue(callerSwitch.isChecked() && prefs.isCallerEnabled());
  }

  @Test
  public void buttonsOpenThemeAndContactScreens() {
    ThemeSelectionActivity screen = Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
    screen.findViewById(R.id.select_theme).performClick();
    assertEquals(ThemeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    screen.findViewById(R.id.contact).performClick();
    assertEquals(ContactsActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
