/*
 * Room entity for one promoted app, keyed by package name and type together, so the same package
 * can be stored once as a hot promo and once as an exit promo. Besides plain getters and setters
 * it can act on the row: recordImpression logs the whole row through toString and then calls
 * openStore, which builds a market intent from packageName and starts it from the application
 * context.
 */
package app.promo.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import app.MainApplication;
import timber.log.Timber;

/**
 * One promoted app, stored in the PromoApp table; one package may appear once per type.
 */
@Entity(tableName = "PromoApp", primaryKeys = {"packageName", "type"})
public class PromoApp {
    // Non-null with an empty default because it is one of the two primary key columns, which Room
    // requires to be non-null.
    @NonNull
    private String packageName = "";
    @NonNull
    private String accountName = "";
    @NonNull
    private String type = "";
    private int adId;
    private String appName;
    private String appDescription;
    private String imageUrl;
    private String featureUrl;

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    @NonNull
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(@NonNull String accountName) {
        this.accountName = accountName;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    // TextUtils.isEmpty is true for both null and "", so a row saved without ever calling
    // setPackageName reports false here.
    public boolean hasPackageName() {
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Opens the app's store page from the application context, so it needs a new task.
     */
    public void openStore() {
        Context context = MainApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The action button's handler: logs the click, then leads to the store page.
     */
    public void recordImpression() {
        // The %s is filled through toString, so the log line carries every field of the row.
        Timber.d("Promo click : %s", this);
        openStore();
    }

    @NonNull
    @Override
    public String toString() {
        // String concatenation prints unset nullable fields as the text null, for example
        // appName='null'.
        return "PromoApp{packageName='" + packageName + "', accountName='" + accountName
                + "', type='" + type + "', adId=" + adId + ", appName='" + appName
                + "', appDescription='" + appDescription + "', imageUrl='" + imageUrl
                + "', featureUrl='" + featureUrl + "'}";
    }
}
