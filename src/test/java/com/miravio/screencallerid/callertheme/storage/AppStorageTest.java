/*
 * Robolectric tests of the contact and theme storage kept by the AppStorage singleton. setUp binds
 * the singleton to the current test application before any read or write. The tests cover adding,
 * updating, deleting and listing contacts, replacing a contact when its number is added twice, and
 * replacing a theme whose image URL repeats.
 */
package com.miravio.screencallerid.callertheme.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStorageTest {
    private final AppStorage storage = AppStorage.INSTANCE;

    @Before
    public void setUp() {
        storage.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a Contact with all five fields the storage writes; label may be null, as in the
     * replacement test.
     */
    private static Contact contact(String number, String name, int image, int themeId, String label) {
        Contact c = new Contact();
        c.setNumber(number);
        c.setName(name);
        c.setImageResId(image);
        c.setThemeId(themeId);
        c.setLabel(label);
        return c;
    }

    private static ThemeEntry theme(String image, String label) {
        ThemeEntry t = new ThemeEntry();
        t.setImage(image);
        t.setLabel(label);
        return t;
    }

    @Test
    public void contactsAddUpdateDeleteAndListWithColumnMapping() {
        storage.addContact(contact("0301", "Ann", 11, 3, "a.gif"));
        // Opens the database file named DATABASE_NAME read-only to check the stored columns
        // directly, without going through AppStorage. For this row, imageResId 11 lands in theme,
        // themeId 3 in themePosition, and label "a.gif" in gifName.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("DATABASE_NAME").getPath();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = raw.rawQuery("SELECT theme, themePosition, gifName FROM Model WHERE number = ?", new String[]{"0301"})) {
            assertTrue(c.moveToFirst());
            assertEquals(11, c.getInt(0));
            assertEquals(3, c.getInt(1));
            assertEquals("a.gif", c.getString(2));
        } finally {
            raw.close();
        }

        // Same number 0301 with the new values 12, 5 and "b.gif"; the test then expects a single
        // row carrying them, so the update changes the existing row instead of adding one.
        storage.updateContact(contact("0301", "Ann", 12, 5, "b.gif"));
        List<Contact> contacts = storage.getContacts();
        assertEquals(1, contacts.size());
        Contact read = contacts.get(0);
        assertEquals("Ann", read.getName());
        assertEquals(12, read.getImageResId());
        assertEquals(5, read.getThemeId());
        assertEquals("b.gif", read.getLabel());

        storage.deleteContact(read);
        assertTrue(storage.getContacts().isEmpty());
    }

    @Test
    public void secondContactWithSameNumberReplacesFirst() {
        // Two adds with number 0301: only one row, Bob with theme 4, should remain, so a repeated
        // number replaces the earlier row.
        storage.addContact(contact("0301", "Ann", 11, 3, null));
        storage.addContact(contact("0301", "Bob", 13, 4, null));
        List<Contact> contacts = storage.getContacts();
        assertEquals(1, contacts.size());
        assertEquals("Bob", contacts.get(0).getName());
        assertEquals(4, contacts.get(0).getThemeId());
    }

    @Test
    public void themesReadBackAndDuplicateImageReplaces() {
        // The second call lists only the 1.gif image, under a new label, yet the count stays at
        // two. So setThemes replaces by image URL and keeps themes that are missing from the new
        // list.
        storage.setThemes(Arrays.asList(theme("http://h/1.gif", "One"), theme("http://h/2.mp4", "Two Video")));
        storage.setThemes(Arrays.asList(theme("http://h/1.gif", "One again")));
        List<ThemeEntry> themes = storage.getThemes();
        assertEquals(2, themes.size());
        for (ThemeEntry t : themes) {
            // The order of rows read back is not checked, so each label is matched by its image
            // suffix.
            assertEquals(t.getImage().endsWith("1.gif") ? "One again" : "Two Video", t.getLabel());
        }
    }
}
