/*
 * Frame layout that loads one native ad, with video starting muted, and renders it with the
 * native_ad layout. When ads are enabled, loadAd builds an AdLoader. On success its callback
 * inflates native_ad without attaching it, populateAdView fills the UnifiedNativeAdView, and the
 * filled template then replaces this view's children. populateAdView registers each asset view,
 * sets text and visibility for each optional asset, and finally hands the ad to the view.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.LayoutIds;
import app.MainApplication;
import app.ViewIds;
import app.ads.AdRequests;

public class NativeAdMediaView extends FrameLayout {

  public NativeAdMediaView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativeAdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupAd(context);
  }

  private void populateAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
    adView.setVisibility(VISIBLE);

    // Registering the asset views tells the ad view which child shows which asset; the getters
    // used below return these same views.
    adView.setMediaView(adView.findViewById(ViewIds.ad_media));
    adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
    adView.setBodyView(adView.findViewById(ViewIds.ad_body));
    adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
    adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
    adView.setPriceView(adView.findViewById(ViewIds.ad_price));
    adView.setStoreView(adView.findViewById(ViewIds.ad_store));

    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
    // Selecting the headline lets it scroll as a marquee if the layout sets that ellipsize mode.
    adView.getHeadlineView().setSelected(true);

    // A missing body, call to action, price or store is made INVISIBLE and keeps its space; each
    // one is shown again when present, because the view may be reused.
    if (unifiedNativeAd.getBody() == null) {
      adView.getBodyView().setVisibility(INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(VISIBLE);
      ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());

    }

    if (unifiedNativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(VISIBLE);
      ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
    }

    // A missing icon hides its whole card container with GONE, unlike the other assets.
    if (unifiedNativeAd.getIcon() == null) {
      adView.findViewById(ViewIds.cvIcon).setVisibility(GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
      adView.findViewById(ViewIds.cvIcon).setVisibility(VISIBLE);
    }

    if (unifiedNativeAd.getPrice() == null) {
      adView.getPriceView().setVisibility(INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(VISIBLE);
      ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
    }

    if (unifiedNativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(VISIBLE);
      ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
    }

    // Called after every asset view has been filled, binding the ad to the registered views.
    adView.setNativeAd(unifiedNativeAd);

    // Video lifecycle callbacks are attached to the ad's media content; the end callback adds
    // nothing beyond the default.
    VideoController videoController = unifiedNativeAd.getMediaContent().getVideoController();

    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
      @Override
      public void onVideoEnd() {
        super.onVideoEnd();
      }
    });
  }

  private void loadAd(Context context) {
    AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
    builder.forUnifiedNativeAd((UnifiedNativeAd unifiedNativeAd) -> {
        // Inflated with this as parent for layout params but not attached, so it is filled before
        // it appears.
        View template = LayoutInflater.from(context).inflate(LayoutIds.native_ad, this, false);
        UnifiedNativeAdView unifiedNativeAdView = template.findViewById(ViewIds.ad_view);
        populateAdView(unifiedNativeAd, unifiedNativeAdView);

        // Clears any earlier ad, so only the new template remains.
        removeAllViews();
        addView(template);
    });
    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
    // Video assets start muted and are passed to the loader through NativeAdOptions.
    videoOptionsBuilder.setStartMuted(true);

    VideoOptions videoOptions = videoOptionsBuilder.build();

    NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
    adOptionsBuilder.setVideoOptions(videoOptions);
    NativeAdOptions adOptions = adOptionsBuilder.build();
    builder.withNativeAdOptions(adOptions);

    builder.withAdListener(new AdListener() {
      // A failed load changes nothing, and the view keeps whatever children it had.
      @Override
      public void onAdFailedToLoad(int errorCode) {
      }

      @Override
      public void onAdClicked() {
        super.onAdClicked();
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
      }
    });
    builder.build().loadAd(AdRequests.getAdRequest());
  }

  private void setupAd(Context context) {
    // Ads load only when enabled app-wide; otherwise the view stays empty.
    if (MainApplication.adsEnabled) {
      loadAd(context);
    }
  }
}
