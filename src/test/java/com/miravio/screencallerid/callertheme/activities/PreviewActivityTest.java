/*
 * Tests the theme preview screen against a local ThemeServer that serves files from a temporary
 * folder. Before each test the server lists that folder, and the list is fetched through ApiClient
 * and stored in AppStorage. open(position) goes through the theme grid, so the preview gets the
 * intent the grid builds. download taps the button, waits for the fetch to end or an activity to
 * start, and closes any interstitial. Tests cover bundled apply, download with progress, when
 * Download or Apply shows, error dialogs, and that failed downloads leave no file.
 */
package com.miravio.screencallerid.callertheme.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.internalmarkiting.ui.activities.InterstitialActivity;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ApiClient;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import pl.droidsonroids.gif.GifDrawable;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ThemeServer server;

    /** Themes at positions 2 and 3, listed by the server and stored as the settings screen does. */
    @Before
    public void startServer() throws Exception {
        // Four bytes give the server a file to list and serve; the GIF is copied from a bundled
        // raw resource so the downloaded theme can decode.
        Files.write(new File(folder.getRoot(), "Sea Video.mp4").toPath(), new byte[]{0, 0, 0, 24});
        Files.copy(app.getResources().openRawResource(R.raw.gif2), new File(folder.getRoot(), "Sky GIF.gif").toPath());
        server = new ThemeServer(folder.getRoot());
        // The property is set before createApi, so the client targets this server.
        System.setProperty("callertheme.api.baseUrl", server.baseUrl());
        AppStorage.INSTANCE.init(app);
        // execute runs the fetch on this thread, so the list is stored before any test opens a
        // screen.
        AppStorage.INSTANCE.setThemes(ApiClient.createApi().fetchCallScreens().execute().body().getThemes());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Taps the grid cell and builds the preview from the intent the grid started.
     */
    private PreviewActivity open(int position) {
        ThemeActivity grid = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ((RecyclerView) grid.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 seconds, idling the main looper each time; unlike
     * AppStartTest.await it does not fail on timeout and leaves the check to the caller.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps Download once the thumbnail shows, then closes the interstitial the step may open. */
    private void download(PreviewActivity preview) throws InterruptedException {
        idleUntil(() -> preview.gifImage.getDrawable() != null);
        preview.applyTheme.performClick();
        // The step ends when the button shows again or an activity has started; peek leaves that
        // intent queued for the next line to take.
        idleUntil(() -> preview.applyTheme.getVisibility() == View.VISIBLE || shadowOf(app).peekNextStartedActivity() != null);
        Intent ad = shadowOf(app).getNextStartedActivity();
        if (ad != null) {
            Robolectric.buildActivity(InterstitialActivity.class, ad).setup().get().onBackPressed();
        }
    }

    @Test
    public void bundledGifAppliesByPosition() {
        // Position 1 is bundled, so its GIF shows at once, Apply works without a download, and
        // position 1 is saved as applied.
        PreviewActivity preview = open(1);
        assertTrue(preview.gifImage.getDrawable() instanceof GifDrawable);
        preview.applyTheme.performClick();
        assertEquals("Applied", preview.applyTheme.getText().toString());
        assertEquals(1, new AppPreferences(app).getApplyTheme());
    }

    @Test
    public void downloadFetchesThemeWithProgressThenApplies() throws Exception {
        PreviewActivity preview = open(3);
        download(preview);
        // The progress text must reach 100 %, and the file is named from the label plus its
        // extension: Sky GIF becomes Sky GIF.gif under the theme directory.
        assertEquals("100 %", preview.valuePercentage.getText().toString());
        assertTrue(new File(ThemeAssets.themeDirectory, "Sky GIF.gif").isFile());
        assertTrue(preview.gifImage.getDrawable() instanceof GifDrawable);
        preview.applyTheme.performClick();
        assertEquals("Applied", preview.applyTheme.getText().toString());
        // Apply saves position 3 and the label Sky GIF as the GIF name.
        assertEquals(3, new AppPreferences(app).getApplyTheme());
        assertEquals("Sky GIF", new AppPreferences(app).getGifName());
    }

    @Test
    public void labelAndFileDecideDownloadOrApply() throws Exception {
        ThemeAssets.themeDirectory.mkdirs();
        // A one-byte file under the theme's name is enough for position 2 to offer Apply and show
        // the video view, while position 3 has no such file and still offers Download.
        Files.write(new File(ThemeAssets.themeDirectory, "Sea Video.mp4").toPath(), new byte[]{1});
        PreviewActivity video = open(2);
        assertEquals("Apply", video.applyTheme.getText().toString());
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        assertEquals("Download", open(3).applyTheme.getText().toString());
    }

    @Test
    public void failedDownloadShowsError() throws Exception {
        // With its source file deleted the server cannot serve the theme, so the download ends in
        // the error dialog.
        assertTrue(new File(folder.getRoot(), "Sky GIF.gif").delete());
        download(open(3));
        assertEquals("Error while downloading theme.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void interruptedDownloadLeavesNoThemeFile() throws Exception {
        // Port 0 takes a free loopback port; closing the socket at the end of the try makes accept
        // throw, which ends the thread.
        try (ServerSocket broken = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            // Answers each request with three bytes, then a chunk header that breaks the read.
            new Thread(() -> {
                while (true) {
                    try (Socket socket = broken.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        // Reads the request headers up to the blank line before answering.
                        for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                        }
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nGIF\r\nzz\r\n".getBytes());
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            ThemeEntry entry = new ThemeEntry();
            entry.setLabel("Rain GIF");
            entry.setImage("http://127.0.0.1:" + broken.getLocalPort() + "/rain.gif");
            // Replaces the stored list with one theme that points at this socket.
            AppStorage.INSTANCE.setThemes(Collections.singletonList(entry));
            download(open(4));
        }
        // After the broken read an error dialog is showing, and no theme file is left behind.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(new File(ThemeAssets.themeDirectory, "Rain GIF.gif").exists());
    }

    @Test
    public void labelLeavingThemeFolderIsRefused() throws Exception {
        // Reuses the second stored theme with a label that climbs out of the theme directory; the
        // download must end in a dialog and write nothing into the parent folder.
        ThemeEntry entry = AppStorage.INSTANCE.getThemes().get(1);
        entry.setLabel("../Escape GIF");
        AppStorage.INSTANCE.setThemes(Collections.singletonList(entry));
        download(open(3));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(new File(ThemeAssets.themeDirectory.getParentFile(), "Escape GIF.gif").exists());
    }
}
