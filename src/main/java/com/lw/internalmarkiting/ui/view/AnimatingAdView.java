/*
 * Image view that pulses without end. The constructor starts the zoom-in animation, and each
 * animation's end listener starts the other one, so zoom-in leads to zoom-out, which leads back to
 * zoom-in. Both animations are loaded once and reused on every cycle.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import app.AnimationIds;

public class AnimatingAdView extends AppCompatImageView {


  public AnimatingAdView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatingAdView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final Animation zoomIn = AnimationUtils.loadAnimation(context, AnimationIds.zoomin);
    final Animation zoomOut = AnimationUtils.loadAnimation(context, AnimationIds.zoom_out);

    startAnimation(zoomIn);

    zoomIn.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Zoom-in ending starts zoom-out; the second listener closes the loop.
        startAnimation(zoomOut);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    zoomOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Zoom-out ending restarts zoom-in, which keeps the alternation going.
        startAnimation(zoomIn);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

  }

}
