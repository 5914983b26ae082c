/*
 * Previews one caller-screen theme chosen by the ITEM_POSITION extra and lets the user download or
 * apply it. Positions 0 and 1 show GIFs bundled as raw resources. Higher positions map to
 * AppStorage's theme list at position minus two, and the entry's label picks a .mp4 or .gif file
 * under ThemeAssets.themeDirectory. setupViews sets the button to download, apply or applied by
 * checking whether that file exists and whether the position equals the applied theme stored in
 * AppPreferences. A click either starts DownloadTask, which writes the file off the main thread
 * and then shows it, or stores the position as applied. setupViews sets themeLabel and
 * downloadUrl, and the task reads them, so a download relies on setupViews having reached a remote
 * entry.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.lw.internalmarkiting.ui.activities.BindingActivity;

import app.ads.InterstitialManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PreviewActivity extends BindingActivity {

    @BindView(R.id.apply_theme)
    Button applyTheme;

    @BindView(R.id.theme_preview)
    GifImageView gifImage;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.value)
    TextView valuePercentage;

    AppPreferences themeSettings;
    /**
     * Position from the intent: 0 and 1 are the bundled themes, and 2 or more index themes at
     * position minus two.
     */
    int selectedPosition = -1;
    /**
     * Filled only in the remote branch of setupViews; the click listener reads it only when
     * selectedPosition is above 1, so that branch has run.
     */
    List<ThemeEntry> themes;

    /**
     * Label of the remote entry, used as the file's base name; containing "Video" selects .mp4,
     * otherwise .gif, both here and in DownloadTask and showTheme.
     */
    public String themeLabel;
    /**
     * Taken from the entry's getImage() and passed as the only argument to DownloadTask.
     */
    String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void setupViews() {
        ButterKnife.bind(host);
        themeSettings = new AppPreferences(context);
        List<Integer> ids = ThemeAssets.getThemeIds();
        // A missing extra gives 0, so the first bundled GIF is shown.
        selectedPosition = getIntent().getIntExtra("ITEM_POSITION", 0);
        // Position saved by an earlier apply click; equality with selectedPosition marks this
        // theme as the one in use.
        int appliedTheme = themeSettings.getApplyTheme();
        // Bundled themes need no download, so the button is only ever applied or apply.
        if (selectedPosition == 0) {
            videoView.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
            if (selectedPosition == appliedTheme) {
                applyTheme.setText(R.string.applied);
                applyTheme.setBackground(getResources().getDrawable(R.drawable.dialog_save_bg));
                applyTheme.setTextColor(getResources().getColor(R.color.white));
            } else {
                applyTheme.setText(R.string.apply_it);
                applyTheme.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            }
            try {
                // Decodes the bundled GIF; on IOException the trace is printed and the button
                // keeps the state set above.
                GifDrawable gifFromResource = new GifDrawable(getResources(), R.raw.gif1);
                gifImage.setImageDrawable(gifFromResource);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (selectedPosition == 1) {
            videoView.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
            if (selectedPosition == appliedTheme) {
                applyTheme.setText(R.string.applied);
                applyTheme.setBackground(getResources().getDrawable(R.drawable.dialog_save_bg));
                applyTheme.setTextColor(getResources().getColor(R.color.white));
            } else {
                applyTheme.setText(R.string.apply_it);
                applyTheme.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            }
            try {
                GifDrawable gifFromResource = new GifDrawable(getResources(), R.raw.gif2);
                gifImage.setImageDrawable(gifFromResource);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Remote themes: the list may still be empty if the fetch in ThemeSelectionActivity
            // has not stored anything yet.
            themes = AppStorage.INSTANCE.getThemes();
            try {
                if (themes.size() != 0) {
                    // the first two positions are the bundled themes
                    ThemeEntry theme = themes.get(selectedPosition - 2);
                    themeLabel = theme.getLabel();
                    downloadUrl = theme.getImage();
                    // A label such as "Video 3" is treated as an mp4 theme, any other as a GIF.
                    if (themeLabel.contains("Video")) {
                        // Without the local file the button offers a download and only the
                        // thumbnail is shown.
                        if (!hasVideoFile(themeLabel)) {
                            applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            applyTheme.setText(R.string.download);
                            videoView.setVisibility(View.GONE);
                            gifImage.setVisibility(View.VISIBLE);
                            // The thumbnail list is indexed by the full position, not minus two,
                            // so its entries line up with the grid positions including the bundled
                            // ones.
                            Glide.with(this).load(ids.get(selectedPosition)).into(gifImage);

                        } else {
                            // The local file exists: the button starts in the apply style and
                            // switches to applied only when this position is the stored one.
                            applyTheme.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                            applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            applyTheme.setText(R.string.apply_it);
                            if (selectedPosition == appliedTheme) {
                                applyTheme.setText(R.string.applied);
                                applyTheme.setBackground(getResources().getDrawable(R.drawable.dialog_save_bg));
                                applyTheme.setTextColor(getResources().getColor(R.color.white));
                            }
                            // Plays the already downloaded file instead of the thumbnail.
                            showTheme(themeLabel);
                        }
                    } else {
                        if (!hasGifFile(themeLabel)) {
                            applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            applyTheme.setText(R.string.download);
                            videoView.setVisibility(View.GONE);
                            gifImage.setVisibility(View.VISIBLE);
                            Glide.with(this).load(ids.get(selectedPosition)).into(gifImage);

                        } else {
                            applyTheme.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                            applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            applyTheme.setText(R.string.apply_it);
                            if (selectedPosition == appliedTheme) {
                                applyTheme.setText(R.string.applied);
                                applyTheme.setTextColor(getResources().getColor(R.color.white));
                                applyTheme.setBackgroundResource(R.drawable.dialog_save_bg);
                            }
                            showTheme(themeLabel);
                        }
                    }
                } else {
                    // Empty list: only the thumbnail and a download button are shown; downloadUrl
                    // stays unset.
                    applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    applyTheme.setText(R.string.download);
                    videoView.setVisibility(View.GONE);
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(ids.get(selectedPosition)).into(gifImage);

                }
            } catch (Exception e) {
                Toast.makeText(this, "check internet connection,try again", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // One listener serves both roles, chosen by the button's current text.
        applyTheme.setOnClickListener(v -> {
            // This branch is taken only when the text equals "Download" exactly, so the
            // R.string.download text set above must read that.
            if (applyTheme.getText().equals("Download")) {
                downloadTheme();
            } else {
                applyTheme.setText(R.string.applied);
                applyTheme.setTextColor(getResources().getColor(R.color.white));
                applyTheme.setBackground(getResources().getDrawable(R.drawable.dialog_save_bg));
                // Only remote themes store a label through setGifName; bundled ones store just the
                // position.
                if (selectedPosition > 1) {
                    ThemeEntry theme = themes.get(selectedPosition - 2);
                    themeSettings.setGifName(theme.getLabel());
                }
                // The applied position is stored after the label, and setupViews compares it on
                // the next visit.
                themeSettings.setApplyTheme(selectedPosition);
            }
        });
    }

    /**
     * Checks only that the file exists, not that it is complete, which is why DownloadTask deletes
     * a partly written file.
     */
    public boolean hasGifFile(String themeName) {
        File file = new File(ThemeAssets.themeDirectory, themeName + ".gif");
        return file.exists();
    }

    /**
     * Same check as hasGifFile for the .mp4 variant of the label.
     */
    public boolean hasVideoFile(String themeName) {
        File file = new File(ThemeAssets.themeDirectory, themeName + ".mp4");
        return file.exists();
    }

    /**
     * Takes the URL as a String, reports percent values as Strings, and returns 100 on success or
     * 0 on failure.
     */
    class DownloadTask extends AsyncTask<String, String, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hiding the button during the download keeps a second click from starting another
            // task.
            applyTheme.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            valuePercentage.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(String... url) {
            // Creates only the last directory level; an existing directory is left as is and the
            // result is not checked.
            ThemeAssets.themeDirectory.mkdir();
            File file = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                if (themeLabel.contains("Video")) {
                    // themeFile throws for a name that leaves the theme directory; the catch below
                    // turns that into a 0 result.
                    file = themeFile(themeLabel, ".mp4");
                } else {
                    file = themeFile(themeLabel, ".gif");

                }
                // url[0] is downloadUrl; a null or malformed value throws here and ends in the
                // catch.
                URL u = new URL(url[0]);
                // This connection supplies only the length; the bytes are read through
                // u.openStream(), a second stream for the same URL.
                URLConnection connection = u.openConnection();
                connection.connect();

                // getContentLength returns -1 when the server omits the length; no percent is
                // shown then.
                int fileLength = connection.getContentLength();
                inputStream = new BufferedInputStream(u.openStream());
                outputStream = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // Example: with fileLength 2048, after the first 1024 bytes
                    // total*100/fileLength gives 50; total is a long, so total*100 does not
                    // overflow on large files.
                    total += count;
                    if (fileLength > 0)
                        publishProgress("" + (int) ((total * 100) / fileLength));
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // Any positive value counts as success in onPostExecute.
                return 100;
            } catch (Exception e) {
                // A partly written file is removed, so a later hasGifFile or hasVideoFile check
                // does not see it as downloaded.
                if (outputStream != null)
                    file.delete();
                // Streams are closed in the error path too, and close failures are ignored.
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
                // 0 makes onPostExecute show the error dialog.
                return 0;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Values are the decimal strings built in doInBackground, so parseInt accepts them.
            progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = values[0] + " %";
            // At 45 percent or more the text turns white and stays white for the rest of this
            // download.
            if (Integer.parseInt(values[0]) >= 45) {
                valuePercentage.setTextColor(getResources().getColor(R.color.white));
            }
            valuePercentage.setText(progress);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Both outcomes run only in the interstitial callback, so the progress views stay
            // visible until it runs.
            InterstitialManager.showInterstitial(() -> {
                // Success shows the apply button and the new file; the theme is not marked applied
                // until the user clicks.
                if (result > 0) {
                    progressBar.setVisibility(View.GONE);
                    valuePercentage.setVisibility(View.GONE);
                    applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    applyTheme.setVisibility(View.VISIBLE);
                    applyTheme.setText(R.string.apply_it);
                    showTheme(themeLabel);
                } else {
                    // Failure brings back the button with its text still Download, so clicking it
                    // retries.
                    progressBar.setVisibility(View.GONE);
                    valuePercentage.setVisibility(View.GONE);
                    applyTheme.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    applyTheme.setVisibility(View.VISIBLE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PreviewActivity.this);
                    builder.setNegativeButton("Ok", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                    });
                    builder.setMessage("Error while downloading theme.");
                    builder.setTitle("Download Theme");
                    builder.show();
                }
            });
        }
    }

    /**
     * Shows the local file for the label, choosing the view by the same "Video" test used when
     * downloading.
     */
    private void showTheme(String themeLabel) {
        if (themeLabel.contains("Video")) {
            videoView.setVisibility(View.VISIBLE);
            gifImage.setVisibility(View.GONE);
            File file = new File(ThemeAssets.themeDirectory, themeLabel + ".mp4");
            // The plain file path parses as a path-only Uri, which VideoView opens as a local
            // file.
            videoView.setVideoURI(Uri.parse(file.getPath()));
            videoView.start();
            // Restarting on completion loops the video.
            videoView.setOnCompletionListener(mediaPlayer -> {
                videoView.start();
                videoView.setZOrderOnTop(true);
            });

        } else {

            videoView.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
            File file = new File(ThemeAssets.themeDirectory, themeLabel + ".gif");
            try {
                // Decodes the GIF from the downloaded file; on IOException only the trace is
                // printed.
                GifDrawable gifFromFile = new GifDrawable(file);
                gifImage.setImageDrawable(gifFromFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadTheme() {
        // Each call starts a new task; a task instance can run only once.
        new DownloadTask().execute(downloadUrl);
    }

    /**
     * Canonicalises the path and requires its parent to be the theme directory itself. Example:
     * name "../x" resolves to a parent outside that directory, and "a/b" to a subdirectory, so
     * both throw.
     */
    private File themeFile(String name, String extension) throws IOException {
        File base = ThemeAssets.themeDirectory.getCanonicalFile();
        File file = new File(ThemeAssets.themeDirectory, name + extension);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(base)) {
            throw new IOException("Invalid theme name: " + name);
        }
        return file;
    }

    @Override
    public void onBackPressed() {
        // Closes the preview, returning to the screen below it.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
