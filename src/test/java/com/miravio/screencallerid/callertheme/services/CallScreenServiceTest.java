/*
 * Robolectric tests of the overlay that CallScreenService adds when started with a CONTACT_NUMBER
 * extra. Each test reads the added views through the service's windowManager with
 * ShadowWindowManagerImpl, then checks the name, number, photo and theme views. Contact names come
 * from ContactsStandIn, registered under the contacts authority. Themes come from AppStorage,
 * AppPreferences and files under ThemeAssets.themeDirectory. The last two tests cover closing by
 * button and a restart with no intent.
 */
package com.miravio.screencallerid.callertheme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.providers.contacts.ContactsStandIn;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class CallScreenServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<CallScreenService> controller;

    @Before
    public void setUp() {
        // Registered before each test builds the service, so the contact lookups made during ring
        // reach the rows that addContact puts in.
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
    }

    private List<View> overlays() {
        // Reads the views added through the service's own windowManager field, so the list holds
        // exactly the overlays this service attached.
        return ((ShadowWindowManagerImpl) Shadow.extract(controller.get().windowManager)).getViews();
    }

    private View ring(String number) {
        controller = Robolectric.buildService(CallScreenService.class,
                new Intent().putExtra("CONTACT_NUMBER", number)).create().startCommand(0, 1);
        // Each ring must add exactly one overlay; none or several fails here, before any view is
        // searched.
        assertEquals(1, overlays().size());
        return overlays().get(0);
    }

    @Test
    public void savedContactShowsNameAndOwnTheme() throws Exception {
        // The contact is stored without spaces while the rung number has them, so the expected
        // name relies on a number comparison that ignores formatting.
        ContactsStandIn.addContact("Ali Khan", "+923001234567");
        AppStorage.INSTANCE.init(app);
        ThemeEntry theme = new ThemeEntry();
        theme.setLabel("Sea Video");
        theme.setImage("http://127.0.0.1/sea.png");
        AppStorage.INSTANCE.setThemes(Collections.singletonList(theme));
        Contact contact = new Contact();
        // The saved contact holds only the ten digits after the country code, "3001234567", with
        // themeId 2, so the service has to match it to "+92 300 1234567" to use that theme.
        contact.setNumber("3001234567");
        contact.setThemeId(2);
        AppStorage.INSTANCE.addContact(contact);
        ThemeAssets.themeDirectory.mkdirs();
        // An empty file named after the theme label plus ".mp4" is enough, since only view
        // visibility is checked: the video view shown and the demo image hidden.
        assertTrue(new File(ThemeAssets.themeDirectory, "Sea Video.mp4").createNewFile());

        View screen = ring("+92 300 1234567");
        assertEquals("Ali Khan", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("+92 300 1234567", ((TextView) screen.findViewById(R.id.number)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.profileImage)).getDrawable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_oreo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.demo_image).getVisibility());
    }

    @Test
    public void unknownNumberShowsAppliedTheme() {
        // This number has no saved contact, so the applied theme index 1 decides; it is expected
        // to put a GIF into demo_image and hide the video view.
        new AppPreferences(app).setApplyTheme(1);
        View screen = ring("+92 311 7654321");
        assertEquals(View.GONE, screen.findViewById(R.id.video_oreo).getVisibility());
        assertTrue(((ImageView) screen.findViewById(R.id.demo_image)).getDrawable() instanceof GifDrawable);
    }

    @Test
    public void numberWithoutDigitsShowsUnknown() {
        // A number with no digits should show "Unknown" as the name and hide the profile photo.
        View screen = ring("Private");
        assertEquals("Unknown", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.profileImage).getVisibility());
    }

    @Test
    public void backAndCancelCloseTheOverlay() {
        // Each button gets a fresh service from ring: the click should make the service stop
        // itself, and destroy must then remove its overlay, leaving overlays() empty.
        for (int button : new int[]{R.id.back, R.id.cancel}) {
            ring("+92 300 1234567").findViewById(button).performClick();
            assertTrue(shadowOf(controller.get()).isStoppedBySelf());
            controller.destroy();
            assertTrue(overlays().isEmpty());
        }
    }

    @Test
    public void stickyRestartWithoutIntentStopsWithoutOverlay() {
        // Only create runs, then onStartCommand is called directly with a null intent, as Android
        // does when it restarts a sticky service; the service should stop itself without adding
        // any view.
        controller = Robolectric.buildService(CallScreenService.class).create();
        controller.get().onStartCommand(null, 0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(overlays().isEmpty());
    }
}
