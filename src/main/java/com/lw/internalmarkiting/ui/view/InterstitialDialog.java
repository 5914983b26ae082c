package com.lw.internalmarkiting.ui.view;

import android.app.Dialog;

import androidx.lifecycle.e;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p_2;

/**
 * Single shared holder for a dialog. It is meant to observe a lifecycle and dismiss on destroy.
 */
public enum InterstitialDialog implements h_2 {
  INSTANCE;

  private Dialog dialog;

  public void dismissDialog() {
    try {
      if (dialog != null && isDialogShowing()) {
        dialog.dismiss();
      }
      // Cleared even when the dialog was not showing, so no stale dialog is kept.
      dialog = null;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  @p_2(e.a.ON_DESTROY)
  public void onDestroy() {
    dismissDialog();
  }

  public boolean isDialogShowing() {
    return dialog != null && dialog.isShowing();
  }

}
