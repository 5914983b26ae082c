package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's MediaContent (only what the app calls). */
public interface MediaContent {
    VideoController getVideoController();
}
