/*
 * Frame layout that shows up to three promoted app images on the exit screen. When ads are
 * enabled, initAds inflates exit_promo into this view and collects its three image slots. It then
 * asks PromoLoader for exit apps and buffers each one in ads, and onComplete triggers binding.
 * bindAdImages loads each image with Glide into the matching slot and makes this view and the slot
 * visible once the image is ready. Clicking a slot records an impression.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.LayoutIds;
import app.MainApplication;
import app.ViewIds;
import app.data.PromoCallback;
import app.data.PromoLoader;
import app.promo.model.PromoApp;

import java.util.ArrayList;
import java.util.List;

public class ExitPromoView extends FrameLayout {

  private Context context;
  /**
   * Slots and promos are paired by index: ads[i] is drawn into imageViews[i].
   */
  private List<ImageView> imageViews;
  private List<PromoApp> ads;
  private ViewGroup container;


  public ExitPromoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExitPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;

    imageViews = new ArrayList<>();
    ads = new ArrayList<>();
    container = this;

    if (MainApplication.adsEnabled) {
      initAds();
    }
  }

  private void bindAdImages() {

    try {
      // If there are more promos than slots, imageViews.get throws at the first extra one, and the
      // catch ends the loop after the earlier slots are bound.
      for (int i = 0; i < ads.size(); i++) {
        PromoApp promoApp = ads.get(i);
        final ImageView imageView = imageViews.get(i);

        // Uses the application context, so the request follows the application's lifecycle instead
        // of this view's activity.
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(promoApp.getImageUrl());
        builder.listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide, and the slot keeps its current
            // visibility.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The container is shown only once an image arrives; with no promos, or when every
            // load fails, it keeps the visibility it already had.
            container.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            return false;
          }
        });
        builder.into(imageView);

        imageView.setOnClickListener((View view) -> {
          // This listener only records an impression on the promo.
          promoApp.recordImpression();
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void initAds() {

    try {
      // Inflating into container (this) returns the root, which is this view.
      View cellView = LayoutInflater.from(context).inflate(LayoutIds.exit_promo, container);
      imageViews.add(cellView.findViewById(ViewIds.ad1));
      imageViews.add(cellView.findViewById(ViewIds.ad2));
      imageViews.add(cellView.findViewById(ViewIds.ad3));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Binding waits for onComplete, so every promo is already in ads before the slots are filled.
    PromoLoader.loadExitApps(new PromoCallback<PromoApp>() {
      @Override
      public void onItem(PromoApp promoApp) {
        ads.add(promoApp);
      }

      @Override
      public void onComplete() {
        bindAdImages();
      }
    });
  }

}
