/*
 * Exit screen, started for a result, with three buttons: rate, cancel and quit. onCreate sets the
 * exit layout and routes all three clicks to onClick. Quit reports RESULT_OK and closes, cancel
 * closes without a result, and rate opens the rating action while the screen stays open. Views are
 * looked up through a lazily built cache keyed by id.
 */
package com.lw.internalmarkiting.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.LayoutIds;
import app.ViewIds;
import lib.core.app.util.AppActions;

import java.util.HashMap;

public final class ExitActivity extends BaseActivity implements View.OnClickListener {
  public static final Companion companion = new Companion();
  private HashMap<Integer, View> viewCache;

  /**
   * Static entry point; the caller gets requestCode back with the result in its onActivityResult.
   */
  public static final void start(Activity activity, int requestCode) {
    companion.start(activity, requestCode);
  }

  /**
   * Searches for each id once and keeps the view; a missing id stores null, so a later call
   * searches again.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public void onClick(View view) {
    Integer viewId;
    if (view != null) {
      viewId = view.getId();
    } else {
      viewId = null;
    }
    // Branches on the id: rate skips the block and goes to rateApp, cancel skips setResult, and
    // quit sets the result. A null or any other id returns with no effect.
    if (viewId == null || viewId != ViewIds.viewRateUs) {
      if (viewId == null || viewId != ViewIds.viewCancel) {
        if (viewId == null || viewId != ViewIds.viewQuit) {
          return;
        }
        // Cancel finishes without a result, so the caller sees RESULT_CANCELED.
        setResult(RESULT_OK);
      }
      finish();
      return;
    }
    // Rating does not call finish, so the exit screen stays up.
    AppActions.rateApp(context);
  }

  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_exit);
    findCachedView(ViewIds.viewRateUs).setOnClickListener(this);
    findCachedView(ViewIds.viewCancel).setOnClickListener(this);
    findCachedView(ViewIds.viewQuit).setOnClickListener(this);
  }

  public static final class Companion {
    private Companion() {}

    public final void start(Activity activity, int requestCode) {
      activity.startActivityForResult(new Intent(activity, ExitActivity.class), requestCode);
    }
  }
}
