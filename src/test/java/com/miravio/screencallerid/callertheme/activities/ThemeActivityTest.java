/*
 * Checks the theme grid: with applied theme 4 stored, the grid holds 18 items, and only position 4
 * among the first six cells shows the selected mark. A tap on position 5 starts PreviewActivity
 * with ITEM_POSITION 5.
 */
package com.miravio.screencallerid.callertheme.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void gridMarksAppliedThemeAndOpensPreviewAtTappedPosition() {
        // Stored before the activity is built, so the grid reads it during setup.
        new AppPreferences(RuntimeEnvironment.getApplication()).setApplyTheme(4);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);

        assertEquals(18, grid.getAdapter().getItemCount());
        for (int position = 0; position < 6; position++) {
            View selected = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selected);
            assertEquals(position == 4 ? View.VISIBLE : View.GONE, selected.getVisibility());
        }
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(5, preview.getIntExtra("ITEM_POSITION", -1));
    }
}
