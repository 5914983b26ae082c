/*
 * Connects MainActivity's toolbar and drawer fields, and sends clicks on six views to
 * OnButtonClick, keeping each view so that unbind can remove its listener. The constructor looks
 * the views up in a fixed order and fails on the first required view it cannot find. unbind drops
 * the target reference first, then clears the fields, then detaches the listeners; a second unbind
 * throws.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.screencallerid.callertheme.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept only so that unbind can detach their listeners; the activity itself never reads these
     * views.
     */
    private View rateUsView;
    private View navMoreView;
    private View navQuitView;
    private View startView;
    private View navPrivacyView;
    private View navShareView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);

        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls OnButtonClick only once.
        navMoreView = Utils.findRequiredView(source, R.id.nav_more, "method 'OnButtonClick'");
        navMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Passes the clicked view on, and OnButtonClick switches on its id.
                target.OnButtonClick(clickView);
            }
        });
        navQuitView = Utils.findRequiredView(source, R.id.nav_quit, "method 'OnButtonClick'");
        navQuitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnButtonClick(clickView);
            }
        });

        navShareView = Utils.findRequiredView(source, R.id.nav_share, "method 'OnButtonClick'");
        navShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnButtonClick(clickView);
            }
        });

        rateUsView = Utils.findRequiredView(source, R.id.RateUs, "method 'OnButtonClick'");
        rateUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
        startView = Utils.findRequiredView(source, R.id.start, "method 'OnButtonClick'");
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
        navPrivacyView = Utils.findRequiredView(source, R.id.nav_privacy, "method 'OnButtonClick'");
        navPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
    }

    /**
     * Detaches the listeners as well as clearing the references, so the views no longer call into
     * the activity after unbinding.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawer = null;

        navMoreView.setOnClickListener(null);
        navMoreView = null;
        navQuitView.setOnClickListener(null);
        navQuitView = null;
        navShareView.setOnClickListener(null);
        navShareView = null;
        rateUsView.setOnClickListener(null);
        rateUsView = null;
        startView.setOnClickListener(null);
        startView = null;
        navPrivacyView.setOnClickListener(null);
        navPrivacyView = null;
    }
}
