package com.miravio.screencallerid.callertheme.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.miravio.screencallerid.callertheme.R;

/**
 * Binds the toolbar and drawer and routes the six clickable views to OnButtonClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View rateUsView;
    private View navMoreView;
    private View navQuitView;
    private View startView;
    private View navPrivacyView;
    private View navShareView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = c.c(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);

        // Each view is looked up by id; a missing id fails here, before any listener is attached.
        navMoreView = c.b(source, R.id.nav_more, "method 'OnButtonClick'");
        // Every listener forwards to the same handler, which switches on the view id, so the ids
        // must match the cases in OnButtonClick.
        navMoreView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
        navQuitView = c.b(source, R.id.nav_quit, "method 'OnButtonClick'");
        navQuitView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });

        navShareView = c.b(source, R.id.nav_share, "method 'OnButtonClick'");
        navShareView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });

        rateUsView = c.b(source, R.id.RateUs, "method 'OnButtonClick'");
        rateUsView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
        startView = c.b(source, R.id.start, "method 'OnButtonClick'");
        startView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
        navPrivacyView = c.b(source, R.id.nav_privacy, "method 'OnButtonClick'");
        navPrivacyView.setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.OnButtonClick(clickView);
            }
        });
    }
}
