/*
 * Declares the storage calls the app makes for contacts, keyed by phone number, and for theme
 * entries, keyed by image.
 */
package com.miravio.screencallerid.callertheme.storage;

import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;

import java.util.List;

public interface AppDao {

    void insertContact(Contact contact);

    void insertThemes(List<ThemeEntry> themes);

    void deleteContact(Contact contact);

    List<Contact> getContacts();


    List<ThemeEntry> getThemes();

    int updateContact(Contact contact);
}
