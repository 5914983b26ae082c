/*
 * Supplies the SQLite schema and the DAO for AppDatabase. createOpenHelper passes RoomOpenHelper a
 * delegate at schema version 1. The delegate creates the Model table (keyed by number), the Data
 * table (keyed by image) and a bookkeeping row, and it checks the existing tables against the
 * expected layout whenever Room asks. When the database opens, onOpen stores the database handle
 * and starts the invalidation tracker, which watches Model and Data. getDao lazily creates one
 * AppDao_Impl that all callers share.
 */
package com.miravio.screencallerid.callertheme.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Marked volatile so that the unlocked read in getDao sees either null or a fully constructed
     * instance.
     */
    private volatile AppDao dao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the two entity tables are tracked. There are no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Model","Data");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version that RoomOpenHelper compares against
        // the stored database.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Model` (`number` TEXT NOT NULL, `name` TEXT, `theme` INTEGER NOT NULL, `themePosition` INTEGER NOT NULL, `gifName` TEXT, PRIMARY KEY(`number`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Data` (`image` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`image`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash must equal the hash passed to RoomOpenHelper below, and
                // RoomOpenHelper uses that comparison to detect a schema change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bc008416ba70db9c607c3c65dcb7e0f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room falls back to a destructive migration. Both tables are dropped,
                // then each registered callback is notified.
                _db.execSQL("DROP TABLE IF EXISTS `Model`");
                _db.execSQL("DROP TABLE IF EXISTS `Data`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so each loop first checks
                // for null.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised on the same
                // handle.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are removed before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsModel = new HashMap<String, TableInfo.Column>(5);
                // The Column arguments are name, type, notNull, primary key position, default and
                // origin. A position of 1 makes number the sole key column, and 0 marks a column
                // as outside the key.
                _columnsModel.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
                _columnsModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsModel.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0, null, 1));
                _columnsModel.put("themePosition", new TableInfo.Column("themePosition", "INTEGER", true, 0, null, 1));
                _columnsModel.put("gifName", new TableInfo.Column("gifName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModel = new TableInfo("Model", _columnsModel, _foreignKeysModel, _indicesModel);
                // TableInfo.read reads the real layout from the database, and equals compares its
                // columns, foreign keys and indices with the expected ones.
                final TableInfo _existingModel = TableInfo.read(_db, "Model");
                if (!_infoModel.equals(_existingModel)) {
                    // The first table that differs ends validation at once, so Data is not checked
                    // when Model already fails.
                    return new RoomOpenHelper.ValidationResult(false, "Model(com.miravio.screencallerid.callertheme.contact.Model).\n"
                            + " Expected:\n" + _infoModel + "\n"
                            + " Found:\n" + _existingModel);
                }
                final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(2);
                _columnsData.put("image", new TableInfo.Column("image", "TEXT", true, 1, null, 1));
                _columnsData.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoData = new TableInfo("Data", _columnsData, _foreignKeysData, _indicesData);
                final TableInfo _existingData = TableInfo.read(_db, "Data");
                if (!_infoData.equals(_existingData)) {
                    return new RoomOpenHelper.ValidationResult(false, "Data(com.miravio.screencallerid.callertheme.server.Data).\n"
                            + " Expected:\n" + _infoData + "\n"
                            + " Found:\n" + _existingData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5bc008416ba70db9c607c3c65dcb7e0f", "c647de72df78fb2034525bb72f2cdb17");
        // The open helper is built with the configured file name and factory, and it uses the
        // callback above for create, open and migration events.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(builder.build());
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed in the builder.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Rows from both tables are deleted in one transaction, and room_master_table is left
            // untouched.
            _db.execSQL("DELETE FROM `Model`");
            _db.execSQL("DELETE FROM `Data`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AppDao getDao() {
        // The common path returns without locking. The synchronized re-check ensures that two
        // racing threads still create only one instance.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AppDao_Impl(this);
                }
                return dao;
            }
        }
    }
}
