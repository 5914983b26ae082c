package base.app;

import android.app.Application;
import android.util.Log;

import app.sdk.config.client.builder.ConfigBuilder;
import timber.log.Timber;

/**
 * Application base: plants the app's log tree first, so every Timber line after it is logged as
 * the mode set through ConfigBuilder allows.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before anything else in the app logs, so no early line misses the filter.
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                // Read on each log call, so a later ConfigBuilder.apply() takes effect at once;
                // MODE_RELEASE keeps WARN, ERROR and ASSERT.
                return ConfigBuilder.getMode() == ConfigBuilder.MODE_DEBUG || priority >= Log.WARN;
            }
        });
    }
}
