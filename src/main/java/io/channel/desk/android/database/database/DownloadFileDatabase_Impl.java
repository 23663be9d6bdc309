/*
 * Builds and validates the SQLite table of downloaded files (download_file: id, path, file name,
 * size, channel and creation time) and lazily supplies one DownloadFileDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.DownloadFileDao;
import app.data.dao.DownloadFileDaoImpl;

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
 * Subclass of DownloadFileDatabase that fills in the schema, open helper, invalidation tracker and
 * DAO for one table; the open callback below uses the base fields mCallbacks and mDatabase.
 */
public final class DownloadFileDatabase_Impl extends DownloadFileDatabase {
  /**
   * Holds the single DAO once it is created; volatile, so a thread that reads it outside the lock
   * sees a fully built DownloadFileDaoImpl.
   */
  private volatile DownloadFileDao _downloadFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version; the first hash string after the delegate must equal the one
    // inserted into room_master_table below, because RoomOpenHelper compares the stored value with
    // it when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the only primary-key column and filename and channelId are the only nullable ones;
        // the validation map below must repeat exactly these types and null flags. IF NOT EXISTS
        // lets this run harmlessly on a file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_file` (`id` TEXT NOT NULL, `path` TEXT NOT NULL, `filename` TEXT, `size` INTEGER NOT NULL, `channelId` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0f0b6738a5c603de0ff513770f098d4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it rebuilds the schema destructively, so the table and
        // all its rows are gone before any callback is told.
        db.execSQL("DROP TABLE IF EXISTS `download_file`");
        // mCallbacks is null when no callbacks were registered, and then the loop is skipped.
        if (DownloadFileDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadFileDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadFileDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (DownloadFileDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadFileDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadFileDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the base class holds the open handle before the tracker is
        // initialised on it and before the callbacks run.
        DownloadFileDatabase_Impl.this.mDatabase = db;
        DownloadFileDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (DownloadFileDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadFileDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadFileDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Nothing needs to be prepared before a migration, because this schema declares no foreign
      // keys.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers that a migration left in the file; this schema has no FTS
        // tables of its own, since the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 6 matches the six columns. Each Column gives the name, type, NOT NULL
        // flag, primary-key position (1 for id, 0 outside the key), default (none) and origin.
        final HashMap<String, TableInfo.Column> _columnsdownloadFile = new HashMap<String, TableInfo.Column>(6);
        _columnsdownloadFile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsdownloadFile.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsdownloadFile.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
        _columnsdownloadFile.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsdownloadFile.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsdownloadFile.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesdownloadFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infodownloadFile = new TableInfo("download_file", _columnsdownloadFile, new HashSet<TableInfo.ForeignKey>(0), _indicesdownloadFile);
        final TableInfo _existingdownloadFile = TableInfo.read(db, "download_file");
        // TableInfo.read describes the table as found on disk. Any difference fails the check. For
        // example, a filename column found as NOT NULL where false is expected gives a false
        // result whose message shows both sides, and the open then fails with it.
        if (!_infodownloadFile.equals(_existingdownloadFile)) {
          return new RoomOpenHelper.ValidationResult(false, "download_file(app.entity.DownloadFileEntity).\n"
                  + " Expected:\n" + _infodownloadFile + "\n"
                  + " Found:\n" + _existingdownloadFile);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0f0b6738a5c603de0ff513770f098d4", "c299b3b85dea3df723b333fe9c9c8fca");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of download_file but keeps the table; false means no foreign keys have to
    // be switched off first, which matches the empty foreign-key set used in validation.
    super.performClear(false, "download_file");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only changes to download_file itself reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_file");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied when the database was built.
    _typeConvertersMap.put(DownloadFileDao.class, DownloadFileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist: this set and the list below are empty at version 1.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public DownloadFileDao getDownloadFileDao() {
    // Fast path without locking once the DAO exists.
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock. If two threads both saw null on the fast path, the first
        // creates the DAO and the second finds it here and returns that same instance.
        if (_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDaoImpl(this);
        }
        return _downloadFileDao;
      }
    }
  }
}
