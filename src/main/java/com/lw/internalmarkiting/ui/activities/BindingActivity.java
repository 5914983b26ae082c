/*
 * Activity base that inflates a data-binding layout and hands view setup to subclasses. onCreate
 * runs the onPreCreate hook before the superclass call, sets the layout from getLayoutId as
 * content through DataBindingUtil, ties the binding to this activity's lifecycle, then calls
 * setupViews. Subclasses can read binding from setupViews onward.
 */
package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class BindingActivity<DataBinding extends ViewDataBinding> extends BaseActivity {
  protected DataBinding binding;

  public BindingActivity() {
    new Handler();
  }

  /**
   * Runs before super.onCreate and before any content is set, so subclasses can still request
   * window features here.
   */
  protected void onPreCreate() {}

  protected void onCreate(Bundle bundle) {
    onPreCreate();
    super.onCreate(bundle);
    binding = DataBindingUtil.setContentView(host, getLayoutId());
    // The binding may be null. Subclasses use it without checking.
    if (binding != null)
      binding.setLifecycleOwner(host);
    setupViews();
  }

  protected abstract int getLayoutId();

  protected abstract void setupViews();

  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation in the action bar acts like the back key.
    onBackPressed();
    return true;
  }
}
