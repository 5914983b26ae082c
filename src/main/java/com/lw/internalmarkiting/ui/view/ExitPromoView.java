package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.o.q_2;
import com.bumptech.glide.q.l.h_2;

import app.LayoutIds;
import app.MainApplication;
import app.ViewIds;
import app.data.PromoCallback;
import app.data.PromoLoader;
import app.promo.model.PromoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to three exit promo images in ad1, ad2 and ad3. Each image is revealed only once it has
 * loaded.
 */
public class ExitPromoView extends FrameLayout {

  private Context context;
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
      // Loops over ads but indexes imageViews. If there are more than three ads, or the inflate
      // failed, get throws. The catch then stops any images not yet bound.
      for (int i = 0; i < ads.size(); i++) {
        PromoApp promoApp = ads.get(i);
        final ImageView imageView = imageViews.get(i);

        i_2<Drawable> builder = com.bumptech.glide.b.t(context.getApplicationContext()).q(promoApp.getImageUrl());
        builder.F0(new com.bumptech.glide.q.g<Drawable>() {
          @Override
          public boolean k(q_2 e, Object model, h_2<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide carry on with its default handling.
            return false;
          }

          @Override
          public boolean d(Drawable resource, Object model, h_2<Drawable> target, com.bumptech.glide.load.a dataSource, boolean isFirstResource) {
            // The container and each image become visible only on a successful load, so failed
            // images stay in their layout state.
            container.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            return false;
          }
        });
        builder.D0(imageView);

        imageView.setOnClickListener((View view) -> {
          promoApp.recordImpression();
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void initAds() {

    try {
      // Inflating into container (this) returns the root, which is this view. That is why the cast
      // to ExitPromoView works.
      ExitPromoView cellView = (ExitPromoView) LayoutInflater.from(context).inflate(LayoutIds.exit_promo, container);
      imageViews.add((ImageView) cellView.findViewById(ViewIds.ad1));
      imageViews.add((ImageView) cellView.findViewById(ViewIds.ad2));
      imageViews.add((ImageView) cellView.findViewById(ViewIds.ad3));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Binding waits for onComplete, so images are set only after every exit app has been gathered.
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
