/*
 * Builds and validates the in-memory SQLite table of direct chats (direct_chats: id, channel,
 * update and creation times, description, manager ids and live meet id) and lazily supplies one
 * DirectChatDao. The open callback creates or drops the table, keeps the opened handle and
 * notifies the registered callbacks, and checks the table against the seven columns.
 */
package io.channel.desk.android.database.database;

import app.data.dao.DirectChatDao;
import app.data.dao.DirectChatDao2;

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
 * Room calls this when the database is built. The returned helper runs the delegate below for
 * creating, upgrading and opening, with the name taken from the configuration.
 */
public final class DirectChatDatabase_Impl extends DirectChatDatabase {
  /**
   * Set once by getDirectChatDao and read without a lock afterwards, which is why it is volatile.
   */
  private volatile DirectChatDao _directChatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Declares schema version 1. A different stored version with no Migration leads to
    // dropAllTables and then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id, channelId and managerIds are NOT NULL. updatedAt, createdAt, description and
        // liveMeetId may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `direct_chats` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `updatedAt` INTEGER, `createdAt` INTEGER, `description` TEXT, `managerIds` TEXT NOT NULL, `liveMeetId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that RoomOpenHelper is given below. Room compares the two on
        // every open and refuses a file whose stored hash differs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0fdb0d96184f28a5b813e7eba4c5364')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only direct_chats, then notifies each registered callback of the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `direct_chats`");
        if (DirectChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DirectChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DirectChatDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs only for a file created on this open, after createAllTables.
        if (DirectChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DirectChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DirectChatDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored before the tracker starts, because the tracker and all later queries work through
        // mDatabase.
        DirectChatDatabase_Impl.this.mDatabase = db;
        // The tracker is set up before the callbacks run, so a callback that writes to
        // direct_chats already triggers invalidation.
        DirectChatDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (DirectChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DirectChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DirectChatDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // With no FTS table in this schema, this only drops content-sync triggers that a migration
        // may have left.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected layout, sized for the seven columns. The third argument is the NOT NULL flag
        // and the fourth the primary-key position, so id (true, 1) is the key and managerIds
        // (true, 0) is required but outside the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columns.put("managerIds", new TableInfo.Column("managerIds", "TEXT", true, 0, null, 1));
        _columns.put("liveMeetId", new TableInfo.Column("liveMeetId", "TEXT", false, 0, null, 1));
        final TableInfo _info = new TableInfo("direct_chats", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads what the file actually holds, to compare with the expected layout.
        final TableInfo _existing = TableInfo.read(db, "direct_chats");
        // A difference such as managerIds being nullable on disk fails validation, and the message
        // printing both layouts is reported when Room refuses to open.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "direct_chats(app.entity.DirectChatEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0fdb0d96184f28a5b813e7eba4c5364", "9e832c6dc07a533ec9428d3a896a2ac2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // false means there are no foreign keys to defer. The rows of direct_chats are deleted but the
    // table remains.
    super.performClear(false, "direct_chats");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views; only direct_chats is
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "direct_chats");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list is taken from DirectChatDao2, the class that getDirectChatDao
    // instantiates, and is registered under the DirectChatDao interface.
    _typeConvertersMap.put(DirectChatDao.class, DirectChatDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so schema changes go through the destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns the cached DAO when it exists. Otherwise it locks on this and checks again, so
   * concurrent first calls end up sharing one DirectChatDao2 built on this database.
   */
  @Override
  public DirectChatDao getDirectChatDao() {
    if (_directChatDao != null) {
      return _directChatDao;
    } else {
      synchronized(this) {
        if (_directChatDao == null) {
          _directChatDao = new DirectChatDao2(this);
        }
        return _directChatDao;
      }
    }
  }
}
