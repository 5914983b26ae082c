/*
 * Frame layout that adds an anchored adaptive banner AdView while it is being constructed, but
 * only when ads are enabled app-wide. The banner width in dp comes from the display metrics
 * fetched through the window manager. The AdSize is computed for the current orientation from that
 * width.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.MainApplication;
import app.ads.AdRequests;

public class AdaptiveBannerView extends FrameLayout {
  public AdaptiveBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdaptiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadAd(context);
  }

  private void loadAd(Context context) {
    // With ads disabled no child is added and the frame stays empty.
    if (MainApplication.adsEnabled) {
      AdView adView = new AdView(context);
      adView.setAdSize(getAdSize());
      adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      adView.loadAd(AdRequests.getAdRequest());
      addView(adView);
    }
  }

  private AdSize getAdSize() {
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), getAdWidth());
  }

  private int getAdWidth() {
    DisplayMetrics displayMetrics = getDisplayMetrics();
    // Converts pixels to dp: a display 1080 pixels wide at density 2.625 gives 411.43, truncated
    // to 411.
    return (int)(displayMetrics.widthPixels / displayMetrics.density);
  }

  private DisplayMetrics getDisplayMetrics() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    // Fills the new DisplayMetrics with the default display's size and density.
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics;
  }

  private WindowManager getWindowManager() {
    return (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
  }
}
