package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdRequest (only what the app calls). */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
