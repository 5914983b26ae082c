/*
 * Runs the parent application's startup, then sets up the theme directory once per process, before
 * any activity reads it.
 */
package com.miravio.screencallerid.callertheme;

import com.miravio.screencallerid.callertheme.util.ThemeAssets;

import app.MainApplication;

public class MyApplication extends MainApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        ThemeAssets.initThemeDirectory(this);
    }
}
