/*
 * Implements AppDao on top of Room, with each operation making one pass over the database. Each
 * write wraps a single adapter call in a transaction, and that transaction is committed only if
 * the adapter returns without throwing. Each read runs a plain SELECT * and copies every cursor
 * row into a new entity, then closes the cursor and releases the pooled query in a finally block.
 * The constructor builds four adapters once, and each one pairs an SQL string with a bind method
 * that fills its positional parameters. Contacts are identified by number: an insert replaces any
 * row with the same number, while updates and deletes match rows on that number.
 */
package com.miravio.screencallerid.callertheme.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miravio.screencallerid.callertheme.api.ThemeEntry;
import com.miravio.screencallerid.callertheme.contact.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact properties are not stored under matching column names. imageResId goes to theme, themeId
 * to themePosition and label to gifName. Insert, update and getContacts must all keep this mapping.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * This is the single database every method works against. Each method calls
     * assertNotSuspendingTransaction on it before touching it, which is Room's check that a
     * blocking call is not being made from inside a suspending transaction.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Contact> insertionAdapterOfContact;

    private final EntityInsertionAdapter<ThemeEntry> insertionAdapterOfThemeEntry;

    private final EntityDeletionOrUpdateAdapter<Contact> deletionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter<Contact> updateAdapterOfContact;

    public AppDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means that inserting a contact whose number already exists overwrites
        // the whole stored row instead of failing with a key conflict.
        this.insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Model` (`number`,`name`,`theme`,`themePosition`,`gifName`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                 Contact entity) {
                // Nullable strings have to go through bindNull. However, number is the NOT NULL
                // primary key of Model, so a contact with a null number cannot be stored.
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The int values widen to long without loss. They need no null check because they
                // are primitives.
                statement.bindLong(3, entity.getImageResId());
                statement.bindLong(4, entity.getThemeId());
                if (entity.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLabel());
                }
            }
        };
        // Data is keyed by image. Inserting an entry whose image is already stored replaces that
        // row and its label.
        this.insertionAdapterOfThemeEntry = new EntityInsertionAdapter<ThemeEntry>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Data` (`image`,`label`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                 ThemeEntry entity) {
                if (entity.getImage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImage());
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLabel());
                }
            }
        };
        // Only the number is bound, so every other field of the passed contact is ignored. A null
        // number matches no row, because `number = NULL` is never true in SQL.
        this.deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Model` WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                 Contact entity) {
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
            }
        };
        // The number is bound twice, once as the new value and once in the WHERE clause. Both come
        // from the same getter, so this update can never change a contact's key. For example, a
        // contact with number "555" sets number to "555" where number is "555". If no row matches,
        // nothing changes and no error is raised.
        this.updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Model` SET `number` = ?,`name` = ?,`theme` = ?,`themePosition` = ?,`gifName` = ? WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                 Contact entity) {
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getImageResId());
                statement.bindLong(4, entity.getThemeId());
                if (entity.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLabel());
                }
                // Parameter 6 is the WHERE key and must match the number stored in the row being
                // updated.
                if (entity.getNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNumber());
                }
            }
        };
    }

    @Override
    public void deleteContact(Contact contact) {
        this.database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the delete back.
        this.database.beginTransaction();
        try {
            // handle returns the count of deleted rows, but the count is discarded here. Deleting
            // a number that is not stored therefore passes silently.
            this.deletionAdapterOfContact.handle(contact);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertContact(Contact contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapterOfContact.insert(contact);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ThemeEntry> getThemes() {
        final String _sql = "SELECT * FROM Data";
        // The query takes no arguments, hence 0. The acquired statement comes from Room's pool and
        // must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, and the null means
        // there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails fast if the table lacks the column, instead of reading
            // from a wrong index.
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<ThemeEntry> _result = new ArrayList<ThemeEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ThemeEntry _item;
                _item = new ThemeEntry();
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertThemes(List<ThemeEntry> themes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entries are written in one transaction. If any row fails, none of them are kept.
            // An empty list commits nothing.
            this.insertionAdapterOfThemeEntry.insert(themes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateContact(Contact contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total = 0;
            // Because number is the primary key, the total is either 1 or 0. It is 0 when no
            // stored row has this number.
            _total += this.updateAdapterOfContact.handle(contact);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Contact> getContacts() {
        final String _sql = "SELECT * FROM Model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The stored column names differ from the property names, so each index is looked up
            // by column name.
            final int _cursorIndexOfImageResId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themePosition");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "gifName");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpImageResId;
                // getInt is used for theme and themePosition, which are NOT NULL INTEGER columns
                // in the schema.
                _tmpImageResId = _cursor.getInt(_cursorIndexOfImageResId);
                _item.setImageResId(_tmpImageResId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                _item.setThemeId(_tmpThemeId);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
