/*
 * Shows a full-screen overlay for an incoming call with the caller's number, contact name and
 * photo, an animated GIF or looping video theme, and buttons to dismiss, reject or answer.
 * onCreate inflates the overlay once and loads the saved contacts and downloaded themes; each
 * onStartCommand looks up the number, lets isKnownContact pick a per-contact theme or falls back
 * to the app-wide one, then attaches the view to the WindowManager, and onDestroy detaches it.
 * matchFound and selectedTheme are fields passed between isKnownContact, the theme methods and
 * showDefaultGif, so their call order matters.
 */
package com.miravio.screencallerid.callertheme.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.internal.telephony.ITelephony;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.call_attend.NotificationReceiverService;
import com.miravio.screencallerid.callertheme.contact.Contact;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;
import com.miravio.screencallerid.callertheme.views.MyVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CallScreenService extends Service {

    WindowManager windowManager;

    View callScreenView;
    TextView numberText;
    TextView nameText;
    CircleImageView profileImage;

    ImageView backButton;
    ImageView exitButton;
    ImageView attendButton;
    ImageView cancelButton;

    GifImageView gifView;
    MyVideoView videoView;
    VideoView oreoVideoView;

    TelephonyManager telephonyManager;

    Context context;

    Bitmap contactPhoto;

    String contactName;
    String contactNumber;

    /**
     * Read once in onCreate, so contacts or themes saved while the service is alive are not seen
     * until it is created again.
     */
    List<Contact> contacts;
    List<ThemeEntry> themes;
    /**
     * Set by isKnownContact and read by the theme methods; selectedTheme 0 and 1 mean the bundled
     * GIFs, and 2 and up index into themes.
     */
    boolean matchFound;
    int selectedTheme;

    AppPreferences settings;
    /**
     * Stays null if the reflective lookup in onCreate fails, and then rejecting a call only closes
     * the overlay.
     */
    ITelephony telephony;
    Class telephonyClass;
    Method telephonyMethod;

    @SuppressLint("InflateParams")
    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        // Storage is initialised before contacts and themes are read from it.
        AppStorage.INSTANCE.init(this);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        contacts = AppStorage.INSTANCE.getContacts();
        themes = AppStorage.INSTANCE.getThemes();

        // The hidden telephony interface is reached through reflection
        try {
            if (telephonyManager != null) {
                // If telephonyManager is null, telephonyClass stays null and the next line throws
                // a NullPointerException into the catch below.
                telephonyClass = Class.forName(telephonyManager.getClass().getName());
            }
            telephonyMethod = telephonyClass.getDeclaredMethod("getITelephony");
            telephonyMethod.setAccessible(true);
            telephony = (ITelephony) telephonyMethod.invoke(telephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings = new AppPreferences(context);

        // Inflated without a parent because it becomes the root of its own window; its layout
        // params come from addCallScreenView.
        callScreenView = LayoutInflater.from(this).inflate(R.layout.caller_screen, null, false);

        numberText = callScreenView.findViewById(R.id.number);
        backButton = callScreenView.findViewById(R.id.back);
        exitButton = callScreenView.findViewById(R.id.exitCallScreen);
        nameText = callScreenView.findViewById(R.id.name);
        profileImage = callScreenView.findViewById(R.id.profileImage);
        attendButton = callScreenView.findViewById(R.id.attend);
        cancelButton = callScreenView.findViewById(R.id.cancel);
        videoView = callScreenView.findViewById(R.id.video_view);
        oreoVideoView = callScreenView.findViewById(R.id.video_oreo);

        // stopSelf leads to onDestroy, which removes the overlay; the call itself is untouched.
        backButton.setOnClickListener(v -> stopSelf());

        exitButton.setOnClickListener(v -> stopSelf());

        cancelButton.setOnClickListener(v -> endCall());

        // Answering does not wait for the call to connect; AppService also stops this service when
        // the state turns OFFHOOK.
        attendButton.setOnClickListener(v -> {
            answerCallViaMediaKeys();
            stopSelf();
        });

        gifView = callScreenView.findViewById(R.id.demo_image);

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallScreen();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart after the process died brings no intent and no caller, so there is
        // nothing to show.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The number may be null or hold no digits, and the next check then treats the caller as
        // unknown.
        contactNumber = intent.getStringExtra("CONTACT_NUMBER");

        if (contactNumber != null && containsDigit(contactNumber)) {
            // getContactName returns null for numbers not in the address book, which leaves the
            // name text empty.
            contactName = getContactName(context, contactNumber);
            contactPhoto = getContactPhoto(context, contactNumber);
        } else {
            contactName = "Unknown";
            contactPhoto = null;
        }


        // getContactPhoto falls back to a default image, so only numbers without digits show no
        // photo.
        if (contactPhoto != null) {
            profileImage.setImageBitmap(contactPhoto);
            profileImage.setVisibility(View.VISIBLE);
        } else {
            profileImage.setVisibility(View.GONE);
        }

        nameText.setText(contactName);
        numberText.setText(contactNumber);

        // isKnownContact has to run first because it sets selectedTheme, which showThemeFromList
        // reads.
        showTheme(isKnownContact());

        // Runs on every start command; if the view is still attached from an earlier start,
        // addView throws and the catch keeps the existing window, which already shows the new
        // caller's details.
        addCallScreenView();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Turns the incoming number into its national number and compares it with each saved contact's
     * number by exact string equality; the first match sets selectedTheme to that contact's theme
     * id. For "+92 300 1234567" the parsed text is "Country Code: 92 National Number: 3001234567",
     * the substring from "Number:" is "Number: 3001234567", and removing "Number: " and spaces
     * leaves "3001234567". If parsing fails, nationalNumber stays null and no contact matches.
     */
    private boolean isKnownContact() {
        if (contactNumber != null && containsDigit(contactNumber)) {
            String nationalNumber = null;
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                // Keeps only the national number from the parsed number's text
                try {
                    // Numbers without a leading + are read as national numbers of the region for
                    // country code 92.
                    nationalNumber = String.valueOf(phoneUtil.parse(contactNumber, phoneUtil.getRegionCodeForCountryCode(92)));
                    // indexOf returns -1 if "Number:" is missing, and substring(-1) then throws.
                    // That is caught by the outer catch, leaving nationalNumber set to the whole
                    // text.
                    nationalNumber = nationalNumber.substring(nationalNumber.indexOf("Number:"));
                    nationalNumber = nationalNumber.replace("Number: ", "");
                } catch (NumberParseException e) {
                    e.printStackTrace();
                }
                if (nationalNumber != null) {
                    nationalNumber = nationalNumber.replace(" ", "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each non-matching contact resets matchFound to false and a match breaks out; with an
            // empty list the loop does not run and the false left by the field default or by
            // showThemeFromList is returned.
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                // The stored number is compared as is, so it matches only if saved in the same
                // form, without a leading 0 or spaces.
                if (contact.getNumber().equals(nationalNumber)) {
                    matchFound = true;
                    selectedTheme = contact.getThemeId();
                    break;
                } else {
                    matchFound = false;
                }
            }
        } else {
            matchFound = false;
        }

        return matchFound;
    }

    private void showTheme(boolean matchFound) {
        if (matchFound) {
            showThemeFromList();
        } else {
            showSelectedTheme();
        }
    }


    /**
     * Looks the number up through the PhoneLookup filter URI and returns the first row's display
     * name, or null when the query gives no cursor or no row.
     */
    public String getContactName(Context context, String number) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return contactName;
    }


    /**
     * Only API 22 uses the custom MyVideoView with looping; every other level uses the platform
     * VideoView and loops by restarting it on completion. Both branches hide the other two theme
     * views so just one shows.
     */
    private void playVideo(File file) {


        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            videoView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            oreoVideoView.setVisibility(View.GONE);

            videoView.setSource(Uri.fromFile(file));
            videoView.setLooping(true);

        } else {
            gifView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            oreoVideoView.setVisibility(View.VISIBLE);

            oreoVideoView.setVideoURI(Uri.parse(file.getPath()));
            oreoVideoView.start();
            oreoVideoView.setOnCompletionListener(mp -> {
                oreoVideoView.start();
            });


        }

    }

    /**
     * An applied index of 0 or 1 selects a bundled GIF. Any other value plays the file named by
     * the saved gif name, as .mp4 when it contains "Video" or .gif when it contains "GIF"; with no
     * such file or neither word, no theme view is changed.
     */
    private void showSelectedTheme() {
        if (settings.getApplyTheme() == 0 || settings.getApplyTheme() == 1) {
            // Copied into selectedTheme because showDefaultGif reads the field, not the setting.
            selectedTheme = settings.getApplyTheme();
            showDefaultGif();
        } else {
            if (themeFileExists(settings.getGifName())) {
                if (settings.getGifName().contains("Video")) {
                    playVideo(new File(ThemeAssets.themeDirectory, settings.getGifName() + ".mp4"));
                } else if (settings.getGifName().contains("GIF")) {
                    playGif(new File(ThemeAssets.themeDirectory, settings.getGifName() + ".gif"));
                }
            }
        }
    }

    private void showThemeFromList() {
        // Reset here so a later call does not start with a stale match.
        matchFound = false;

        if (selectedTheme == 0 || selectedTheme == 1) {
            showDefaultGif();
        } else {
            // Theme ids start at 2 for downloaded entries, so for example id 2 maps to
            // themes.get(0). An id at or past size + 2 has no stored theme to show.
            if (selectedTheme - 2 >= themes.size())
                return;
            ThemeEntry theme = themes.get(selectedTheme - 2);

            // Video entries play only when a file for the label exists; GIF entries go straight to
            // playGif, whose catch handles a file that cannot be opened.
            if (theme.getLabel().contains("Video")) {
                if (themeFileExists(theme.getLabel())) {
                    playVideo(new File(ThemeAssets.themeDirectory, theme.getLabel() + ".mp4"));
                }
            } else if (theme.getLabel().contains("GIF")) {
                playGif(new File(ThemeAssets.themeDirectory, theme.getLabel() + ".gif"));
            }
        }
    }


    /**
     * Finds the contact id through PhoneLookup and returns that contact's photo, or the bundled
     * child_default image when there is no contact or no photo stream. If several contacts share
     * the number, the loop keeps the last row's id.
     */
    public Bitmap getContactPhoto(Context context, String phoneNumber) {

        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        String contactId = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
            }
            cursor.close();
        }

        Bitmap photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.child_default);

        try {
            InputStream inputStream = null;

            if (contactId != null) {
                inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(contactId)));

            }

            if (inputStream != null) {
                // decodeStream returns null for data it cannot decode, and the caller then hides
                // the profile image.
                photo = BitmapFactory.decodeStream(inputStream);
            }


            // With no contact id the stream is null and close() throws a NullPointerException; the
            // outer catch takes it and the default image is returned.
            try {
                inputStream.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return photo;
    }

    /**
     * True when any ASCII digit appears anywhere: "Private" gives false, "+1 555" gives true.
     */
    boolean containsDigit(String s) {
        return (s.contains("0") || s.contains("1") || s.contains("2") || s.contains("3") || s.contains("4") ||
                s.contains("5") || s.contains("6") || s.contains("7") || s.contains("8") || s.contains("9"));
    }

    /**
     * Silences the ringer and ends the call through the reflected telephony interface; if that is
     * null or throws, the call keeps ringing, and the overlay closes either way.
     */
    private void endCall() {
        try {
            if (telephony != null) {
                telephony.silenceRinger();
                telephony.endCall();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        stopSelf();
    }

    /**
     * True when either label.gif or label.mp4 exists. While ThemeAssets.themeDirectory is null,
     * File treats the names as relative to the process working directory.
     */
    public boolean themeFileExists(String label) {

        File gifFile = new File(ThemeAssets.themeDirectory, label + ".gif");
        File videoFile = new File(ThemeAssets.themeDirectory, label + ".mp4");

        return gifFile.exists() || videoFile.exists();
    }

    /**
     * removeView throws if the view was never attached, for example after addView failed; the
     * catch logs it and drops the view reference.
     */
    private void removeCallScreen() {
        try {
            callScreenView.setVisibility(View.GONE);
            callScreenView.invalidate();
            if (callScreenView != null) {
                windowManager.removeView(callScreenView);
                synchronized (windowManager) {
                    windowManager.notify();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            callScreenView = null;
        }
    }

    /**
     * Attaches the overlay as a full-screen, portrait, opaque window shown over the lock screen.
     * Without overlay permission addView throws and the catch only logs it, so no screen appears
     * and the call goes on normally.
     */
    private void addCallScreenView() {
        try {
            int sysuiVisibility;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                sysuiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                sysuiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            }


            int windowType;
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for windows over other apps;
            // older levels use TYPE_SYSTEM_ERROR to draw above other windows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }

            // Without FLAG_NOT_FOCUSABLE the window takes focus and touches, so its own buttons
            // are the way out of it.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    windowType,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.OPAQUE);


            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                params.systemUiVisibility = sysuiVisibility;
            }

            windowManager.addView(callScreenView, params);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Sends a headset hook press to the first telecom media session
    void answerCallViaMediaKeys() {
        // Active sessions can be listed only while NotificationReceiverService has notification
        // access; without it getActiveSessions throws SecurityException, which is caught, and the
        // call is not answered. A down and an up event make one press, and only the first telecom
        // session receives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaSessionManager service = (MediaSessionManager) getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (service != null) {
                try {
                    ComponentName componentName = new ComponentName(getApplicationContext(), NotificationReceiverService.class);
                    List<MediaController> sessions = service.getActiveSessions(componentName);
                    for (MediaController controller : sessions) {
                        if ("com.android.server.telecom".equals(controller.getPackageName())) {
                            controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                            controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                            break;
                        }
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If the file cannot be opened, the view is made visible but keeps whatever drawable it held,
     * since the overlay is reused across calls.
     */
    private void playGif(File file) {
        videoView.setVisibility(View.GONE);
        oreoVideoView.setVisibility(View.GONE);
        gifView.setVisibility(View.VISIBLE);
        try {
            GifDrawable gifFromFile = new GifDrawable(file);
            gifView.setImageDrawable(gifFromFile);

        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads gif1 for selectedTheme 0 and gif2 for 1; any other value, or a load failure, sets a
     * null drawable and leaves the image empty.
     */
    private void showDefaultGif() {
        GifDrawable gifFromResources = null;

        oreoVideoView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        gifView.setVisibility(View.VISIBLE);

        if (selectedTheme == 0) {
            try {
                gifFromResources = new GifDrawable(getResources(), R.raw.gif1);
            } catch (IOException exception) {
                exception.printStackTrace();
            }

        }
        if (selectedTheme == 1) {
            try {
                gifFromResources = new GifDrawable(getResources(), R.raw.gif2);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        gifView.setImageDrawable(gifFromResources);
    }
}
