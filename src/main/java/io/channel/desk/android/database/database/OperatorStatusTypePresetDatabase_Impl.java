/*
 * Creates and validates the single SQLite table that holds operator status type presets, and hands
 * out one shared DAO for it. The h method wraps an anonymous callback in a RoomOpenHelper together with two
 * hash strings, then builds an SupportSQLiteOpenHelper helper from the config. The callback's methods create or drop
 * the table, notify each entry of the inherited list h, and compare the table on disk with a
 * column map built in code. The other overrides report the one table name, converter classes keyed
 * by DAO type, and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.OperatorStatusTypeDao;
import app.data.dao.OperatorStatusTypePresetDao;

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


public final class OperatorStatusTypePresetDatabase_Impl extends OperatorStatusTypePresetDatabase {
  /**
   * The field is volatile so that the unlocked read in getOperatorStatusTypePresetDao sees either
   * null or a fully constructed DAO, never a half-built one.
   */
  private volatile OperatorStatusTypeDao _operatorStatusTypePresetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash string passed after the callback is the same one that method a writes into
    // room_master_table; changing one without the other leaves them different.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables and records the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns, types and NOT NULL markers here must match the map built in g, or g reports
        // a mismatch for a table created by this very statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `operator_status_type_presets` (`stateValue` TEXT NOT NULL, `state` TEXT NOT NULL, `types` TEXT NOT NULL, PRIMARY KEY(`stateValue`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with key 42, so running this again still
        // leaves exactly one identity row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8a6d20da173676fbf8ef829c66bae49')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `operator_status_type_presets`");
        // When h is null no entry is notified; the size is read once before the loop and entries
        // are fetched by index.
        if (OperatorStatusTypePresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Performs no SQL of its own and only calls a(db) on each entry of h, in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (OperatorStatusTypePresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The field a is set before x(db) and the loop run, so it already holds db while they
        // execute.
        OperatorStatusTypePresetDatabase_Impl.this.mDatabase = db;
        OperatorStatusTypePresetDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (OperatorStatusTypePresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusTypePresetDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Intentionally does nothing for this database.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Delegates entirely to DBUtil.dropFtsSyncTriggers with the same handle.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOperatorStatusTypePresets = new HashMap<String, TableInfo.Column>(3);
        // Only stateValue has 1 as the fourth argument, matching the sole PRIMARY KEY column in
        // the CREATE statement; true in the third argument pairs with NOT NULL.
        _columnsOperatorStatusTypePresets.put("stateValue", new TableInfo.Column("stateValue", "TEXT", true, 1, null, 1));
        _columnsOperatorStatusTypePresets.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsOperatorStatusTypePresets.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperatorStatusTypePresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperatorStatusTypePresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperatorStatusTypePresets = new TableInfo("operator_status_type_presets", _columnsOperatorStatusTypePresets, _foreignKeysOperatorStatusTypePresets, _indicesOperatorStatusTypePresets);
        // Reads the table as it exists in db, so the comparison on the next line is against the
        // real on-disk layout.
        final TableInfo _existingOperatorStatusTypePresets = TableInfo.read(db, "operator_status_type_presets");
        // Any difference in name, columns, foreign keys or indices yields false plus a message
        // that prints both descriptions under "Expected:" and "Found:".
        if (!_infoOperatorStatusTypePresets.equals(_existingOperatorStatusTypePresets)) {
          return new RoomOpenHelper.ValidationResult(false, "operator_status_type_presets(io.channel.desk.android.database.entity.OperatorStatusTypePresetEntity).\n"
                  + " Expected:\n" + _infoOperatorStatusTypePresets + "\n"
                  + " Found:\n" + _existingOperatorStatusTypePresets);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e8a6d20da173676fbf8ef829c66bae49", "f7ff2278c6a6e92c4f01cf58c122e3f6");
    // The helper configuration takes config.a and config.b unchanged and installs the open
    // callback built above before config.c produces the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "operator_status_type_presets");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no shadow tables and no views; only the one
    // table name follows.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "operator_status_type_presets");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the interface type OperatorStatusTypeDao while the converter list comes from
    // OperatorStatusTypePresetDao, the class that getOperatorStatusTypePresetDao actually
    // instantiates.
    _typeConvertersMap.put(OperatorStatusTypeDao.class, OperatorStatusTypePresetDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call, so this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding migrations to the
    // returned list throws UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public OperatorStatusTypeDao getOperatorStatusTypePresetDao() {
    // Fast path without locking once the DAO exists.
    if (_operatorStatusTypePresetDao != null) {
      return _operatorStatusTypePresetDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null still create only one DAO.
        if(_operatorStatusTypePresetDao == null) {
          _operatorStatusTypePresetDao = new OperatorStatusTypePresetDao(this);
        }
        return _operatorStatusTypePresetDao;
      }
    }
  }
}
