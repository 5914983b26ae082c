/*
 * Reads and writes a few app flags and values in one SharedPreferences file named "PRIVATE", each
 * under its own key with a fixed default.
 */
package com.miravio.screencallerid.callertheme;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences prefs;


    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        prefs = context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
    }

    public boolean isCallerEnabled() {
        return prefs.getBoolean("CALLER", false);
    }
    public String getGifName() {
        return prefs.getString("GIF_NAME", "");
    }
    public boolean isFirstTime() {
        // Defaults to true, so a fresh install reads as a first run until setFirstTime(false) is
        // called.
        return prefs.getBoolean("FIRST_TIME", true);
    }
    public boolean isDataLoaded() {
        return prefs.getBoolean("DATA_LOADED", false);
    }
    public int getApplyTheme() {
        return prefs.getInt("APPLY_THEME", 0);
    }

    public void setCallerEnabled(boolean enabled) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getter called right after already sees the new value.
        prefs.edit().putBoolean("CALLER", enabled).apply();
    }
    public void setGifName(String gifName) {
        prefs.edit().putString("GIF_NAME", gifName).apply();
    }
    public void setFirstTime(boolean firstTime) {
        prefs.edit().putBoolean("FIRST_TIME", firstTime).apply();
    }
    public void setDataLoaded(boolean loaded) {
        prefs.edit().putBoolean("DATA_LOADED", loaded).apply();
    }
    public void setApplyTheme(int id) {
        prefs.edit().putInt("APPLY_THEME", id).apply();
    }
}
