package com.miravio.screencallerid.callertheme.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import pl.droidsonroids.gif.GifDrawable;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ThemeServer server;
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    /** The server holds "Sea Video.mp4" (position 2) and "Sky GIF.gif" (position 3); its list is stored as the settings screen stores it. */
    @Before
    public void startServer() throws Exception {
        Files.write(new File(folder.getRoot(), "Sea Video.mp4").toPath(), new byte[]{0, 0, 0, 24});
        Files.copy(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.gif2), new File(folder.getRoot(), "Sky GIF.gif").toPath());
        server = new ThemeServer(folder.getRoot());
        System.setProperty("callertheme.api.baseUrl", server.baseUrl());
        AppStorage.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppStorage.INSTANCE.setThemes(ApiClient.createApi().fetchCallScreens().execute().body().getThemes());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the preview the way the grid does, by tapping its position. */
    private PreviewActivity open(int position) {
        ThemeActivity grid = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    private static void download(PreviewActivity preview) throws InterruptedException {
        assertEquals("Download", preview.applyTheme.getText().toString());
        preview.applyTheme.performClick();
        for (int i = 0; i < 200 && preview.applyTheme.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bundledGifAppliesByPosition() {
        PreviewActivity preview = open(1);
        assertTrue(preview.gifImage.getDrawable() instanceof GifDrawable);
        preview.applyTheme.performClick();
        assertEquals("Applied", preview.applyTheme.getText().toString());
        assertEquals(1, prefs.getApplyTheme());
    }

    @Test
    public void downloadFetchesThemeWithProgressThenApplies() throws Exception {
        PreviewActivity preview = open(3);
        download(preview);
        assertEquals("100 %", preview.valuePercentage.getText().toString());
        assertTrue(new File(ThemeAssets.themeDirectory, "Sky GIF.gif").isFile());
        assertTrue(preview.gifImage.getDrawable() instanceof GifDrawable);
        preview.applyTheme.performClick();
        assertEquals("Applied", preview.applyTheme.getText().toString());
        assertEquals(3, prefs.getApplyTheme());
        assertEquals("Sky GIF", prefs.getGifName());
    }

    @Test
    public void labelAndFileDecideDownloadOrApply() throws Exception {
        ThemeAssets.themeDirectory.mkdirs();
        Files.write(new File(ThemeAssets.themeDirectory, "Sea Video.mp4").toPath(), new byte[]{1});
        PreviewActivity video = open(2);
        assertEquals("Apply", video.applyTheme.getText().toString());
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        assertEquals("Download", open(3).applyTheme.getText().toString());
    }

    @Test
    public void failedDownloadShowsError() throws Exception {
        assertTrue(new File(folder.getRoot(), "Sky GIF.gif").delete());
        download(open(3));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error while downloading theme.", shadowOf(error).getMessage().toString());
    }

    @Test
    public void labelLeavingThemeFolderIsRefused() throws Exception {
        ThemeEntry entry = AppStorage.INSTANCE.getThemes().get(1);
        entry.setLabel("../Escape GIF");
        AppStorage.INSTANCE.setThemes(Collections.singletonList(entry));
        download(open(3));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(new File(ThemeAssets.themeDirectory.getParentFile(), "Escape GIF.gif").exists());
    }
}
