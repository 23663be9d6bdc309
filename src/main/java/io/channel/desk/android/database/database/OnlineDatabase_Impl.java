/*
 * Builds and validates the SQLite table of online people (onlines: id, channel, person type and
 * person id) and lazily supplies one ChannelPersonDao. The open callback creates or drops the
 * table, keeps the opened handle and notifies the registered callbacks, and checks the four
 * columns.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChannelPersonDao;
import app.data.dao.OnlineDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of OnlineDatabase; its overridden hooks supply everything Room needs for the onlines
 * table at version 1.
 */
public final class OnlineDatabase_Impl extends OnlineDatabase {
  /**
   * The one DAO for this database, typed as the ChannelPersonDao interface. It is volatile because
   * getOnlineDao reads it without a lock.
   */
  private volatile ChannelPersonDao _channelPersonDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1. The first hash after the delegate is the value RoomOpenHelper expects to find in
    // room_master_table, so it must match the literal inserted below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the sole key and channelId is required; personType and personId may be null, and
        // validation must expect the same.
        db.execSQL("CREATE TABLE IF NOT EXISTS `onlines` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `personType` TEXT, `personId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key keeps room_master_table at one row, and REPLACE updates it in place.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82e2263193f549b4249aa835fd543e0a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every online row is lost here; the callbacks are then told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `onlines`");
        if (OnlineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OnlineDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OnlineDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (OnlineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OnlineDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OnlineDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        OnlineDatabase_Impl.this.mDatabase = db;
        // The tracker is initialised only after mDatabase holds the open handle, and the callbacks
        // come after both.
        OnlineDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (OnlineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OnlineDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OnlineDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // No foreign keys or other state need preparing before a migration.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers a migration left behind; onlines has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Four expected columns. Only id carries primary-key position 1, and only channelId
        // besides id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columns.put("personType", new TableInfo.Column("personType", "TEXT", false, 0, null, 1));
        _columns.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, 1));
        final TableInfo _info = new TableInfo("onlines", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "onlines");
        // A difference such as personId found NOT NULL gives a failed result with both layouts,
        // and the open fails with that message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "onlines(app.entity.OnlineEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82e2263193f549b4249aa835fd543e0a", "044f68779fe24fbdd19f7f4a3ddfb72b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of onlines but keeps the table; false means no foreign-key handling is
    // needed.
    super.performClear(false, "onlines");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks onlines alone, with no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "onlines");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // OnlineDao is the concrete class here, and its required converters are registered under the
    // ChannelPersonDao interface that getOnlineDao returns.
    _typeConvertersMap.put(ChannelPersonDao.class, OnlineDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations at version 1.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ChannelPersonDao getOnlineDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (_channelPersonDao != null) {
      return _channelPersonDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that a thread that waited returns the OnlineDao the
        // first thread created instead of making another one.
        if (_channelPersonDao == null) {
          _channelPersonDao = new OnlineDao(this);
        }
        return _channelPersonDao;
      }
    }
  }
}
