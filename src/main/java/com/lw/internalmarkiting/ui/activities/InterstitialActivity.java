/*
 * Promo interstitial activity. Before the content is set, the window gets no title and touches
 * outside it no longer close it. The binding gets PromoManager's best promo. Both the close icon
 * and the back key notify PromoManager's listener and then finish.
 */
package com.lw.internalmarkiting.ui.activities;

import android.view.Window;

import app.LayoutIds;
import app.ads.PromoManager;
import app.ui.binding.InterstitialDialogBinding;

public class InterstitialActivity extends BindingActivity<InterstitialDialogBinding> {
  private void closeInterstitial() {
    PromoManager.notifyListener();
    finish();
  }

  public static class PlaceholderState {}

  @Override
  protected void onPreCreate() {
    super.onPreCreate();
    // Window features must be requested before content is set, which is why this is in the
    // pre-create hook and not in setupViews.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setFinishOnTouchOutside(false);
  }

  protected int getLayoutId() {
    return LayoutIds.activity_interstitial;
  }

  protected void setupViews() {
    binding.setPresenter(PromoManager.getBestPromo());
    binding.bindActivity(new PlaceholderState());
    binding.ivClose.setOnClickListener(view -> {
      closeInterstitial();
    });
  }

  public void onBackPressed() {
    // Back does not use the default handling, so PromoManager is still notified.
    closeInterstitial();
  }
}
