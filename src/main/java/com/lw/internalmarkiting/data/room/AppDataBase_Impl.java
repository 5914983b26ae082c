package com.lw.internalmarkiting.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 4 with the single table PromoApp; the hash strings must match the entity
 * definition or opening fails validation.
 */
public final class AppDataBase_Impl extends AppDataBase {
  private volatile PromoDao _promoDao;

  @Override
  protected InvalidationTracker e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PromoApp");
  }

  @Override
  protected i.r.a.c f(DatabaseConfiguration configuration) {
    // The 4 passed here is the schema version Room compares against the file on disk.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void a(i.r.a.b _db) {
        // Primary key is (packageName, type), so one package may appear once per type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `accountName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so a later open can detect a schema changed without a version
        // bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fcc36e4182b88dd84497e91f054b7fc')");
      }

      @Override
      public void b(i.r.a.b _db) {
        // Dropping the table discards every stored promo; it runs when the database is rebuilt
        // destructively.
        _db.execSQL("DROP TABLE IF EXISTS `PromoApp`");
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(i.r.a.b _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i.r.a.b _db) {
        // The open database must be stored before m(_db) and the callbacks run, since they may use
        // it.
        a_4 = _db;
        m(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i.r.a.b _db) {
      }

      @Override
      public void f(i.r.a.b _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(i.r.a.b _db) {
        // Expected layout of PromoApp; the fourth argument of each column is its position in the
        // primary key, 0 meaning not part of it, so packageName is 1 and type is 2.
        final HashMap<String, TableInfo.Column> _columnsPromoApp = new HashMap<String, TableInfo.Column>(8);
        _columnsPromoApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsPromoApp.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
        _columnsPromoApp.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsPromoApp.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, 1));
        _columnsPromoApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        _columnsPromoApp.put("appDescription", new TableInfo.Column("appDescription", "TEXT", false, 0, null, 1));
        _columnsPromoApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsPromoApp.put("featureUrl", new TableInfo.Column("featureUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoApp = new TableInfo("PromoApp", _columnsPromoApp, _foreignKeysPromoApp, _indicesPromoApp);
        final TableInfo _existingPromoApp = TableInfo.read(_db, "PromoApp");
        // Any difference in columns, types, nullability or key order fails the open with both
        // layouts in the message.
        if (! _infoPromoApp.equals(_existingPromoApp)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoApp(com.lw.internalmarkiting.data.model.PromoApp).\n"
                  + " Expected:\n" + _infoPromoApp + "\n"
                  + " Found:\n" + _existingPromoApp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1fcc36e4182b88dd84497e91f054b7fc", "13642708ea2c08911458c7f0b6c9f6da");
    final i.r.a.c.b.a _sqliteConfigBuilder = i.r.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final i.r.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public PromoDao promoDao() {
    if (_promoDao != null) {
      return _promoDao;
    } else {
      // Double-checked creation: _promoDao is volatile so a DAO built by one thread is seen whole
      // by others.
      synchronized(this) {
        if(_promoDao == null) {
          _promoDao = new PromoDaoImpl(this);
        }
        return _promoDao;
      }
    }
  }
}
