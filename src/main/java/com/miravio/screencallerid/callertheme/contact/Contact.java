/*
 * Plain holder for a saved contact. CallScreenService compares getNumber with an incoming call's
 * national number by exact string match and, on a match, uses getThemeId to pick the theme: 0 and
 * 1 for the bundled GIFs, 2 and up for downloaded entries.
 */
package com.miravio.screencallerid.callertheme.contact;

public class Contact {

    private String name;
    private String number;
    private String label;
    private int imageResId;
    private int themeId;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setLabel(String fileName) {
        this.label = fileName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setThemeId(int themeId) {this.themeId = themeId;}
}
