package com.miravio.screencallerid.callertheme.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lw.internalmarkiting.ui.activities.InterstitialActivity;
import com.miravio.screencallerid.callertheme.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.PromoManager;
import themeserver.ThemeServer;

/**
 * The app's start as a phone makes it (the README's start command, and job J2): the launcher
 * activity opens, its 3 s splash passes, the interstitial step runs and the next screen comes to
 * the front; its screen is written to start-screen.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Test
  public void startsAtHomeAfterSplash() throws Exception {
    ThemeServer server = new ThemeServer(Files.createTempDirectory("themes").toFile());
    System.setProperty("callertheme.api.baseUrl", server.baseUrl());
    try {
      Application app = RuntimeEnvironment.getApplication();
      assertTrue(app instanceof MyApplication);
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Activity splash = launch(launch);
      assertTrue(splash instanceof SplashScreen);

      // The start-up work (promos saved, the best one loaded) ends off the main thread.
      for (int i = 0; i < 250 && PromoManager.getBestPromo() == null; i++) {
        Thread.sleep(20);
        shadowOf(getMainLooper()).idle();
      }
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
      assertNull(shadowOf(splash).peekNextStartedActivity());
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
      // The interstitial step: the in-house interstitial shows the best promo; closing it goes on.
      Activity interstitial = launch(shadowOf(splash).getNextStartedActivity());
      assertTrue(interstitial instanceof InterstitialActivity);
      assertFalse(splash.isFinishing());
      interstitial.onBackPressed();
      Activity front = launch(shadowOf(splash).getNextStartedActivity());
      assertTrue(splash.isFinishing());
      assertEquals(MainActivity.class, front.getClass());
      System.out.println("In front: " + front.getClass().getName());

      View screen = front.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      File png = new File(new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile(), "start-screen.png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen: " + png);
    } finally {
      System.clearProperty("callertheme.api.baseUrl");
      server.stop();
    }
  }

  private static Activity launch(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
