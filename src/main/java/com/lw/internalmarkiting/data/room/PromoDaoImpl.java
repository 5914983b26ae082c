/*
 * Runs the PromoApp SQL for the DAO interface against the database passed in. Inserts go through a
 * prebuilt statement adapter inside a transaction. The two reads each acquire a pooled query, bind
 * the type, read a cursor, and release both in finally. The delete and update adapters hold
 * statements keyed on the packageName and type primary key. Every bind method maps getters to
 * 1-based parameter positions in the column order of its SQL, binding NULL for null strings.
 */
package com.lw.internalmarkiting.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.promo.model.PromoApp;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PromoDaoImpl implements PromoDao {
  /**
   * The database that every adapter and query runs on; its transaction wraps insert.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PromoApp> __insertionAdapterOfPromoApp;

  private final EntityDeletionOrUpdateAdapter<PromoApp> __deletionAdapterOfPromoApp;

  private final EntityDeletionOrUpdateAdapter<PromoApp> __updateAdapterOfPromoApp;

  public PromoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row with the same packageName and type is replaced, so saving the same
    // promo twice keeps one row.
    this.__insertionAdapterOfPromoApp = new EntityInsertionAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PromoApp` (`packageName`,`accountName`,`type`,`adId`,`appName`,`appDescription`,`imageUrl`,`featureUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        // Parameter 1 is packageName; positions 1 to 8 follow the column list in createQuery.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // adId is a primitive int, so it is always bound, as a long, with no null branch.
        stmt.bindLong(4, value.getAdId());
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getAppDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getFeatureUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureUrl());
        }
      }
    };
    this.__deletionAdapterOfPromoApp = new EntityDeletionOrUpdateAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        // Matches on the full composite key, so only the single row with both values is deleted.
        return "DELETE FROM `PromoApp` WHERE `packageName` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
      }
    };
    this.__updateAdapterOfPromoApp = new EntityDeletionOrUpdateAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict stops the statement and undoes its changes.
        return "UPDATE OR ABORT `PromoApp` SET `packageName` = ?,`accountName` = ?,`type` = ?,`adId` = ?,`appName` = ?,`appDescription` = ?,`imageUrl` = ?,`featureUrl` = ? WHERE `packageName` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getAdId());
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getAppDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getFeatureUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureUrl());
        }
        // Parameters 9 and 10 fill the WHERE clause from the same object as the SET values, so
        // this update finds a row by the key it already has and cannot move a row to a new key.
        if (value.getPackageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageName());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
      }
    };
  }

  @Override
  public Long insert(PromoApp data) {
    // assertNotSuspendingTransaction() checks the calling context before any work,
    // beginTransaction() opens the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final Long _result = __insertionAdapterOfPromoApp.insertAndReturnId(data);
      // Marks the transaction successful; without it endTransaction() in finally rolls the insert
      // back, which is what happens if binding throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByType(String type) {
    // Takes a statement from Room's pool sized for one bind argument; it must be released after
    // use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(packageName) FROM PromoApp WHERE type= ?", 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal, so the
    // cursor reads live data and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row even with no matches, giving 0; for example, three stored rows of
      // type "a" give 3. The else branch covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The release follows close so that the pooled statement is reused only after its cursor is
      // done.
      _statement.release();
    }
  }

  @Override
  public List<PromoApp> getByType(String type) {
    // Binding a null type matches no rows, since = with NULL is never true in SQL, so a null type
    // yields an empty list, and a count of 0 in countByType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PromoApp WHERE type= ?", 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "appDescription");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "featureUrl");
      // getCount sizes the list up front to the number of matching rows.
      final List<PromoApp> _result = new ArrayList<PromoApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromoApp _item;
        // Each row builds a new PromoApp through its setters; nullable text columns come back as
        // null strings.
        _item = new PromoApp();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _item.setAccountName(_tmpAccountName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpAdId;
        _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
        _item.setAdId(_tmpAdId);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpAppDescription;
        _tmpAppDescription = _cursor.getString(_cursorIndexOfAppDescription);
        _item.setAppDescription(_tmpAppDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpFeatureUrl;
        _tmpFeatureUrl = _cursor.getString(_cursorIndexOfFeatureUrl);
        _item.setFeatureUrl(_tmpFeatureUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
