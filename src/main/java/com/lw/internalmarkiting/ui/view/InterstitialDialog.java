/*
 * Enum singleton that holds at most one dialog for the whole app. Showing a new dialog first
 * dismisses the held one, then registers the singleton as an observer of the owner's lifecycle.
 * The owner's destroy event then dismisses and drops the dialog.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public enum InterstitialDialog implements LifecycleObserver {
  INSTANCE;

  private Dialog dialog;

  /**
   * Shows the dialog in place of any held one and keeps it until the owner's lifecycle is destroyed.
   */
  public void showDialog(LifecycleOwner owner, Dialog dialog) {
    dismissDialog();
    this.dialog = dialog;
    owner.getLifecycle().addObserver(this);
    dialog.show();
  }

  public void dismissDialog() {
    // An IllegalArgumentException from dismiss is caught and printed, and the reference stays set
    // in that case.
    try {
      // A dialog that is no longer showing is not dismissed again, but its reference is still
      // cleared.
      if (dialog != null && isDialogShowing()) {
        dialog.dismiss();
      }
      dialog = null;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    // Triggered by the observer registered in showDialog.
    dismissDialog();
  }

  public boolean isDialogShowing() {
    return dialog != null && dialog.isShowing();
  }

}
