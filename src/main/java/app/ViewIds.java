/*
 * Gives the module's view ids short names under the app package; each field holds the same value
 * as its R.id counterpart, so a lookup through either name finds the same view.
 */
package app;

import com.miravio.screencallerid.callertheme.R;

/**
 * View ids of the promo and ads module's layouts.
 */
public final class ViewIds {
    public static final int ad1 = R.id.ad1;
    public static final int ad2 = R.id.ad2;
    public static final int ad3 = R.id.ad3;
    public static final int adView = R.id.adView;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_price = R.id.ad_price;
    public static final int ad_store = R.id.ad_store;
    public static final int ad_view = R.id.ad_view;
    public static final int appCompatTextView = R.id.appCompatTextView;
    public static final int appCompatTextView2 = R.id.appCompatTextView2;
    public static final int appbar = R.id.appbar;
    public static final int cancel = R.id.cancel;
    public static final int cvIcon = R.id.cvIcon;
    public static final int glBottom = R.id.glBottom;
    public static final int glEnd = R.id.glEnd;
    public static final int glStart = R.id.glStart;
    public static final int glTop = R.id.glTop;
    public static final int ivClose = R.id.ivClose;
    /**
     * ItemNavAdBindingImpl maps this id to slot 1 of its bindings array and casts that slot to
     * AppCompatImageView, so the view carrying this id must be of that type.
     */
    public static final int ivNavAdIcon = R.id.ivNavAdIcon;
    /**
     * LayoutInternalPromoBindingImpl maps this id to slot 2 and casts it to AppCompatImageView;
     * tvPromoLabel below takes slot 1 as AppCompatTextView.
     */
    public static final int ivPromoImage = R.id.ivPromoImage;
    public static final int layout_root = R.id.layout_root;
    public static final int linearLayout = R.id.linearLayout;
    public static final int otherApps = R.id.otherApps;
    public static final int progressBar = R.id.progressBar;
    public static final int rb = R.id.rb;
    public static final int smallContainer = R.id.smallContainer;
    public static final int textViewTips = R.id.textViewTips;
    public static final int toolbar = R.id.toolbar;
    /**
     * ItemNavAdBindingImpl maps this id to slot 2 and casts it to AppCompatTextView.
     */
    public static final int tvNavAdTitle = R.id.tvNavAdTitle;
    public static final int tvPromoLabel = R.id.tvPromoLabel;
    public static final int viewCancel = R.id.viewCancel;
    public static final int viewQuit = R.id.viewQuit;
    public static final int viewRateUs = R.id.viewRateUs;
}
