/*
 * Builds and validates the SQLite table of saved searches (search_history: id, channel, search
 * type, query text and update time) and lazily supplies one SearchHistoryDao. The open callback
 * creates or drops the table, keeps the opened handle and notifies the registered callbacks, and
 * checks the table on disk against the five columns.
 */
package io.channel.desk.android.database.database;

import app.data.dao.SearchHistoryDao;
import app.data.dao.SearchHistoryDaoImpl;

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
 * Room database for the search_history table at schema version 1. Its open callback, validation
 * and DAO accessor follow the same order as the other databases in this package.
 */
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  /**
   * Set once, on the first call to searchHistoryDao. volatile makes the unlocked read there return
   * only a fully constructed DAO.
   */
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper uses version 1 and the two hash strings to decide whether the file on disk
    // matches this schema before handing it out.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only id is NOT NULL. channel_id, search_type, query and updated_at accept nulls, and the
        // not-null flags in onValidateSchema must match this for validation to pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` TEXT NOT NULL, `channel_id` TEXT, `search_type` TEXT, `query` TEXT, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row. The stored hash
        // must equal the first hash string passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4707a9b3b305681fe33a4b5a61df6c58')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // The drop happens first, then each registered callback hears about the destructive
        // migration. A null list means none were registered.
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so callbacks see the table already in place.
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker, which works on this
        // handle, and before callbacks that may query it.
        SearchHistoryDatabase_Impl.this.mDatabase = db;
        SearchHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers once migrations finish.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The not-null flag is false for the four optional columns. For example, a file where
        // query was declared NOT NULL would produce a differing Column, and validation would fail.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        // A primary key position of 1 marks id as the first and only key column; 0 on the others
        // keeps them out of the key.
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, 1));
        _columns.put("search_type", new TableInfo.Column("search_type", "TEXT", false, 0, null, 1));
        _columns.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
        _columns.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        final TableInfo _info = new TableInfo("search_history", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read returns the table as SQLite describes it. When the table is absent the
        // read shape has no columns, so it differs from the expected one.
        final TableInfo _existing = TableInfo.read(db, "search_history");
        if (!_info.equals(_existing)) {
          // Returning false stops the open, with both shapes printed for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "search_history(app.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4707a9b3b305681fe33a4b5a61df6c58", "49c4a4200bb58f28c2b00313b2fd5add");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties search_history without dropping it, and passes false because the table declares no
    // foreign keys.
    super.performClear(false, "search_history");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only search_history is watched for changes, with no shadow tables or views mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters SearchHistoryDaoImpl reports, keyed by the DAO interface it implements.
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty and fixed-size, so no automatic migration steps exist for this database.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      // The lock is only reached while the DAO is still null. The second check stops a thread that
      // waited on the lock from replacing an instance another thread just made.
      synchronized(this) {
        if (_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
