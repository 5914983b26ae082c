package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.t;
import com.google.android.gms.ads.u;

import app.LayoutIds;
import app.MainApplication;
import app.ViewIds;
import app.ads.AdRequests;

/**
 * Fills a native ad layout with its headline, body, call to action, icon, price and store, hiding
 * the parts the ad lacks.
 */
public class NativeAdMediaView extends FrameLayout {

  public NativeAdMediaView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativeAdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupAd(context);
  }

  private void populateAdView(com.google.android.gms.ads.formats.j_2 unifiedNativeAd, UnifiedNativeAdView adView) {
    adView.setVisibility(VISIBLE);

    adView.setMediaView((MediaView) adView.findViewById(ViewIds.ad_media));
    adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
    adView.setBodyView(adView.findViewById(ViewIds.ad_body));
    adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
    adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
    adView.setPriceView(adView.findViewById(ViewIds.ad_price));
    adView.setStoreView(adView.findViewById(ViewIds.ad_store));

    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
    // Selection is what makes a marquee headline scroll.
    adView.getHeadlineView().setSelected(true);

    // Missing text fields use INVISIBLE, which keeps their space so the layout does not shift. A
    // missing icon uses GONE on its card instead.
    if (unifiedNativeAd.b() == null) {
      adView.getBodyView().setVisibility(INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(VISIBLE);
      ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());

    }

    if (unifiedNativeAd.c() == null) {
      adView.getCallToActionView().setVisibility(INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(VISIBLE);
      ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
    }

    if (unifiedNativeAd.e() == null) {
      adView.findViewById(ViewIds.cvIcon).setVisibility(GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.e().a());
      adView.findViewById(ViewIds.cvIcon).setVisibility(VISIBLE);
    }

    if (unifiedNativeAd.h() == null) {
      adView.getPriceView().setVisibility(INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(VISIBLE);
      ((TextView) adView.getPriceView()).setText(unifiedNativeAd.h());
    }

    if (unifiedNativeAd.j() == null) {
      adView.getStoreView().setVisibility(INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(VISIBLE);
      ((TextView) adView.getStoreView()).setText(unifiedNativeAd.j());
    }

    // Attach the ad only after the asset views are registered and filled.
    adView.setNativeAd(unifiedNativeAd);

    t videoController = unifiedNativeAd.g().getVideoController();

    videoController.b(new t.a() {
      @Override
      public void a() {
        super.a();
      }
    });
  }

  private void loadAd(Context context) {
    d.a builder = new d.a(context, "YOUR_NATIVE_AD_UNIT_ID");
    builder.e((com.google.android.gms.ads.formats.j_2 unifiedNativeAd) -> {
        // Inflated without attaching. Old content is cleared right before adding, so only the
        // latest ad is shown.
        View template = LayoutInflater.from(context).inflate(LayoutIds.native_ad, this, false);
        UnifiedNativeAdView unifiedNativeAdView = template.findViewById(ViewIds.ad_view);
        populateAdView(unifiedNativeAd, unifiedNativeAdView);

        removeAllViews();
        addView(template);
    });
    u.a videoOptionsBuilder = new u.a();
    // The video option is set before the options are built and passed to the loader.
    videoOptionsBuilder.b(true);

    u videoOptions = videoOptionsBuilder.a();

    c.a adOptionsBuilder = new c.a();
    adOptionsBuilder.f(videoOptions);
    c adOptions = adOptionsBuilder.a();
    builder.g(adOptions);

    builder.f(new com.google.android.gms.ads.c() {
      @Override
      public void g(int errorCode) {
      }

      @Override
      public void i() {
        super.i();
      }

      @Override
      public void l() {
        super.l();
      }

      @Override
      public void s() {
        super.s();
      }
    });
    builder.a().a(AdRequests.getAdRequest());
  }

  private void setupAd(Context context) {
    if (MainApplication.adsEnabled) {
      loadAd(context);
    }
  }
}
