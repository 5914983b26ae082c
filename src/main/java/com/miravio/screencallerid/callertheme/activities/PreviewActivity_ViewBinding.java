/*
 * Finds the five views of PreviewActivity's layout by id, assigns them to its fields, and clears
 * the fields again on unbind.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.screencallerid.callertheme.R;

import pl.droidsonroids.gif.GifImageView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type; the quoted text
    // only names the field in that error.
    target.applyTheme = Utils.findRequiredViewAsType(source, R.id.apply_theme, "field 'applyTheme'", Button.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.theme_preview, "field 'gifImage'", GifImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.valuePercentage = Utils.findRequiredViewAsType(source, R.id.value, "field 'valuePercentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyTheme = null;
    target.gifImage = null;
    target.progressBar = null;
    target.videoView = null;
    target.valuePercentage = null;
  }
}
