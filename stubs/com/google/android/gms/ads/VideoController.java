package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's VideoController (only what the app calls). */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // These callbacks never fire here.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
