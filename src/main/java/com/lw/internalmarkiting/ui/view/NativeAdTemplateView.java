/*
 * setNativeAd first registers the headline, body, call-to-action and icon child views with the
 * UnifiedNativeAdView, then fills each from the ad and hands the ad to the view last. setStyles
 * only sets that view's background.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ViewIds;

/**
 * Native ad template of layout_native_ad_container: fills the UnifiedNativeAdView it holds with
 * the ad's headline, body, icon and call to action, and hides the ones the ad lacks.
 */
public class NativeAdTemplateView extends FrameLayout {
  public NativeAdTemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStyles(NativeAdTemplateStyle styles) {
    // styles must not be null; a null background from it clears the ad view's background.
    findViewById(ViewIds.ad_view).setBackground(styles.getBackground());
  }

  public void setNativeAd(UnifiedNativeAd nativeAd) {
    UnifiedNativeAdView adView = findViewById(ViewIds.ad_view);
    // Registering each child tells the ad view which view shows which asset of the ad.
    adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
    adView.setBodyView(adView.findViewById(ViewIds.ad_body));
    adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
    adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));

    showText((TextView) adView.getHeadlineView(), nativeAd.getHeadline());
    showText((TextView) adView.getBodyView(), nativeAd.getBody());
    showText((TextView) adView.getCallToActionView(), nativeAd.getCallToAction());
    NativeAd.Image icon = nativeAd.getIcon();
    // The icon is set VISIBLE explicitly in the other branch, so an icon hidden for an earlier ad
    // without one shows again.
    if (icon == null) {
      adView.getIconView().setVisibility(GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
      adView.getIconView().setVisibility(VISIBLE);
    }
    // Called after the assets are filled, so the ad is attached to views that already show its
    // content.
    adView.setNativeAd(nativeAd);
  }

  private static void showText(TextView view, String text) {
    view.setText(text);
    // Only null hides the view; an empty string leaves an empty but visible text.
    view.setVisibility(text == null ? GONE : VISIBLE);
  }
}
