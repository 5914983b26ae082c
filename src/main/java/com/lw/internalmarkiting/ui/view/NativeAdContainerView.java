/*
 * Frame layout that holds a templated native ad. In the layout editor it inflates the container
 * layout for preview. At run time, when ads are enabled, it builds an AdLoader whose native-ad
 * callback inflates a new copy of the same layout. The callback styles its template view with a
 * transparent background, gives it the ad and adds it as a child.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;

import app.LayoutIds;
import app.MainApplication;
import app.ViewIds;
import app.ads.AdRequests;

public class NativeAdContainerView extends FrameLayout {
  public NativeAdContainerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativeAdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    if (isInEditMode()) {
      LayoutInflater.from(context).inflate(LayoutIds.layout_native_ad_container, this, true);
      // Returning here keeps the editor from building an AdLoader.
      return;
    }

    if (MainApplication.adsEnabled) {
      loadAd(context);
    }
  }

  private void loadAd(Context context) {
    AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
    builder.forUnifiedNativeAd(nativeAd -> {
      // Inflated with no parent and then added; views already present are not removed first.
      View template = FrameLayout.inflate(getContext(), LayoutIds.layout_native_ad_container, null);
      NativeAdTemplateView templateView = template.findViewById(ViewIds.adView);
      NativeAdTemplateStyle.Builder styles = new NativeAdTemplateStyle.Builder();
      styles.withBackground(new ColorDrawable(Color.TRANSPARENT));
      templateView.setStyles(styles.build());
      templateView.setNativeAd(nativeAd);
      addView(template);
    });
    // The callback runs only when an ad loads, so nothing is added on failure.
    builder.build().loadAd(AdRequests.getAdRequest());
  }
}
