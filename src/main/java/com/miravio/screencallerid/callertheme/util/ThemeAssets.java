/*
 * Supplies the fixed list of bundled theme preview drawables and holds, in a static field, the
 * folder where downloaded theme files live.
 */
package com.miravio.screencallerid.callertheme.util;

import android.content.Context;

import com.miravio.screencallerid.callertheme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeAssets {

    /**
     * Null until initThemeDirectory runs; CallScreenService builds theme file paths from it.
     */
    public static File themeDirectory;

    public static List<Integer> getThemeIds() {
        // A new list is built per call, always the same 18 ids in the same order.
        List<Integer> ids = new ArrayList<>();
        ids.add(R.drawable.theme_1);
        ids.add(R.drawable.theme_2);
        ids.add(R.drawable.theme_3);
        ids.add(R.drawable.theme_4);
        ids.add(R.drawable.theme_5);
        ids.add(R.drawable.theme_6);
        ids.add(R.drawable.theme_7);
        ids.add(R.drawable.theme_8);
        ids.add(R.drawable.theme_9);
        ids.add(R.drawable.theme_10);
        ids.add(R.drawable.theme_11);
        ids.add(R.drawable.theme_12);
        ids.add(R.drawable.theme_13);
        ids.add(R.drawable.theme_14);
        ids.add(R.drawable.theme_15);
        ids.add(R.drawable.theme_16);
        ids.add(R.drawable.theme_17);
        ids.add(R.drawable.theme_18);

        return ids;
    }


    public static void initThemeDirectory(Context context) {
        // Only the path is set; the folder is not created here.
        themeDirectory = new File(context.getExternalFilesDir(""), "Gif Files");
    }
}
