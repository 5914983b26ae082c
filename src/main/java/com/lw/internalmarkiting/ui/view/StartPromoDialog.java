package com.lw.internalmarkiting.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.miravio.screencallerid.callertheme.R;

import app.ads.PromoManager;
import app.promo.model.PromoApp;
import app.ui.binding.StartPromoDialogBinding;

/**
 * Dialog shown over the home screen with the best promo app. InterstitialDialog holds it, so it is
 * dismissed when the activity is destroyed.
 */
public final class StartPromoDialog {
  private StartPromoDialog() {}

  /**
   * Does nothing when there is no promo to show.
   */
  public static void show(AppCompatActivity activity) {
    // Null when no promo is stored.
    PromoApp promoApp = PromoManager.getBestPromo();
    if (promoApp == null) {
      return;
    }
    StartPromoDialogBinding binding = StartPromoDialogBinding.inflate(activity.getLayoutInflater());
    binding.setPresenter(promoApp);
    // Dismisses through InterstitialDialog, which holds the shown dialog.
    binding.cancel.setOnClickListener(view -> InterstitialDialog.INSTANCE.dismissDialog());

    Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
    // Must come before setContentView; requesting a window feature after content is set throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(binding.getRoot());
    Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background lets the layout's own background show instead of the
      // theme's dialog frame.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // InterstitialDialog shows and holds the dialog, so it can be dismissed with the activity.
    InterstitialDialog.INSTANCE.showDialog(activity, dialog);
  }
}
