/*
 * Frame layout for the hot-apps entry point with a count badge. In the layout editor it only
 * inflates the plain layout. At run time it inflates the data binding and, when ads are enabled,
 * observes PromoLoader's count to show or hide the container and opens HotAppsActivity on click.
 * The setters change the colors, the typeface and the two ad flags that the click reads.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lw.internalmarkiting.ui.activities.HotAppsActivity;

import app.LayoutIds;
import app.MainApplication;
import app.ads.InterstitialManager;
import app.data.PromoLoader;
import app.ui.binding.HotPromoBinding;

public class HotPromoView extends FrameLayout {

  private HotPromoBinding binding;
  private boolean showInterstitialAd;
  private boolean showVideoAd;

  public HotPromoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HotPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    if (isInEditMode()) {
      // The preview gets a static layout with no loader, listener or binding.
      LayoutInflater.from(context).inflate(LayoutIds.layout_hot_promo, this, true).setVisibility(VISIBLE);
    } else {
      binding = HotPromoBinding.inflate(LayoutInflater.from(context), this, true);
      if (MainApplication.adsEnabled) {
        setupListeners(context);
      }
    }
  }

  private void setupListeners(final Context context) {

    // Each count update runs updateVisibility, so the badge follows the loader over time.
    PromoLoader.observeCount((hotCount) -> {
      updateVisibility(hotCount);
    });

    setClickEvent(context);
  }

  private void updateVisibility(int count) {
    // A count of 3 sets the badge to 3 and shows the container; zero or a negative count hides it
    // with GONE.
    if (count > 0) {
      binding.setCount(count);
      binding.container.setVisibility(VISIBLE);
    } else {
      binding.container.setVisibility(GONE);
    }
  }

  private void tintCompoundDrawables(AppCompatTextView textView, int color) {
    Drawable[] drawables = textView.getCompoundDrawables();
    for (Drawable drawable : drawables) {
      if (drawable != null) {
        // SRC_ATOP tints each non-null compound drawable (left, top, right, bottom) with the color
        // and keeps its shape.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }

  private void setClickEvent(final Context context) {
    binding.container.setOnClickListener((view) -> {
      // Both flags are read at click time, so setters called after construction still take effect.
      if (showInterstitialAd) {
        // The activity start is handed to InterstitialManager as a callback instead of being
        // started directly.
        InterstitialManager.showInterstitial(() -> HotAppsActivity.start(context, showVideoAd));
      } else {
        HotAppsActivity.start(context, showVideoAd);
      }
    });
  }

  public void setIconColor(int color) {
    // color is a color resource id, resolved here to a color value.
    int iconColor = ContextCompat.getColor(getContext(), color);
    tintCompoundDrawables(binding.tvText, iconColor);
  }

  public void setShowIntersAd(boolean showIntersAd) {
    // This flag is not gated by adsEnabled, but it is read only by the click listener, which
    // exists only when ads are enabled.
    this.showInterstitialAd = showIntersAd;
  }

  public void setShowVideoAd(boolean showVideoAd) {
    // With ads disabled the flag keeps its default of false.
    if (MainApplication.adsEnabled) {
      this.showVideoAd = showVideoAd;
    }
  }

  public void setTextColor(int color) {
    int textColor = ContextCompat.getColor(getContext(), color);
    binding.tvText.setTextColor(textColor);
    tintCompoundDrawables(binding.tvText, textColor);
  }

  public void setTypeFace(int typeface) {
    AppCompatTextView tvText = binding.tvText;
    // Keeps the current typeface family and applies the given style constant, such as
    // Typeface.BOLD.
    tvText.setTypeface(tvText.getTypeface(), typeface);
  }
}
