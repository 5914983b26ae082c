/*
 * Binds ThemeSelectionActivity's switch and routes clicks on three buttons to its OnButtonClick
 * method. The button views are kept in fields so unbind can detach their listeners and clear the
 * switch field, and unbind may run only once.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.screencallerid.callertheme.R;

public class ThemeSelectionActivity_ViewBinding implements Unbinder {
  private ThemeSelectionActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View contactView;

  private View selectThemeView;

  private View screenView;

  @UiThread
  public ThemeSelectionActivity_ViewBinding(final ThemeSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.callerScreenSwitch = Utils.findRequiredViewAsType(source, R.id.caller_switch, "field 'callerScreenSwitch'", SwitchCompat.class);
    // The quoted text only names the method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.select_theme, "method 'OnButtonClick'");
    selectThemeView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted task re-enables
    // them, so a quick double tap calls OnButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'OnButtonClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'OnButtonClick'");
    screenView = view;
    // The screen button is routed to the same OnButtonClick method as the other two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeSelectionActivity target = this.target;
    // One-shot: the target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callerScreenSwitch = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    selectThemeView.setOnClickListener(null);
    selectThemeView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
