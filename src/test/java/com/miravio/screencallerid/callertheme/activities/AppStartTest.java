/*
 * Drives a cold start with native graphics. It points the theme API at a local ThemeServer through
 * a system property, builds the launcher activity, and waits for the best promo to load off the
 * main thread. It then advances the main looper in steps to check the splash starts nothing before
 * the delay ends. The interstitial that follows is closed with Back, and the next intent must
 * build MainActivity, whose drawn window is saved as a PNG. The await, passInterstitial and name
 * helpers are reused by the other screen tests.
 */
package com.miravio.screencallerid.callertheme.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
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
import java.util.function.BooleanSupplier;

import app.ads.PromoManager;
import themeserver.ThemeServer;

/** The app's start (README): launcher, 3 s splash, interstitial step, screen in front. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Test
  public void startsAtHomeAfterSplash() throws Exception {
    ThemeServer server = new ThemeServer(Files.createTempDirectory("themes").toFile());
    // Set before any app code reads the base URL and cleared in finally, so later tests do not
    // inherit this server.
    System.setProperty("callertheme.api.baseUrl", server.baseUrl());
    try {
      Application app = RuntimeEnvironment.getApplication();
      assertTrue(app instanceof MyApplication);
      Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
      assertTrue(splash instanceof SplashScreen);
      // The promo load is waited for first, so the looper steps below measure only the splash
      // delay.
      await(() -> PromoManager.getBestPromo() != null);
      // Nothing may have started at 2900 ms; the next 100 ms reaches 3000 ms, where the splash
      // must start the interstitial.
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
      assertNull(shadowOf(splash).peekNextStartedActivity());
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
      Activity front = launch(passInterstitial(splash));
      // The splash finishes once it hands over, whereas passInterstitial requires its screen to be
      // still alive while the interstitial is open.
      assertTrue(splash.isFinishing());
      assertEquals(MainActivity.class, front.getClass());
      System.out.println("In front: " + front.getClass().getName());

      View screen = front.getWindow().getDecorView();
      // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes the draw
      // produce real pixels.
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      // Written under the build.dir system property, or under target if that property is unset.
      File png = new File(System.getProperty("build.dir", "target"), "start-screen.png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen: " + png);
    } finally {
      System.clearProperty("callertheme.api.baseUrl");
      server.stop();
    }
  }

  /** Lets work off the main thread end, running what it posts back. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // Polls up to 250 times at 20 ms, about 5 seconds, idling the main looper each round so
    // results posted back from worker threads run; the final assert fails the test if the
    // condition never held.
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** The interstitial step: the in-house interstitial opens and is closed; returns what follows. */
  static Intent passInterstitial(Activity from) {
    // The screen's next started intent must be InterstitialActivity, and the screen must not be
    // finishing while the interstitial is up.
    Intent interstitial = shadowOf(from).getNextStartedActivity();
    assertEquals(InterstitialActivity.class.getName(), name(interstitial));
    assertFalse(from.isFinishing());
    // Backing out of the interstitial lets the original screen go on; its next started intent is
    // returned for the caller to check.
    Robolectric.buildActivity(InterstitialActivity.class, interstitial).setup().get().onBackPressed();
    return shadowOf(from).getNextStartedActivity();
  }

  static String name(Intent intent) {
    return intent.getComponent().getClassName();
  }

  private static Activity launch(Intent intent) throws ClassNotFoundException {
    // Builds whatever activity class the intent names, so the test follows the app's own
    // navigation.
    return Robolectric.buildActivity(Class.forName(name(intent)).asSubclass(Activity.class), intent).setup().get();
  }
}
