/*
 * Tests the contacts screen, where each saved contact carries a theme id kept in AppStorage. The
 * setup registers a contacts provider and Picasso's provider, then builds the activity. Tests
 * drive its add and edit dialogs by clicking views and pick themes from the theme list by adapter
 * position. They answer the prompt some positions raise, and read saved contacts back from
 * AppStorage. Numbers are stored as a national number without the leading zero and shown with it.
 */
package com.miravio.screencallerid.callertheme.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.Manifest.permission.READ_CONTACTS;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.contacts.ContactsStandIn;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityNewTest {
    private ContactsActivityNew activity;

    @Before
    public void open() {
        // Robolectric creates no provider from the manifest.
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        // Picasso takes its context from this provider, so it must be registered before the
        // activity loads any image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.miravio.screencallerid.callertheme.com.squareup.picasso");
        activity = Robolectric.buildActivity(ContactsActivityNew.class).setup().get();
    }

    /**
     * Idles the main looper first so the RecyclerView has bound its rows; if the position has no
     * view holder the call throws a NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the theme list from the given dialog button, then taps the theme at that adapter
     * position.
     */
    private void pickTheme(Dialog dialog, int id, int position) {
        dialog.findViewById(id).performClick();
        item(activity.themeRecyclerView, position).performClick();
    }

    @Test
    public void addListEditAndDeleteContactOfferingPreviewForMissingTheme() {
        // With no contacts stored, the not-found view shows.
        assertEquals(View.VISIBLE, activity.notFound.getVisibility());
        activity.newContact.performClick();
        // Picking position 5 raises an alert; its positive button must start an activity with
        // ITEM_POSITION 5.
        pickTheme(activity.addContactDialog, R.id.select_theme, 5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("ITEM_POSITION", -1));

        // Tapping the name field first shows the app's own permission dialog; its allow button
        // makes the system request for contacts access.
        activity.addContactDialog.findViewById(R.id.contact_name).performClick();
        activity.permissionDialog.findViewById(R.id.allow_contact).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result is delivered by hand with request code 3432 and a grant, after which the
        // screen starts a contact pick for result.
        activity.onRequestPermissionsResult(3432, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The returned URI points at a row added to the provider registered in open, so the screen
        // reads the name Ali from it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContactsStandIn.addContact("Ali", "0300-1234567")));
        assertEquals("Ali", activity.addContactNameView.getText().toString());
        pickTheme(activity.addContactDialog, R.id.select_theme, 1);
        // A positive width shows the save button has been laid out, not merely found in the
        // dialog.
        assertTrue(activity.addContactDialog.findViewById(R.id.save_theme).getWidth() > 0);
        activity.addContactDialog.findViewById(R.id.save_theme).performClick();

        assertEquals(View.GONE, activity.notFound.getVisibility());
        // The leading 0 is dropped in storage: 0300-1234567 is stored as 3001234567, while the
        // list shows 03001234567.
        assertEquals("3001234567", AppStorage.INSTANCE.getContacts().get(0).getNumber());
        assertEquals("03001234567", ((TextView) item(activity.recyclerView, 0).findViewById(R.id.number)).getText().toString());

        item(activity.recyclerView, 0).performClick();
        // Position 0 raises no prompt here, and saving sets the contact's theme id to 0.
        pickTheme(activity.editContactDialog, R.id.edselect_theme, 0);
        assertTrue(activity.editContactDialog.findViewById(R.id.edsave_theme).getWidth() > 0);
        activity.editContactDialog.findViewById(R.id.edsave_theme).performClick();
        assertEquals(0, AppStorage.INSTANCE.getContacts().get(0).getThemeId());

        item(activity.recyclerView, 0).performClick();
        // Deleting the only contact empties storage and brings the not-found view back.
        activity.editContactDialog.findViewById(R.id.eddelete).performClick();
        assertEquals(0, AppStorage.INSTANCE.getContacts().size());
        assertEquals(View.VISIBLE, activity.notFound.getVisibility());
    }

    @Test
    public void savedNumberKeepsNationalNumberOrRawDigits() {
        activity.newContact.performClick();
        // phoneNumber is set directly, skipping the picker: +92 300 7654321 keeps its national
        // part 3007654321, while no number is stored as nonumber, the input without its space.
        activity.phoneNumber = "+92 300 7654321";
        activity.saveNewContact();
        activity.phoneNumber = "no number";
        activity.saveNewContact();
        assertEquals("3007654321", AppStorage.INSTANCE.getContacts().get(0).getNumber());
        assertEquals("nonumber", AppStorage.INSTANCE.getContacts().get(1).getNumber());
    }

    @Test
    public void themesPastTheStoredListOfferDownloadAndEditKeepsTheContactsTheme() {
        ThemeEntry dune = new ThemeEntry();
        dune.setLabel("Dune GIF");
        dune.setImage("http://127.0.0.1/dune.gif");
        // The single stored theme is set before a fresh activity is built, so that activity's
        // theme list includes it.
        AppStorage.INSTANCE.setThemes(Collections.singletonList(dune));
        activity = Robolectric.buildActivity(ContactsActivityNew.class).setup().get();
        // Adds two contacts, the first with theme 1 and the second with theme 0; each first picks
        // position 5 and declines its prompt, and each number ends in its theme digit so the two
        // differ.
        for (int theme : new int[]{1, 0}) {
            activity.newContact.performClick();
            pickTheme(activity.addContactDialog, R.id.select_theme, 5);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            activity.phoneNumber = "+92 300 000000" + theme;
            pickTheme(activity.addContactDialog, R.id.select_theme, theme);
            activity.addContactDialog.findViewById(R.id.save_theme).performClick();
        }
        // Saved with no pick, or after declining the download of a stored theme or of one past
        // the stored list, the first contact keeps its own theme.
        for (int theme : new int[]{-1, 2, 5}) {
            // In the -1 round the contact is saved without picking any theme.
            item(activity.recyclerView, 0).performClick();
            if (theme >= 0) {
                pickTheme(activity.editContactDialog, R.id.edselect_theme, theme);
                // Declines the prompt, then idles so the dialog is gone before saving.
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            activity.editContactDialog.findViewById(R.id.edsave_theme).performClick();
            // Every round must leave the first contact at theme id 1.
            assertEquals(1, AppStorage.INSTANCE.getContacts().get(0).getThemeId());
        }
    }

    @Test
    public void phoneLookupPassesRowsWithoutName() {
        // The row without a name is added first; getPhoneByName must pass over it and return
        // Zara's digits only, 03222222222.
        ContactsStandIn.addContact(null, "0311-1111111");
        ContactsStandIn.addContact("Zara", "0322-2222222");
        assertEquals("03222222222", activity.getPhoneByName("Zara", activity));
    }
}
