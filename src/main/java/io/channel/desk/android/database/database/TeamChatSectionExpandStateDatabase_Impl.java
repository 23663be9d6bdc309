/*
 * Builds and validates the SQLite table of team chat section expand states
 * (team_chat_section_expand_states: id, channel, manager, section and whether it is expanded) and
 * lazily supplies one TeamChatSectionExpandStateDao. The open callback creates or drops the table,
 * keeps the opened handle and notifies the registered callbacks, and checks the five columns.
 */
package io.channel.desk.android.database.database;

import app.data.dao.TeamChatSectionExpandStateDao;
import app.data.dao.TeamChatSectionDao;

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
 * Room database for the team_chat_section_expand_states table at schema version 1. The open
 * callback fills the parent's mDatabase and notifies its mCallbacks.
 */
public final class TeamChatSectionExpandStateDatabase_Impl extends TeamChatSectionExpandStateDatabase {
  /**
   * Created once, on the first accessor call. volatile makes the unlocked read safe to return a
   * fully built instance.
   */
  private volatile TeamChatSectionExpandStateDao _teamChatSectionExpandStateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 and the two hash strings after the delegate let RoomOpenHelper decide whether the
    // file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // All five columns are NOT NULL, and id alone is the primary key. isExpanded is stored as
        // INTEGER, and onValidateSchema expects that same affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `team_chat_section_expand_states` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `managerId` TEXT NOT NULL, `teamChatSectionId` TEXT NOT NULL, `isExpanded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the single row 42. INSERT OR REPLACE avoids a
        // duplicate-key failure if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a4c02c97ec63a472fe1c7ed60240c65')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The table is dropped before callbacks hear of the destructive migration. The null check
        // covers a database built without callbacks.
        db.execSQL("DROP TABLE IF EXISTS `team_chat_section_expand_states`");
        if (TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Notifies each registered callback once the new table exists.
        if (TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is kept before tracker setup and before callbacks, which rely on it being
        // available from the parent.
        TeamChatSectionExpandStateDatabase_Impl.this.mDatabase = db;
        TeamChatSectionExpandStateDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionExpandStateDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are dropped after migrations complete.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Five expected columns, each not-null, with id at primary key position 1 and the rest at
        // 0. For example, a file whose isExpanded column were TEXT would differ in type and fail
        // validation.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columns.put("managerId", new TableInfo.Column("managerId", "TEXT", true, 0, null, 1));
        _columns.put("teamChatSectionId", new TableInfo.Column("teamChatSectionId", "TEXT", true, 0, null, 1));
        _columns.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1));
        final TableInfo _info = new TableInfo("team_chat_section_expand_states", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // The live table is read from the file for comparison. A missing table reads as an empty
        // shape and so never equals the expected one.
        final TableInfo _existing = TableInfo.read(db, "team_chat_section_expand_states");
        if (!_info.equals(_existing)) {
          // The false result carries both shapes and stops RoomOpenHelper from opening the
          // database.
          return new RoomOpenHelper.ValidationResult(false, "team_chat_section_expand_states(app.entity.TeamChatSectionExpandStateEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a4c02c97ec63a472fe1c7ed60240c65", "516d55fed42d7391fe168f023fb54bb1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties the table in place; false means there are no foreign keys to handle.
    super.performClear(false, "team_chat_section_expand_states");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only team_chat_section_expand_states is tracked for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_chat_section_expand_states");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are taken from TeamChatSectionDao, the class the accessor below instantiates, and
    // keyed by the TeamChatSectionExpandStateDao interface.
    _typeConvertersMap.put(TeamChatSectionExpandStateDao.class, TeamChatSectionDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so the list stays empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TeamChatSectionExpandStateDao teamChatSectionExpandStateDao() {
    // Returns the existing DAO without locking.
    if (_teamChatSectionExpandStateDao != null) {
      return _teamChatSectionExpandStateDao;
    } else {
      // The second null check under the lock keeps racing first callers from building two
      // instances.
      synchronized(this) {
        if (_teamChatSectionExpandStateDao == null) {
          // The instance is a TeamChatSectionDao bound to this database, returned through the
          // TeamChatSectionExpandStateDao type.
          _teamChatSectionExpandStateDao = new TeamChatSectionDao(this);
        }
        return _teamChatSectionExpandStateDao;
      }
    }
  }
}
