/*
 * Builds and validates the five tables of Mobius input snapshots and lazily supplies one
 * InputSnapshotDao. mobiusStatusSnapshot holds one status row per snapshot id; the text and command
 * tables hold one row per id and privacy flag, the custom and email tables one row per id. The
 * columns are those MobiusSnapshotDaoImpl writes and reads; list and JSON values are stored as
 * text, flags as integers.
 */
package io.channel.desk.android.database.database;

import app.data.dao.InputSnapshotDao;
import app.data.dao.MobiusSnapshotDaoImpl;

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
 * Subclass of MobiusInputSnapshotDatabase that drives creation, dropping, validation, clearing and
 * tracking of all five tables from the two static arrays, so the SQL and the schema check come
 * from one description.
 */
public final class MobiusInputSnapshotDatabase_Impl extends MobiusInputSnapshotDatabase {
  /**
   * Index i here pairs with COLUMNS[i]. The order matters for the create, drop and validate loops,
   * and the array is also passed whole to performClear and the invalidation tracker.
   */
  private static final String[] TABLES = {"mobiusStatusSnapshot", "mobius_snapshot_text",
      "mobius_snapshot_command", "mobius_snapshot_custom", "mobius_snapshot_email"};

  // One entry per table, in TABLES order: column name, SQL type, NOT NULL, primary-key position.
  private static final Object[][][] COLUMNS = {
      {
          {"id", "TEXT", true, 1}, {"isLatestPrivate", "INTEGER", true, 0},
          {"isLatestCommand", "INTEGER", true, 0}},
      {
          {"id", "TEXT", true, 1}, {"isPrivate", "INTEGER", true, 2}, {"blocks", "TEXT", true, 0},
          {"attachments", "TEXT", true, 0}, {"recommendMacroIds", "TEXT", true, 0},
          {"usedMacroIds", "TEXT", true, 0}, {"buttons", "TEXT", true, 0},
          {"webPagePreviewState", "TEXT", false, 0}, {"formInputs", "TEXT", true, 0},
          {"aiPrompt", "TEXT", false, 0}, {"isDrariTiaUsed", "INTEGER", true, 0},
          {"isDrariTiaMode", "INTEGER", true, 0}},
      {
          {"id", "TEXT", true, 1}, {"isPrivate", "INTEGER", true, 2}, {"appId", "TEXT", true, 0},
          {"commandId", "TEXT", true, 0}, {"commandParams", "TEXT", true, 0}},
      {
          {"id", "TEXT", true, 1}, {"content", "TEXT", false, 0}, {"files", "TEXT", false, 0},
          {"customPayload", "TEXT", true, 0}},
      {
          {"id", "TEXT", true, 1}, {"blocks", "TEXT", true, 0}, {"attachments", "TEXT", true, 0},
          {"to", "TEXT", true, 0}, {"cc", "TEXT", true, 0}, {"bcc", "TEXT", true, 0},
          {"subject", "TEXT", false, 0}, {"replyToMessageId", "TEXT", false, 0},
          {"hasHistory", "INTEGER", true, 0}}};

  /**
   * Cached DAO. Volatile so the double-checked read in getMobiusInputSnapshotDao is reliable.
   */
  private volatile InputSnapshotDao _inputSnapshotDao;

  // The CREATE TABLE statement for one table, written from its column list.
  private static String createTable(final int table) {
    // The table index must be in range for both TABLES and COLUMNS, or an
    // ArrayIndexOutOfBoundsException is thrown.
    final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(TABLES[table]).append("` (");
    final StringBuilder key = new StringBuilder();
    for (Object[] column : COLUMNS[table]) {
      // Every column name is wrapped in backticks, which the email table needs for its to column,
      // since TO is an SQL keyword.
      sql.append('`').append(column[0]).append("` ").append(column[1]);
      // The casts require each entry to hold a Boolean and an Integer in these slots; any other
      // type throws ClassCastException.
      if ((Boolean) column[2]) {
        sql.append(" NOT NULL");
      }
      // Each column is followed by a comma, so the PRIMARY KEY clause can be appended directly
      // after the last one.
      sql.append(", ");
      // Key columns are added in list order, not sorted by their position number, so they must be
      // listed in position order. For the text table this yields PRIMARY KEY(`id`, `isPrivate`).
      if ((Integer) column[3] > 0) {
        key.append(key.length() == 0 ? "" : ", ").append('`').append(column[0]).append('`');
      }
    }
    // Each table must list at least one column with a positive position; otherwise the clause
    // would be empty. For the status table the result ends with `isLatestCommand` INTEGER NOT
    // NULL, PRIMARY KEY(`id`)).
    return sql.append("PRIMARY KEY(").append(key).append("))").toString();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // All five tables are created in TABLES order before the master table.
        for (int i = 0; i < TABLES.length; i++) {
          db.execSQL(createTable(i));
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row on a fixed key; its hash must match the first literal passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a288a06b33e2c068d3911494175fa9e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every table in TABLES is dropped before the callbacks learn of the destructive
        // migration.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Skipped when no callbacks were registered.
        if (MobiusInputSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiusInputSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MobiusInputSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (MobiusInputSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiusInputSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MobiusInputSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialised and the callbacks run.
        MobiusInputSnapshotDatabase_Impl.this.mDatabase = db;
        MobiusInputSnapshotDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MobiusInputSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MobiusInputSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MobiusInputSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Drops leftover FTS sync triggers after a migration; none of the five tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table on disk against its column list; the first mismatch fails the check.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        for (int i = 0; i < TABLES.length; i++) {
          // The same arrays that built the CREATE statements describe the expected layout, so each
          // table's types, null flags and key positions match what createTable produced.
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(COLUMNS[i].length);
          for (Object[] column : COLUMNS[i]) {
            // TableInfo.CREATED_FROM_ENTITY marks each column as coming from the entity
            // definition, the same origin the other databases pass as a literal.
            _columns.put((String) column[0], new TableInfo.Column((String) column[0], (String) column[1],
                (Boolean) column[2], (Integer) column[3], null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(TABLES[i], _columns,
              new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          // Tables after a failing one are not read, so the message names only the first table
          // that differs.
          final TableInfo _existing = TableInfo.read(db, TABLES[i]);
          if (!_info.equals(_existing)) {
            // Unlike the single-table databases, the message gives only the table name, with no
            // entity class.
            return new RoomOpenHelper.ValidationResult(false, TABLES[i] + ".\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a288a06b33e2c068d3911494175fa9e", "43808910c851b36604b686d2e6982193");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Clears all five tables in one call; false means no foreign keys need to be disabled.
    super.performClear(false, TABLES);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches all five tables, so a change to any one of them notifies observers of
    // that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MobiusSnapshotDaoImpl is the implementation returned for InputSnapshotDao, so its converter
    // list is registered under that interface.
    _typeConvertersMap.put(InputSnapshotDao.class, MobiusSnapshotDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public InputSnapshotDao getMobiusInputSnapshotDao() {
    if (_inputSnapshotDao != null) {
      // Returned without locking once it is set.
      return _inputSnapshotDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first callers end up sharing one
        // MobiusSnapshotDaoImpl.
        if(_inputSnapshotDao == null) {
          _inputSnapshotDao = new MobiusSnapshotDaoImpl(this);
        }
        return _inputSnapshotDao;
      }
    }
  }
}
