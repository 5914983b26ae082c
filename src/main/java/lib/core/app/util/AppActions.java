package lib.core.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miravio.screencallerid.callertheme.R;

/**
 * Store, share and policy actions of the home screen's drawer and the exit screen.
 */
public final class AppActions {
  /**
   * The links use https, so whatever handles web links can open them.
   */
  private static final String STORE = "https://play.google.com/store/";

  private AppActions() {}

  /** Opens the store's search for the apps of the publisher {@code account}. */
  public static void openMoreApps(Context context, String account) {
    // The pub: prefix limits the search to that publisher; account goes into the query as it is.
    openUrl(context, STORE + "search?q=pub:" + account);
  }

  public static void openPrivacyPolicy(Context context) {
    openUrl(context, context.getString(R.string.privacy_policy_url));
  }

  /** Shares the message followed by this app's store link through a chooser. */
  public static void shareApp(Context context, String message) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + storeLink(context));
    // The chooser lets the user pick an app each time instead of using a default.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
  }

  /** Opens this app's store page, where the user can rate it. */
  public static void rateApp(Context context) {
    openUrl(context, storeLink(context));
  }

  private static String storeLink(Context context) {
    return STORE + "apps/details?id=" + context.getPackageName();
  }

  private static void openUrl(Context context, String url) {
    // Throws ActivityNotFoundException when no app handles the URL.
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
