/*
 * Builds and validates the SQLite table of teams (team: id, channel, name, icon, auto-assign
 * option, removed flag, creation time, manager ids as JSON, channel operation and update time) and
 * lazily supplies one TeamDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.TeamDao;
import app.data.dao.TeamDaoImpl;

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
 * Room database at version 1 with a single table, team. Callers get the TeamDao through teamDao(),
 * and Room calls the protected methods below while building and opening the database.
 */
public final class TeamDatabase_Impl extends TeamDatabase {
  /**
   * Cached DAO, created at most once per database instance; volatile so a thread reading it
   * outside the lock sees a fully constructed TeamDaoImpl.
   */
  private volatile TeamDao _teamDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 is the schema version RoomOpenHelper compares with the file's
    // stored version to decide whether to create, migrate or simply open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The column list, types and NOT NULL flags here must match onValidateSchema exactly, or
        // the next open of this file fails validation. Only id is the primary key, and created_at,
        // manager_ids and updated_at may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `auto_assign_option` TEXT NOT NULL, `removed` INTEGER NOT NULL, `created_at` INTEGER, `manager_ids` TEXT, `channel_operation_id` TEXT NOT NULL, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table keeps the identity string, which must equal the first hash
        // passed to RoomOpenHelper below; a file written with a different schema holds a different
        // string and is caught on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50ab938861e4d5d5e8abbaa9e2ea7928')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when no migration path exists and destructive fallback is allowed. The table is
        // dropped before callbacks get onDestructiveMigration, and RoomOpenHelper then calls
        // createAllTables again.
        db.execSQL("DROP TABLE IF EXISTS `team`");
        if (TeamDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (TeamDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the invalidation tracker is initialized, because the tracker
        // sets up its bookkeeping on this same connection; callbacks run last so they see a ready
        // database.
        TeamDatabase_Impl.this.mDatabase = db;
        TeamDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (TeamDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any full-text sync triggers left in the file after a migration; this schema has
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of team: each Column gives name, SQL type, NOT NULL flag and primary-key
        // position. Position 1 marks id as the only key column and 0 marks the rest.
        final HashMap<String, TableInfo.Column> _columnsteam = new HashMap<String, TableInfo.Column>(10);
        _columnsteam.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsteam.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
        _columnsteam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsteam.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsteam.put("auto_assign_option", new TableInfo.Column("auto_assign_option", "TEXT", true, 0, null, 1));
        _columnsteam.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, 1));
        _columnsteam.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsteam.put("manager_ids", new TableInfo.Column("manager_ids", "TEXT", false, 0, null, 1));
        _columnsteam.put("channel_operation_id", new TableInfo.Column("channel_operation_id", "TEXT", true, 0, null, 1));
        _columnsteam.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesteam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoteam = new TableInfo("team", _columnsteam, new HashSet<TableInfo.ForeignKey>(0), _indicesteam);
        // Reads the live columns, foreign keys and indices; a missing table reads as having no
        // columns, so it never equals the expected info.
        final TableInfo _existingteam = TableInfo.read(db, "team");
        // On a mismatch RoomOpenHelper stops the open with this message showing the expected and
        // found layouts, so no query runs against misaligned columns.
        if (!_infoteam.equals(_existingteam)) {
          return new RoomOpenHelper.ValidationResult(false, "team(app.entity.TeamEntity).\n"
                  + " Expected:\n" + _infoteam + "\n"
                  + " Found:\n" + _existingteam);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50ab938861e4d5d5e8abbaa9e2ea7928", "bb08e905303eb69da4c0601be12a14c4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of team but keeps the table; false tells Room that no foreign keys need
    // deferring during the delete.
    super.performClear(false, "team");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers team as the only observed table, so queries observing it are notified after writes
    // through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes TeamDaoImpl declares it needs, so Room can match them against
    // the converters given to the builder.
    _typeConvertersMap.put(TeamDao.class, TeamDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so version 1 has no automatic migrations; a version change relies on manual
    // migrations or destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TeamDao teamDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each creating one.
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if (_teamDao == null) {
          _teamDao = new TeamDaoImpl(this);
        }
        return _teamDao;
      }
    }
  }
}
