package app.sdk.config.client.builder;

import android.content.Context;

import app.MainApplication;

/**
 * Settings of the promo and ads code, gathered and then put in force by apply(): the context they
 * work with, the log mode (MODE_DEBUG logs debug lines, MODE_RELEASE only warnings and errors), the
 * app's own package (left out of its promos) and whether ads are enabled.
 */
public class ConfigBuilder {
    public static final int MODE_DEBUG = 0;
    public static final int MODE_RELEASE = 1;

    /**
     * Read through the static getters; the fields below take effect only after apply().
     */
    private static Context appliedContext;
    /**
     * Before any apply(), debug lines are logged.
     */
    private static int appliedMode = MODE_DEBUG;
    private static String appliedPackageName;

    private Context context;
    /**
     * Stays 0, which is MODE_DEBUG, when setMode is never called.
     */
    private int mode;
    private String packageName;
    /**
     * Stays false when setEnabled is never called, so apply() then turns ads off.
     */
    private boolean enabled;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies every field, so a setting left unset overwrites the earlier value with null, 0 or
     * false.
     */
    public void apply() {
        appliedContext = context;
        appliedMode = mode;
        appliedPackageName = packageName;
        MainApplication.adsEnabled = enabled;
    }

    public static Context getContext() {
        return appliedContext;
    }

    public static int getMode() {
        return appliedMode;
    }

    public static String getPackageName() {
        return appliedPackageName;
    }
}
