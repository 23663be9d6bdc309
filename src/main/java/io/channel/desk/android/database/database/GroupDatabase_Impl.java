/*
 * Builds and validates the SQLite table of groups (group: id, channel, update time, description,
 * manager ids as JSON, title, scope, icon and live meet) and lazily supplies one GroupDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.GroupDao;
import app.data.dao.GroupDaoImpl;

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
 * Subclass of GroupDatabase that wires the single group table into Room: creation, destructive
 * drop, schema check, clearing, change tracking and the DAO.
 */
public final class GroupDatabase_Impl extends GroupDatabase {
  /**
   * Single GroupDao instance, published through volatile so that the unlocked check in getGroupDao
   * is reliable.
   */
  private volatile GroupDao _groupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1. The first hash after the delegate must stay equal to the literal inserted into
    // room_master_table, which RoomOpenHelper reads back when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The backticks around group are required because it is an SQL keyword. channel_id and
        // scope are the only NOT NULL columns besides id, and updated_at is the only INTEGER
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `updated_at` INTEGER, `description` TEXT, `manager_ids` TEXT, `title` TEXT, `scope` TEXT NOT NULL, `icon` TEXT, `live_meet_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One row on a fixed key; REPLACE keeps it single when creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67ff9a086fc773d94530025e655d86c5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The table name is quoted here too; without the backticks the keyword group would not
        // parse as a name.
        db.execSQL("DROP TABLE IF EXISTS `group`");
        // No loop runs if no callbacks were registered.
        if (GroupDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GroupDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) GroupDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (GroupDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GroupDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) GroupDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Storing the handle comes before tracker setup and before the callbacks, so both run
        // against an open database.
        GroupDatabase_Impl.this.mDatabase = db;
        GroupDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (GroupDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GroupDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) GroupDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Nothing to prepare before migrating, because there are no foreign keys.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears leftover FTS sync triggers after a migration; group has no FTS shadow tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Nine columns, matching the CREATE statement. The flags must agree exactly, for example
        // updated_at as INTEGER with NOT NULL false and scope as TEXT with NOT NULL true.
        final HashMap<String, TableInfo.Column> _columnsgroup = new HashMap<String, TableInfo.Column>(9);
        _columnsgroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsgroup.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
        _columnsgroup.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        _columnsgroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsgroup.put("manager_ids", new TableInfo.Column("manager_ids", "TEXT", false, 0, null, 1));
        _columnsgroup.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsgroup.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        _columnsgroup.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsgroup.put("live_meet_id", new TableInfo.Column("live_meet_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesgroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infogroup = new TableInfo("group", _columnsgroup, new HashSet<TableInfo.ForeignKey>(0), _indicesgroup);
        // The layout on disk is read back for comparison with the one expected here.
        final TableInfo _existinggroup = TableInfo.read(db, "group");
        // If scope were found nullable, or a column were missing, equals fails and the message
        // prints both layouts; the open then fails with it.
        if (!_infogroup.equals(_existinggroup)) {
          return new RoomOpenHelper.ValidationResult(false, "group(app.entity.GroupEntity).\n"
                  + " Expected:\n" + _infogroup + "\n"
                  + " Found:\n" + _existinggroup);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "67ff9a086fc773d94530025e655d86c5", "c79627788bd35874cea6f02eac3eabac");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "group");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only group is tracked, because there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "group");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters GroupDaoImpl declares, presumably including whatever turns manager_ids to and
    // from text, are keyed by the GroupDao interface so Room can confirm they were provided.
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are needed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations at version 1.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public GroupDao getGroupDao() {
    // If the DAO already exists it is returned without taking the lock.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        // Re-tested inside the lock so that only one GroupDaoImpl is ever made for this database.
        if (_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }
}
