/*
 * Creates and validates the SQLite table that stores search command history and lazily hands out
 * one DAO for it. The h method pairs an anonymous callback with two hash strings in a RoomOpenHelper and asks
 * config.c for an SupportSQLiteOpenHelper helper built with that callback. The callback creates the table and identity
 * row, drops the table, records the opened handle, notifies each entry of the inherited list h,
 * and checks the table on disk against a six-column map. The other overrides report the table
 * name, the DAO's converter classes and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.SearchCommandHistoryDao;
import app.data.dao.SearchCommandHistoryDaoImpl;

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


public final class SearchCommandHistoryDatabase_Impl extends SearchCommandHistoryDatabase {
  /**
   * Volatile so the check outside the lock in searchCommandHistoryDao sees null or a fully built
   * SearchCommandHistoryDaoImpl.
   */
  private volatile SearchCommandHistoryDao _searchCommandHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash string after the callback is the same value method a writes to
    // room_master_table; keep the two identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Creates all tables and records the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only query omits NOT NULL, so it is the one column g marks false; keeping this statement
        // and that map in step is what lets g succeed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_command_history` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `searchType` TEXT NOT NULL, `query` TEXT, `searchCommands` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE means rerunning leaves a single identity row with key 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2458100d74de80dfe4f7b04e822551c3')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `search_command_history`");
        // Nothing is notified while h is null; each entry otherwise gets b(db) after the drop.
        if (SearchCommandHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchCommandHistoryDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // No SQL here; each entry of h simply receives a(db) in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (SearchCommandHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchCommandHistoryDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Setting a first means it already holds db when x(db) and the notifications run.
        SearchCommandHistoryDatabase_Impl.this.mDatabase = db;
        SearchCommandHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SearchCommandHistoryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchCommandHistoryDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Intentionally empty.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Hands db directly to DBUtil.dropFtsSyncTriggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 6 equals the six columns added below.
        final HashMap<String, TableInfo.Column> _columnsSearchCommandHistory = new HashMap<String, TableInfo.Column>(6);
        // Only id has 1 as the fourth argument, matching the single PRIMARY KEY column.
        _columnsSearchCommandHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchCommandHistory.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("searchType", new TableInfo.Column("searchType", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
        _columnsSearchCommandHistory.put("searchCommands", new TableInfo.Column("searchCommands", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCommandHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCommandHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCommandHistory = new TableInfo("search_command_history", _columnsSearchCommandHistory, _foreignKeysSearchCommandHistory, _indicesSearchCommandHistory);
        // Loads how search_command_history actually looks in db.
        final TableInfo _existingSearchCommandHistory = TableInfo.read(db, "search_command_history");
        // Any difference yields false plus a message with both descriptions; for example, a table
        // on disk where query is NOT NULL would differ in that column's nullability.
        if (!_infoSearchCommandHistory.equals(_existingSearchCommandHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_command_history(io.channel.desk.android.database.entity.SearchCommandHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchCommandHistory + "\n"
                  + " Found:\n" + _existingSearchCommandHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2458100d74de80dfe4f7b04e822551c3", "36014a8ad0d7ba092df301a76fa085fe");
    // config.a and config.b are passed on unchanged, with the open callback added.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "search_command_history");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_command_history");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes are looked up from SearchCommandHistoryDaoImpl and keyed by the
    // SearchCommandHistoryDao interface.
    _typeConvertersMap.put(SearchCommandHistoryDao.class, SearchCommandHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set, declaring no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty fixed-size list; appending to it throws UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public SearchCommandHistoryDao searchCommandHistoryDao() {
    // Returns immediately once the DAO has been created, with no locking.
    if (_searchCommandHistoryDao != null) {
      return _searchCommandHistoryDao;
    } else {
      synchronized(this) {
        // Second null check under the lock ensures concurrent first callers share one DAO.
        if(_searchCommandHistoryDao == null) {
          _searchCommandHistoryDao = new SearchCommandHistoryDaoImpl(this);
        }
        return _searchCommandHistoryDao;
      }
    }
  }
}
