/*
 * Lets the user attach a caller theme to phone contacts. A three-column grid shows the stored
 * contacts; an add dialog picks a contact through the system picker and a theme from a shared
 * theme grid; an edit dialog changes or deletes a contact's theme. Several fields are shared
 * across the dialogs: dialogMode decides which dialog receives the theme grid's choice,
 * selectedThemeIndex and selectedContactIndex hold the choices until a save, and contactName and
 * phoneNumber carry the picked contact from onActivityResult to saveNewContact. Grid positions
 * from 2 up are checked against stored entries and files on disk before they are shown.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravio.screencallerid.callertheme.R;
import com.miravio.screencallerid.callertheme.adapter.ThemeAdapter;
import com.miravio.screencallerid.callertheme.contact.Contact;
import com.miravio.screencallerid.callertheme.contact.ContactAdapter;
import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.storage.AppStorage;
import com.miravio.screencallerid.callertheme.util.ThemeAssets;
import com.lw.internalmarkiting.ui.activities.BindingActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.File;
import java.util.List;

public class ContactsActivityNew extends BindingActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecyclerView themeRecyclerView;
    TextView editContactNameView, addContactNameView;
    @BindView(R.id.contact_not_found)
    TextView notFound;

    /**
     * selectThemeIcon and selectContactIcon point into the add dialog that is currently open,
     * because showAddContactDialog reassigns them on each call; editContactThemeImage belongs to
     * the single edit dialog.
     */
    ImageView editContactThemeImage, selectThemeIcon, selectContactIcon;

    ThemeAdapter themeAdapter;
    ContactAdapter contactAdapter;
    @BindView(R.id.new_contact)
    Button newContact;
    /**
     * Theme resources indexed by grid position. The same position is stored as a contact's theme
     * id and is used to pick the contact's image.
     */
    List<Integer> themeIds;
    List<Contact> contacts;
        /**
         * Read once in setupViews. Grid position n (n >= 2) looks up entry n - 2, so a download
         * made elsewhere does not show up in this list unless setupViews runs again.
         */
        List<ThemeEntry> downloadedGifs;
    /**
     * The edit, theme and permission dialogs are built once in setupViews; the add dialog is
     * rebuilt on every showAddContactDialog call.
     */
    Dialog editContactDialog, addContactDialog, themeSelectDialog, permissionDialog;
    // dialogMode is 100 while adding a contact and 200 while editing one
    int selectedContactIndex, selectedThemeIndex, dialogMode;
    /**
     * Set from the picked contact in onActivityResult, then normalised and cleared by
     * saveNewContact. A null or empty value makes a save do nothing.
     */
    String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    /**
     * Reloads the contacts field from storage as well as toggling the empty message. Add, edit and
     * delete each call it before showContacts, so the grid and the indices used by the dialogs
     * match what is stored.
     */
    private void updateNotFoundVisibility() {
        contacts = AppStorage.INSTANCE.getContacts();
        notFound.setVisibility(contacts.size() == 0 ? View.VISIBLE : View.GONE);


    }

    /**
     * Builds a new dialog on each call and rebinds the name view and both icons, so
     * onActivityResult and the theme grid write into the dialog that is open. Setting dialogMode
     * to 100 sends the next theme choice to this dialog.
     */
    private void showAddContactDialog() {
        dialogMode = 100;
        addContactDialog = new Dialog(context);
        addContactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addContactDialog.setContentView(R.layout.add_contact_dialog);

        Window window = addContactDialog.getWindow();
        if (window != null)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        addContactNameView = addContactDialog.findViewById(R.id.contact_name);
        selectContactIcon = addContactDialog.findViewById(R.id.select_contact);
        selectThemeIcon = addContactDialog.findViewById(R.id.select_theme);
        Button selectButton = addContactDialog.findViewById(R.id.save_theme);
        Button cancelButton = addContactDialog.findViewById(R.id.cancel);

        addContactNameView.setOnClickListener(view -> {


            // Before API 23 the permission is granted at install, so the picker opens without a
            // runtime check. From API 23 up, a missing READ_CONTACTS shows the explanation dialog
            // instead of the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                    permissionDialog.show();
                } else {
                    pickContact();
                }
            } else {
                permissionDialog.dismiss();
                pickContact();
            }

        });
        selectContactIcon.setOnClickListener(view -> {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                    permissionDialog.show();
                } else {
                    pickContact();
                }
            } else {
                permissionDialog.dismiss();
                pickContact();
            }

        });

        // Opens the shared theme grid; its choice lands in this dialog because dialogMode is 100.
        selectThemeIcon.setOnClickListener(view -> {


            themeSelectDialog.show();


        });

        cancelButton.setOnClickListener(v -> addContactDialog.dismiss());
        selectButton.setOnClickListener(v -> saveNewContact());

        // Back presses and outside taps do not close it; only Cancel, or Save through
        // saveNewContact, does.
        addContactDialog.setCancelable(false);
        addContactDialog.show();
    }

    /**
     * The allow button only closes the dialog and asks for READ_CONTACTS with request code 3432.
     * The picker itself opens from onRequestPermissionsResult once the permission is granted.
     */
    private void createPermissionDialog() {
        permissionDialog = new Dialog(context, R.style.MyAlertDialogTheme);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = permissionDialog.getWindow();
        if (window != null)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        permissionDialog.setContentView(R.layout.contact_permission);
        permissionDialog.setCancelable(false);
        Button dismiss = permissionDialog.findViewById(R.id.allow_contact);
        dismiss.setOnClickListener(v -> {
            permissionDialog.dismiss();

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.READ_CONTACTS}, 3432);
            }

        });
    }

    /**
     * Built once. Before the buttons here act, a tap in the contact grid sets
     * selectedContactIndex, switches dialogMode to 200 and fills the theme image.
     */
    private void createEditContactDialog() {
        editContactDialog = new Dialog(context);
        editContactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editContactDialog.setContentView(R.layout.edit_dialog);
        editContactNameView = editContactDialog.findViewById(R.id.contact_name);
        editContactThemeImage = editContactDialog.findViewById(R.id.contact_theme);

        RelativeLayout selectTheme = editContactDialog.findViewById(R.id.edselect_theme);
        selectTheme.setOnClickListener(v -> themeSelectDialog.show());

        Button save = editContactDialog.findViewById(R.id.edsave_theme);
        save.setOnClickListener(v -> saveEditedContact());

        View cancelButton = editContactDialog.findViewById(R.id.edcancel);
        cancelButton.setOnClickListener(view -> editContactDialog.dismiss());

        View deleteButton = editContactDialog.findViewById(R.id.eddelete);
        // Delete acts on the contacts field at selectedContactIndex, then reloads the list so that
        // later indices refer to the new order.
        deleteButton.setOnClickListener(view -> {

            editContactDialog.dismiss();
            Contact contact = contacts.get(selectedContactIndex);

            AppStorage.INSTANCE.deleteContact(contact);

            updateNotFoundVisibility();
            showContacts(contacts);
        });
        editContactDialog.setCancelable(true);


    }

    /**
     * Only builds the dialog and finds its grid; setupThemeListAdapter fills the grid afterwards,
     * so this must run first.
     */
    private void setupThemeList() {
        themeSelectDialog = new Dialog(context, R.style.MyAlertDialogTheme);

        themeSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        themeSelectDialog.setContentView(R.layout.theme_select_dialog);

        themeRecyclerView = themeSelectDialog.findViewById(R.id.recyclerView);
        ImageView imageView = themeSelectDialog.findViewById(R.id.cancel_select_dialog);
        imageView.setOnClickListener(view -> themeSelectDialog.dismiss());


    }

    /**
     * The picker's result comes back to onActivityResult with request code 324.
     */
    private void pickContact() {

        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

        startActivityForResult(i, 324);
    }

    /**
     * Builds a new adapter on every call. The tap callback reads from the list passed in, which is
     * the contacts field at call time, so selectedContactIndex is a position in that list.
     */
    private void showContacts(List<Contact> contacts) {

        contactAdapter = new ContactAdapter(context, contacts, index -> {
            selectedContactIndex = index;

            dialogMode = 200;
            editContactDialog.show();
            Contact contact = contacts.get(selectedContactIndex);
            // Saving with no new pick keeps the contact's own theme.
            selectedThemeIndex = contact.getThemeId();
            // Shows the contact's current theme image until a new theme is picked.
            editContactThemeImage.setImageResource(contact.getImageResId());

        });


        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(contactAdapter);

        contactAdapter.notifyDataSetChanged();

    }

    /**
     * Handles every pick from the theme grid for both dialogs. The theme dialog closes and
     * selectedThemeIndex takes the picked position first; dialogMode then decides whether the
     * preview goes to the add dialog's icon (100) or the edit dialog's image (200). With any other
     * mode, such as 0 before either dialog has opened, only the index changes.
     */
    private void setupThemeListAdapter() {


        themeAdapter = new ThemeAdapter(context, themeIds, index -> {

            themeSelectDialog.dismiss();

            selectedThemeIndex = index;

            // the first two themes are built in, the rest are downloaded GIFs
            switch (dialogMode) {
                case 100:
                    // Example: with two stored entries, position 3 reads entry 1, while position 4
                    // finds no entry because 2 <= 4 - 2.
                    if (index > 1) {

                        // With no stored entry at index - 2 it cannot be looked up, so the
                        // download prompt is shown.
                        if (downloadedGifs.size() <= index - 2) {

                            // Yes opens PreviewActivity with the grid position in ITEM_POSITION
                            // and leaves selectedThemeIndex at that position; No falls back to
                            // position 0.
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(context);
                            }
                            builder.setTitle("GIF not Downloaded")
                                    .setMessage("Do you want to download this GIF")
                                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {


                                        Intent intent = new Intent(context, PreviewActivity.class);
                                        intent.putExtra("ITEM_POSITION", index);
                                        startActivity(intent);

                                    })
                                    .setNegativeButton(android.R.string.no, (dialog, which) -> selectedThemeIndex = 0).setIcon(android.R.drawable.ic_dialog_alert).show();
                        } else {

                            // An entry counts as downloaded when a .gif or an .mp4 file named
                            // after its label exists (see hasGifFile).
                            if (hasGifFile(downloadedGifs.get(index - 2).getLabel())) {
                                Glide.with(host).load(themeIds.get(index)).into(selectThemeIcon);
                            } else {
                                AlertDialog.Builder builder;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                                } else {
                                    builder = new AlertDialog.Builder(context);
                                }
                                builder.setTitle("GIF not Downloaded")
                                        .setMessage("Do you want to download this GIF")
                                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {


                                            Intent intent = new Intent(context, PreviewActivity.class);
                                            intent.putExtra("ITEM_POSITION", index);
                                            startActivity(intent);

                                        })
                                        .setNegativeButton(android.R.string.no, (dialog, which) -> selectedThemeIndex = 0).setIcon(android.R.drawable.ic_dialog_alert).show();


                            }
                        }


                    } else {
                        // Positions 0 and 1 load straight into the add dialog's theme icon with no
                        // checks.
                        Glide.with(host).load(themeIds.get(index)).into(selectThemeIcon);
                    }
                    break;

                case 200:
                    if (index > 1) {


                        // With no stored entry at index - 2 the download prompt is shown.
                        ThemeEntry entry = index - 2 < downloadedGifs.size() ? downloadedGifs.get(index - 2) : null;
                        if (entry != null)
                            Log.i("TAG", entry.getLabel());
                        if (entry != null && hasGifFile(entry.getLabel())) {

                            Glide.with(host).load(themeIds.get(index)).into(editContactThemeImage);
                        } else {
                            // Here No restores the contact's saved theme rather than position 0,
                            // so backing out leaves the edit where it started.
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(context);
                            }
                            builder.setTitle("GIF not Downloaded")
                                    .setMessage("Do you want to download this GIF")
                                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {


                                        Intent intent = new Intent(context, PreviewActivity.class);
                                        intent.putExtra("ITEM_POSITION", index);
                                        startActivity(intent);

                                    })
                                    .setNegativeButton(android.R.string.no, (dialog, which) -> selectedThemeIndex = contacts.get(selectedContactIndex).getThemeId()).setIcon(android.R.drawable.ic_dialog_alert).show();


                        }


                    } else {
                        Glide.with(host).load(themeIds.get(index)).into(editContactThemeImage);

                    }
                    break;


            }

        });


        themeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        themeRecyclerView.setAdapter(themeAdapter);

    }

    /**
     * The order matters. Storage is initialised before any read; updateNotFoundVisibility fills
     * contacts before showContacts uses it; setupThemeList creates themeRecyclerView before
     * setupThemeListAdapter sets its adapter; and the edit and permission dialogs exist before any
     * tap can show them.
     */
    @Override
    public void setupViews() {
        ButterKnife.bind(host);
        AppStorage.INSTANCE.init(context);
        downloadedGifs = AppStorage.INSTANCE.getDownloadedGifs();
        themeIds = ThemeAssets.getThemeIds();

        updateNotFoundVisibility();

        createEditContactDialog();
        setupThemeList();
        createPermissionDialog();
        setupThemeListAdapter();
        showContacts(contacts);

        newContact.setOnClickListener(view -> showAddContactDialog());

    }

    /**
     * Scans every phone row on the device and returns the number of the first row whose display
     * name equals name, ignoring case, with hyphens removed; for example "555-123-4567" becomes
     * "5551234567". Returns an empty string when the query gives no cursor or no row matches.
     * Because it matches by name, two contacts with the same name both get the first row's number.
     */
    public String getPhoneByName(String name, Context context) {

        String phoneNumber = "";

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};

        //Send query
        Cursor phones = context.getContentResolver().query(uri, projection, null, null, null);
        if (phones == null) {
            return "";
        } else {
            int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = phones.getColumnIndex((ContactsContract.CommonDataKinds.Phone.NUMBER));

            // An empty cursor has no first row to read; rows without a name are passed over.
            if (phones.moveToFirst())
            do {
                String rowName = phones.getString(nameIndex);
                String rowNumber = phones.getString(numberIndex);


                if (rowName != null && rowName.equalsIgnoreCase(name)) {
                    phoneNumber = rowNumber.replace("-", "");


                    break;
                }

            } while (phones.moveToNext());


            phones.close();

        }
        return phoneNumber;
    }

    /**
     * True when the theme directory holds label + ".gif" or, failing that, label + ".mp4"; either
     * file counts.
     */
    public boolean hasGifFile(String label) {
        File gifFile = new File(ThemeAssets.themeDirectory, label + ".gif");
        File videoFile = new File(ThemeAssets.themeDirectory, label + ".mp4");

        if (gifFile.exists())
            return true;
        else if (videoFile.exists())
            return true;
        else {
            return false;
        }
    }

    /**
     * Closes the add dialog first, so when no contact was picked (phoneNumber empty) the dialog is
     * simply discarded and nothing is saved.
     */
    void saveNewContact() {

        addContactDialog.dismiss();
        if (phoneNumber == null || phoneNumber.equals(""))
            return;

        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // Parses with the region of country calling code 92 as the default for numbers
                // written without a country prefix, then rebuilds phoneNumber from the parsed
                // object's string form.
                phoneNumber = String.valueOf(phoneUtil.parse(phoneNumber, phoneUtil.getRegionCodeForCountryCode(92)));
                //containing the phone number without the deliniaters or space
                phoneNumber = phoneNumber.substring(phoneNumber.indexOf("Number:"));
                // If the string form reads "Country Code: 1 National Number: 5551234", the
                // substring keeps "Number: 5551234" and this step leaves "5551234".
                phoneNumber = phoneNumber.replace("Number: ", "");
            } catch (NumberParseException e) {
                // On a parse failure the picked number is kept as it was, and only its spaces are
                // removed below.
                e.printStackTrace();
            }
            phoneNumber = phoneNumber.replace(" ", "");

        } catch (Exception e) {
            // Any other exception, such as a string form with no "Number:", skips the space
            // removal and keeps phoneNumber as last assigned.
            e.printStackTrace();
        }

        // selectedThemeIndex is whatever the theme grid or the last edit tap set;
        // showAddContactDialog does not reset it.
        Contact contact = new Contact();
        // Only stored themes (index 2 and above) carry a label.
        if (selectedThemeIndex != 0 && selectedThemeIndex != 1 && selectedThemeIndex - 2 < downloadedGifs.size())
            contact.setLabel(downloadedGifs.get(selectedThemeIndex - 2).getLabel());
        contact.setName(contactName);
        contact.setNumber(phoneNumber);
        contact.setImageResId(themeIds.get(selectedThemeIndex));
        contact.setThemeId(selectedThemeIndex);

        // If storage throws, the toast asks for both a theme and a contact, and the grid is not
        // refreshed.
        try {
            AppStorage.INSTANCE.addContact(contact);
            addContactDialog.dismiss();

            updateNotFoundVisibility();
            showContacts(contacts);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "select theme and contact", Toast.LENGTH_SHORT).show();
        }


        // Cleared whether or not the add succeeded, so the next save returns early until another
        // contact is picked.
        phoneNumber = "";


    }

    /**
     * Display name from the last successful pick. Unlike phoneNumber, it is not cleared after a
     * save.
     */
    String contactName;

    /**
     * Handles only RESULT_OK with request code 324. The picked contact's display name is read from
     * the returned URI, its number is looked up by that name, and the open add dialog shows the
     * name and hides the picker icon. An empty cursor leaves every field as it was.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {


            switch (reqCode) {
                case 324:
                    Uri contactData = data.getData();
                    Cursor cursor = null;
                    if (contactData != null) {
                        cursor = getContentResolver().query(contactData, null, null, null, null);
                    }
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        phoneNumber = getPhoneByName(contactName, context);

                        selectContactIcon.setVisibility(View.GONE);

                        addContactNameView.setText(contactName);
                    }
                    if (cursor != null)
                        cursor.close();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Code 3432 matches the request made by the permission dialog. On a grant the picker opens at
     * once, so the user does not have to tap again; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 3432:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    pickContact();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Changes the Contact object at selectedContactIndex in place, passes it to updateContact,
     * then reloads the list and grid.
     */
    void saveEditedContact() {


        editContactDialog.dismiss();

        // Edits the contact at the index tapped most recently; the label follows the theme.
        Contact contact = contacts.get(selectedContactIndex);

        // Positions 0 and 1, or a position past the stored entries, clear the label; for example,
        // position 2 takes entry 0's label.
        contact.setLabel(selectedThemeIndex > 1 && selectedThemeIndex - 2 < downloadedGifs.size() ? downloadedGifs.get(selectedThemeIndex - 2).getLabel() : null);
        contact.setImageResId(themeIds.get(selectedThemeIndex));
        contact.setThemeId(selectedThemeIndex);

        AppStorage.INSTANCE.updateContact(contact);
        updateNotFoundVisibility();
        showContacts(contacts);
    }
}
