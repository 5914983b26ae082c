/*
 * Main settings screen with a switch that turns the caller screen and AppService on or off, and
 * buttons that open the theme grid or contacts after an interstitial. Until AppPreferences reports
 * the data as loaded, it fetches the theme list through ApiClient and stores it in AppStorage,
 * where PreviewActivity reads it. On Android M and later, switching on without the overlay
 * permission or any of three runtime permissions shows a dialog and turns the switch back off. The
 * dialog's OK button starts checkPermissions, which asks for one missing permission per call. It
 * resumes from onActivityResult and onRequestPermissionsResult, and finally calls
 * setChecked(true), which runs the switch listener again with everything granted.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.InterstitialManager;

import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ApiClient;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.api.ThemeListResponse;
import com.miravio.screencallerid.callertheme.services.AppService;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.lw.internalmarkiting.ui.activities.BindingActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeSelectionActivity extends BindingActivity {

   @BindView(R.id.caller_switch)
   SwitchCompat callerScreenSwitch;

   private List<ThemeEntry> themeList;
   private AppPreferences themeSettings;
   private Dialog permissionDialog;
   /**
    * Request code for the overlay settings screen, matched in onActivityResult.
    */
   private int overlayRequestCode = 234;

   @Override
   public int getLayoutId() {
      return R.layout.activity_theme_selection;
   }

   @Override
   public void setupViews() {
      ButterKnife.bind(host);
      AppStorage.INSTANCE.init(context);
      themeSettings = new AppPreferences(context);
      themeList = new ArrayList<>();
      // The dialog must exist before the switch listener can show it.
      createPermissionDialog();

      // Set before the listener is attached below, so this initial state starts or stops nothing.
      callerScreenSwitch.setChecked(themeSettings.isCallerEnabled() && allPermissionsGranted());

      // Once a fetch succeeded the flag stays true and later launches do not fetch again.
      if (!themeSettings.isDataLoaded()) {

         ApiClient.createApi().fetchCallScreens().enqueue(new Callback<ThemeListResponse>() {
            @Override
            public void onResponse(Call<ThemeListResponse> call, Response<ThemeListResponse> response) {
               Log.i("onResponse: ", "on response: " + response.body());
               // A successful response with no body still marks data loaded and stores the empty
               // list created in setupViews; an unsuccessful response changes nothing, so the next
               // launch fetches again.
               if (response.isSuccessful()) {
                  if (response.body() != null) {
                     themeList = response.body().getThemes();
                     if (!themeList.isEmpty())
                        Log.i("onResponse: ", themeList.get(0).getLabel());
                  }
                  themeSettings.setDataLoaded(true);
                  AppStorage.INSTANCE.setThemes(themeList);
               }
            }

            @Override
            public void onFailure(Call<ThemeListResponse> call, Throwable t) {
               Log.i("onResponse: ", t.toString());
               // Keeps the flag false so the next setupViews retries the fetch.
               themeSettings.setDataLoaded(false);
            }
         });
      }

      // Runs for user toggles and for programmatic setChecked calls that change the state, such as
      // the one ending checkPermissions.
      CompoundButton.OnCheckedChangeListener themeSwitch = (button, isChecked) -> {
         if (button.getId() == R.id.caller_switch) {
            themeSettings.setCallerEnabled(isChecked);
            if (isChecked) {
               // The service starts before the permission check; disableCallerScreen stops it
               // again if anything is missing.
               startService(new Intent(context, AppService.class));

               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  if (!Settings.canDrawOverlays(context)
                      || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                         != PackageManager.PERMISSION_GRANTED
                      || ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                         != PackageManager.PERMISSION_GRANTED
                      || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                         != PackageManager.PERMISSION_GRANTED) {

                     permissionDialog.show();
                     // Turning the switch off here does not fire this listener again (it is still
                     // running), so disableCallerScreen stores the disabled state and stops the service.
                     disableCallerScreen();
                  }
               } else {
                  // Below M there are no runtime checks, so the switch and the preference are
                  // simply set on.
                  callerScreenSwitch.setChecked(true);
                  permissionDialog.dismiss();
                  themeSettings.setCallerEnabled(true);
               }
            } else {
               // Switching off stops AppService; the preference was already stored as false above.
               stopService(new Intent(context, AppService.class) );
            }
         }

      };
      callerScreenSwitch.setOnCheckedChangeListener(themeSwitch);
   }

   @OnClick({R.id.select_theme, R.id.contact, R.id.screen})
   void OnButtonClick(View view) {
      if (view.getId() == R.id.select_theme) {

         InterstitialManager.showInterstitial(() -> {
            startActivity(new Intent(context, ThemeActivity.class));
         });
      }
      if (view.getId() == R.id.contact) {
         InterstitialManager.showInterstitial(() -> {
            startActivity(new Intent(context, ContactsActivityNew.class));
         });
      }
   }

   /**
    * Handles one missing permission per call in a fixed order: overlay, phone state, call phone,
    * contacts. Each grant calls back into this method for the next step.
    */
   private void checkPermissions() {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (!Settings.canDrawOverlays(context)) {
            // The chain goes on from onActivityResult once overlay is granted.
            requestOverlayPermission();
            return;
         }
      }

      if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED) {
         // Phone state and call phone use request code 99 and contacts uses 929;
         // onRequestPermissionsResult accepts both.
         ActivityCompat.requestPermissions(host, new String[] {Manifest.permission.READ_PHONE_STATE}, 99);
      } else {
         if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
             != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(host, new String[] {Manifest.permission.CALL_PHONE}, 99);
         } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(host, new String[] {Manifest.permission.READ_CONTACTS},
                929);
         } else {
            // All permissions granted: the switch was turned off by disableCallerScreen, so this
            // fires the listener, which now passes its check, starts AppService and stores the
            // enabled state.
            callerScreenSwitch.setChecked(true);
         }
      }
   }

   /**
    * True only when all three runtime permissions are granted and, on M and later, overlays are
    * allowed; below M the overlay counts as granted.
    */
   private boolean allPermissionsGranted() {
      boolean hasOverlayPerm = true;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) hasOverlayPerm = Settings.canDrawOverlays(context);

      if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
              == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
              == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
              == PackageManager.PERMISSION_GRANTED) {

         return hasOverlayPerm;
      }

      return false;
   }

   Window dialogWindow;
   Button okButton;

   /**
    * A full-screen dialog without a title that cannot be cancelled, so only its OK button closes
    * it.
    */
   private void createPermissionDialog() {
      permissionDialog = new Dialog(context, R.style.MyAlertDialogTheme);
      permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialogWindow = permissionDialog.getWindow();
      if (dialogWindow != null)
         dialogWindow.setFlags(
             WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      permissionDialog.setContentView(R.layout.permission_dialog);
      permissionDialog.setCancelable(false);

      okButton = permissionDialog.findViewById(R.id.ok);

      // OK closes the dialog and starts the permission chain.
      okButton.setOnClickListener(view1 -> {
         permissionDialog.dismiss();
         checkPermissions();
      });
   }

   public void requestOverlayPermission() {
      Intent intent =
          new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
      // The user's choice comes back through onActivityResult with overlayRequestCode.
      startActivityForResult(intent, overlayRequestCode);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Each request asks for a single permission, so only the first result is checked; a denial
      // ends the chain with the switch left off.
      if ((requestCode == 99||requestCode==929) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         checkPermissions();
      }
   }

   /**
    * Turns the switch, the stored preference and AppService off together when permissions are
    * missing.
    */
   void disableCallerScreen() {
      callerScreenSwitch.setChecked(false);
      themeSettings.setCallerEnabled(false);
      stopService(new Intent(context, AppService.class));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The chain goes on only if overlays are now allowed; returning without granting leaves the
      // switch off.
      if (requestCode == overlayRequestCode
          && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && Settings.canDrawOverlays(this)) {
         checkPermissions();
      }
   }

   @Override
   public void onBackPressed() {
      // Closes this screen instead of using the default back handling.
      finish();
   }
}
