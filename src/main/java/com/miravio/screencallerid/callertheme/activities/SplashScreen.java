/*
 * Shows a full-screen splash, then after three seconds shows an interstitial and, from its
 * callback, opens MainActivity and finishes.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;

import app.ads.InterstitialManager;

import com.miravio.screencallerid.callertheme.R;
import com.lw.internalmarkiting.ui.activities.BindingActivity;

public class SplashScreen extends BindingActivity {
    /**
     * Created with the activity, so the delayed task runs on the main thread where views and
     * activities may be started.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 3000 ms delay before the interstitial.
        handler.postDelayed(() -> {
            InterstitialManager.showInterstitial(() -> {
                // MainActivity opens only once the interstitial callback runs.
                startActivity(new Intent(context, MainActivity.class));
                // Finishing removes the splash so back does not return to it.
                finish();
            });
        }, 3000);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
