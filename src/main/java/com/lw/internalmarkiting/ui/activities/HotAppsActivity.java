/*
 * Screen listing promoted apps in a page adapter. start puts a flag into the EXTRA_VIDEO_AD extra,
 * and setupViews reads it back, defaulting to false, to show or hide tips. setupViews also
 * installs the binding's toolbar with an up arrow and asks PromoLoader for apps. Each app that has
 * a package name is added to the adapter as it arrives.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.LayoutIds;
import app.data.PromoCallback;
import app.data.PromoLoader;
import app.promo.core.ui.adapter.PageAdapter;
import app.promo.model.PromoApp;
import app.ui.binding.MainContentBinding;
import timber.log.Timber;

public class HotAppsActivity extends BindingActivity<MainContentBinding> {
  public static void start(Context context, boolean showVideoAd) {
    Intent intent = new Intent(context, HotAppsActivity.class);
    intent.putExtra("EXTRA_VIDEO_AD", showVideoAd);
    context.startActivity(intent);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  protected int getLayoutId() {
    return LayoutIds.activity_hot_apps;
  }

  protected void setupViews() {
    Intent intent = getIntent();
    // Defaults to false when the activity is launched without going through start.
    boolean showVideoAd = intent.getBooleanExtra("EXTRA_VIDEO_AD", false);

    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    PageAdapter pageAdapter = new PageAdapter();
    binding.setAdapter(pageAdapter);
    binding.setTipsVisible(showVideoAd);
    // Items are added one per onItem call and onComplete does nothing, so the list grows as
    // results come in.
    PromoLoader.load(new PromoCallback<PromoApp>() {
      public void onComplete() {}

      public void onItem(PromoApp promoApp) {
        Timber.d("Promo Apps : %s", promoApp);
        if (promoApp.hasPackageName())
          pageAdapter.addItem(promoApp);
        // Runs on every item, including ones skipped for lacking a package name, so the first
        // delivery hides the progress bar; if no item arrives it stays visible.
        binding.progressBar.setVisibility(View.GONE);
      }
    });
  }
}
