/*
 * Answers contact queries from a static in-memory list filled by addContact. Unlike the device
 * contacts provider, it ignores selection, selection arguments and sort order, so a phones query
 * returns every row. It also refuses every insert, update and delete.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for the device's contacts provider (authority "com.android.contacts"), which the
 * Robolectric host lacks. It answers the app's reads from the rows given to addContact: a contact
 * by its contact URI, phone rows (Phone.CONTENT_URI) and PhoneLookup by number. Runs and tests
 * register it, e.g. Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY).
 */
public class ContactsStandIn extends ContentProvider {

    private static final int CONTACT = 1, PHONES = 2, LOOKUP = 3;
    private static final String[] COLUMNS = {"_id", "display_name", "data1", "number"};
    private static final List<Object[]> rows = new ArrayList<>();
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        matcher.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        matcher.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", LOOKUP);
    }

    /** Adds a contact with one phone number and returns its contact URI. */
    public static synchronized Uri addContact(String name, String number) {
        long id = rows.size() + 1;
        rows.add(new Object[]{id, name, number, number});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            boolean wanted = match == PHONES
                    || (match == CONTACT && (long) row[0] == ContentUris.parseId(uri))
                    || (match == LOOKUP && PhoneNumberUtils.compare((String) row[2], uri.getLastPathSegment()));
            if (!wanted) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                for (int c = 0; c < COLUMNS.length; c++) {
                    if (COLUMNS[c].equals(columns[i])) {
                        values[i] = row[c];
                    }
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == CONTACT ? ContactsContract.Contacts.CONTENT_ITEM_TYPE : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The contacts stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The contacts stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The contacts stand-in is read-only");
    }
}
