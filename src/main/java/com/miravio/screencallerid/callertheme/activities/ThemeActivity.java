/*
 * Shows a three-column grid of theme thumbnails, and tapping one opens PreviewActivity with the
 * tapped position as ITEM_POSITION. The adapter is rebuilt from ThemeAssets.getThemeIds() in each
 * onResume, so the grid is rebuilt when returning from a preview.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.adapter.SelectedThemeAdapter;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.lw.internalmarkiting.ui.activities.BindingActivity;

import java.util.List;

public class ThemeActivity extends BindingActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_theme;
  }

  @Override
  public void setupViews() {
    ButterKnife.bind(host);
    // AppStorage is initialised with the context here; PreviewActivity reads the theme list from
    // it.
    AppStorage.INSTANCE.init(context);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  private void showThemes(List<Integer> ids) {
    // The adapter's position goes unchanged to PreviewActivity, which treats 0 and 1 as bundled
    // themes and higher values as remote ones.
    SelectedThemeAdapter adapter = new SelectedThemeAdapter(context, ids, position -> {
      Intent i = new Intent(context, PreviewActivity.class);
      i.putExtra("ITEM_POSITION", position);
      startActivity(i);
    });
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new adapter is built on every resume instead of updating the old one.
    List<Integer> ids = ThemeAssets.getThemeIds();
    showThemes(ids);
  }
}
