/*
 * Sets up the SQLite storage behind the badge database: one manager_badges table keyed by a text
 * id, holding nullable INTEGER counters plus managerId, updatedAt and version. createOpenHelper
 * gives Room a delegate that creates, drops, opens and validates that table. RoomOpenHelper
 * chooses among those steps by comparing the version and the identity hash stored in
 * room_master_table with the values passed here. Change notification covers only manager_badges,
 * and the single DAO is built lazily and then shared by every caller.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ManagerBadgeDao;
import app.data.dao.ManagerBadgesDao;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagerBadgeDatabase_Impl extends ManagerBadgeDatabase {
  // Holds the one shared DAO; volatile so a thread that reads it as non-null outside the lock sees
  // a fully built object.
  private volatile ManagerBadgeDao _badgeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to the delegate is the schema version that Room compares with the on-disk
    // version to decide whether an upgrade must run.
    final SupportSQLiteOpenHelper.Callback _openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes this harmless when the table already exists. The columns, NOT NULL
        // flags and primary key here must match the expectation in onValidateSchema, or every open
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manager_badges` (`id` TEXT NOT NULL, `teamChatAlert` INTEGER, `teamChatUnread` INTEGER, `teamChatThreadAlert` INTEGER, `teamChatThreadUnread` INTEGER, `userChatAlert` INTEGER, `userChatUnread` INTEGER, `managerId` TEXT, `unread` INTEGER, `alert` INTEGER, `updatedAt` INTEGER, `version` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash passed to RoomOpenHelper below. Changing the
        // table without changing both makes later opens treat the file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f343efd827bd5c1bcc07ab00df5c50f7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays and is rewritten when
        // createAllTables rebuilds after a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `manager_badges`");
        // Callbacks hear of the destructive migration only after the drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised because the tracker and the callbacks
        // work through this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS content-sync triggers after a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsManagerBadges = new HashMap<String, TableInfo.Column>(12);
        // The arguments are name, declared type, NOT NULL, position in the primary key and
        // default. id is TEXT, NOT NULL, position 1, so it alone forms the key; every other column
        // has position 0 and allows NULL.
        _columnsManagerBadges.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("teamChatAlert", new TableInfo.Column("teamChatAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("teamChatUnread", new TableInfo.Column("teamChatUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("teamChatThreadAlert", new TableInfo.Column("teamChatThreadAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("teamChatThreadUnread", new TableInfo.Column("teamChatThreadUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("userChatAlert", new TableInfo.Column("userChatAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("userChatUnread", new TableInfo.Column("userChatUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("managerId", new TableInfo.Column("managerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("alert", new TableInfo.Column("alert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerBadges.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the live table must also have no foreign keys and no indices to
        // compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerBadges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerBadges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagerBadges = new TableInfo("manager_badges", _columnsManagerBadges, _foreignKeysManagerBadges, _indicesManagerBadges);
        final TableInfo _existingManagerBadges = TableInfo.read(_db, "manager_badges");
        // Any difference, such as a missing column or a changed NOT NULL flag, rejects the open
        // with a message that names the entity and shows expected against found.
        if (!_infoManagerBadges.equals(_existingManagerBadges)) {
          return new RoomOpenHelper.ValidationResult(false, "manager_badges(io.channel.desk.android.database.entity.ManagerBadgeEntity).\n"
                  + " Expected:\n" + _infoManagerBadges + "\n"
                  + " Found:\n" + _existingManagerBadges);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f343efd827bd5c1bcc07ab00df5c50f7", "d97f176947c8bb601005570d8234db62");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelperCallback)
        .build();
    // The factory from the configuration builds the helper, so the SQLite backend is whichever one
    // the caller configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "manager_badges");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "manager_badges");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so any upgrade depends on migrations or a destructive
    // fallback supplied in the configuration.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _DaoDependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the converter classes its implementation reports needing; Room checks
    // at startup that each one was supplied to the builder.
    _DaoDependenciesMap.put(ManagerBadgeDao.class, ManagerBadgesDao.getRequiredConverters());
    return _DaoDependenciesMap;
  }

  @Override
  public ManagerBadgeDao getManagerBadgeDao() {
    if (_badgeDao != null) {
      return _badgeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the null test above;
        // without this each would build its own DAO.
        if(_badgeDao == null) {
          _badgeDao = new ManagerBadgesDao(this);
        }
        return _badgeDao;
      }
    }
  }
}
