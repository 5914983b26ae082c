package com.miravio.screencallerid.callertheme.storage;

import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;

import java.util.List;

/**
 * Blocking data access: every method runs synchronously on the calling thread.
 */
public interface AppDao {

    void insertModel(Contact model);

    void insertData(List<ThemeEntry> data);

    void deleteModel(Contact model);

    List<Contact> getModels();


    List<ThemeEntry> getData();

    int updateModel(Contact model);
}
