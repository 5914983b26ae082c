/*
 * Gson model for one theme in the server's list. CallScreenService reads the label to choose video
 * or GIF by the words "Video" or "GIF" and to build the local file name.
 */
package com.miravio.screencallerid.callertheme.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeEntry {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("label")
    private String label;

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
