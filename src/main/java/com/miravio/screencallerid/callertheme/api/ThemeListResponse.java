/*
 * Gson wrapper for the theme list response; the list sits under the JSON key "application" and
 * stays null when that key is absent.
 */
package com.miravio.screencallerid.callertheme.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeListResponse {

    @Expose
    @SerializedName("application")
    private List<ThemeEntry> themes = null;

    public List<ThemeEntry> getThemes() {
        return themes;
    }
}
