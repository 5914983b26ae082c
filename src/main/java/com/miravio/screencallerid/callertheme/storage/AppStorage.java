/*
 * Single enum instance that holds the app's Room database and passes each call straight to its
 * DAO. init must run first, because database stays null until then and every other method
 * dereferences it.
 */
package com.miravio.screencallerid.callertheme.storage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;

import java.util.List;

public enum AppStorage {
    INSTANCE;
    private AppDatabase database;

    public void setThemes(List<ThemeEntry> themeEntries) {
        database.getDao().insertThemes(themeEntries);
    }

    public void addContact(Contact contact) {
        database.getDao().insertContact(contact);
    }

    public void updateContact(Contact contact) {
        // The count of updated rows is discarded, so updating an unknown number goes unnoticed.
        database.getDao().updateContact(contact);
    }


    public void deleteContact(Contact contact) {
        database.getDao().deleteContact(contact);
    }

    public List<Contact> getContacts() {
        return database.getDao().getContacts();
    }

    public List<ThemeEntry> getThemes() {
        return database.getDao().getThemes();
    }

    /**
     * Reads the same Data table as getThemes and returns the same rows.
     */
    public List<ThemeEntry> getDownloadedGifs() {
        return getThemes();
    }

    public void init(Context context) {
        // "DATABASE_NAME" is used literally as the database file name.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "DATABASE_NAME");
        builder.allowMainThreadQueries();
        // When the stored version has no migration path, the tables are dropped and recreated,
        // which loses all contacts and themes.
        builder.fallbackToDestructiveMigration();
        database = builder.build();
    }
}
