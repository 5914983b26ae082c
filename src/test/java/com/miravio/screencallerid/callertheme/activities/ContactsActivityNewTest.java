package com.miravio.screencallerid.callertheme.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.miravio.screencallerid.callertheme.storage.AppStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityNewTest {
    private ContactsActivityNew activity;

    @Before
    public void open() {
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        activity = Robolectric.buildActivity(ContactsActivityNew.class).setup().get();
    }

    private static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private void pickTheme(Dialog dialog, int id, int position) {
        click(dialog, id);
        item(activity.themeRecyclerView, position).performClick();
    }

    @Test
    public void addListEditAndDeleteContact() {
        assertEquals(View.VISIBLE, activity.notFound.getVisibility());
        activity.newContact.performClick();
        click(activity.addContactDialog, R.id.contact_name);
        click(activity.permissionDialog, R.id.allow_contact);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(3432, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContactsStandIn.addContact("Ali", "0300-1234567")));
        assertEquals("Ali", activity.addContactNameView.getText().toString());
        pickTheme(activity.addContactDialog, R.id.select_theme, 1);
        click(activity.addContactDialog, R.id.save_theme);

        assertEquals(View.GONE, activity.notFound.getVisibility());
        assertEquals("3001234567", AppStorage.INSTANCE.getContacts().get(0).getNumber());
        assertEquals("03001234567", ((TextView) item(activity.recyclerView, 0).findViewById(R.id.number)).getText().toString());

        item(activity.recyclerView, 0).performClick();
        pickTheme(activity.editContactDialog, R.id.edselect_theme, 0);
        click(activity.editContactDialog, R.id.edsave_theme);
        assertEquals(0, AppStorage.INSTANCE.getContacts().get(0).getThemeId());

        item(activity.recyclerView, 0).performClick();
        click(activity.editContactDialog, R.id.eddelete);
        assertEquals(0, AppStorage.INSTANCE.getContacts().size());
        assertEquals(View.VISIBLE, activity.notFound.getVisibility());
    }

    @Test
    public void notDownloadedThemeOffersPreview() {
        activity.newContact.performClick();
        pickTheme(activity.addContactDialog, R.id.select_theme, 5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("ITEM_POSITION", -1));
    }

    @Test
    public void savedNumberKeepsNationalNumberOrRawDigits() {
        activity.newContact.performClick();
        activity.phoneNumber = "+92 300 7654321";
        activity.saveNewContact();
        activity.phoneNumber = "no number";
        activity.saveNewContact();
        assertEquals("3007654321", AppStorage.INSTANCE.getContacts().get(0).getNumber());
        assertEquals("nonumber", AppStorage.INSTANCE.getContacts().get(1).getNumber());
    }
}
