/*
 * Home screen with a navigation drawer. setupViews binds the views, installs a toolbar button that
 * toggles the drawer, starts AppService when the stored caller flag is on, and then shows either a
 * one-time notice or a promo dialog. The start button and the drawer items all go through
 * OnButtonClick, which opens theme selection or runs a shared app action and then closes the
 * drawer. Back and the quit item both open ExitActivity with request code 302, and an OK result
 * from it closes this activity and those below it in the task.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.services.AppService;
import com.lw.internalmarkiting.ui.activities.BindingActivity;
import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.lw.internalmarkiting.ui.view.StartPromoDialog;

import lib.core.app.util.AppActions;

public class MainActivity extends BindingActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    AppPreferences appPrefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupViews() {
        ButterKnife.bind(host);
        setSupportActionBar(toolbar);
        appPrefs = new AppPreferences(context);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(host, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // The default drawer icon is turned off and replaced by menu_small, so the navigation
        // click listener below does the opening and closing itself.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.menu_small);
        drawerToggle.setToolbarNavigationClickListener(v -> {

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });


        // Starts the service only when the stored caller flag is true; the flag defaults to false.
        if (appPrefs.isCallerEnabled()) {
            startService(new Intent(context, AppService.class));
        }

        showFirstTimeDialog();

    }

    /**
     * The flag is written as false before the dialog shows, so the notice appears on the first run
     * only and every later call shows the promo dialog instead.
     */
    private void showFirstTimeDialog() {
        if (appPrefs.isFirstTime()) {
            appPrefs.setFirstTime(false);
            Dialog dialog = new Dialog(context, R.style.MyAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.restrictions_dialog);
            View dismiss = dialog.findViewById(R.id.okBtn);
            dismiss.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // Calling setCancelable(false) after show still takes effect, so only the OK button
            // closes the notice.
            dialog.setCancelable(false);
        } else {
            StartPromoDialog.show(host);
        }
    }

    @OnClick({R.id.start, R.id.nav_more, R.id.nav_quit, R.id.nav_privacy, R.id.nav_share, R.id.RateUs})
    void OnButtonClick(View view) {

        switch (view.getId()) {
            case R.id.start:

                Intent intent = new Intent(context, ThemeSelectionActivity.class);
                startActivity(intent);
                applySlideTransition();
                break;
            case R.id.nav_more:
                AppActions.openMoreApps(context, "Acme+Studio");
                break;
            case R.id.nav_quit:
                ExitActivity.start(host, 302);
                break;
            case R.id.nav_privacy:
                AppActions.openPrivacyPolicy(context);
                break;
            case R.id.nav_share:
                AppActions.shareApp(context, "Install this amazing app!!!");

                break;
            case R.id.RateUs:
                AppActions.rateApp(context);
                break;


        }
        // Runs after every button, including start, so the drawer is closed when the user comes
        // back to this screen.
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * 302 is the request code both the quit item and back pass to ExitActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 302 && resultCode == RESULT_OK)
            finishAffinity();

    }

    /**
     * Slides the new screen in from the right while this one leaves to the left.
     */
    protected void applySlideTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Back never closes the screen directly and does not call super; it always goes through
     * ExitActivity first.
     */
    @Override
    public void onBackPressed() {
            ExitActivity.start(host, 302);
    }

}
