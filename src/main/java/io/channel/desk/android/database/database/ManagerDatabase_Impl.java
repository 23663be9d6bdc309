/*
 * Sets up the SQLite storage for manager records: one managers table of 51 columns keyed by a text
 * id, plus a non-unique index on channelId. Room's open helper uses the delegate built in
 * createOpenHelper to create, drop, open and validate this schema. It picks among those steps by
 * comparing the version and the identity hash stored in room_master_table with the values given
 * here. The CREATE statements, the stored hash and the expected TableInfo in onValidateSchema
 * describe the same schema and must change together. Change notification covers only managers, and
 * one DAO is built on first request and then reused.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ManagerDao;
import app.data.dao.ManagerDaoImpl;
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
public final class ManagerDatabase_Impl extends ManagerDatabase {
  // The single DAO instance; volatile so the unlocked read in getManagerDao never sees a partly
  // constructed object.
  private volatile ManagerDao _managerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's number is the schema version that Room checks against the file's version
    // before deciding to create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns marked NOT NULL, such as name, avatarUrl, defaultGroupWatch or
        // assignableUserChatTypes, reject any insert or update that leaves them null. Every NOT
        // NULL flag here must match the true flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `managers` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `avatarUrl` TEXT NOT NULL, `originalAvatarUrl` TEXT NOT NULL, `roleId` TEXT, `accountId` TEXT, `email` TEXT, `mobileNumber` TEXT, `removed` INTEGER, `updatedAt` INTEGER, `receiveUnassignedAlert` INTEGER, `receiveMissedChatAlert` INTEGER NOT NULL, `receiveMobilePushWhenOnline` INTEGER NOT NULL, `pcInboxMeetAlert` INTEGER NOT NULL, `mobileInboxMeetAlert` INTEGER NOT NULL, `phoneInboxMeetAlert` INTEGER NOT NULL, `pcTeamChatMeetAlert` INTEGER NOT NULL, `mobileTeamChatMeetAlert` INTEGER NOT NULL, `operatorScore` REAL, `operatorEmailReminder` INTEGER, `displayAsChannel` INTEGER, `showDescriptionToFront` INTEGER, `showMobileNumberToFront` INTEGER, `showEmailToFront` INTEGER, `autoAssignCapacity` INTEGER, `profile` TEXT, `nameDescI18nMap` TEXT, `defaultGroupWatch` TEXT NOT NULL, `defaultDirectChatWatch` TEXT NOT NULL, `defaultUserChatWatch` TEXT NOT NULL, `chatAlertSound` TEXT NOT NULL, `meetAlertSound` TEXT NOT NULL, `defaultAllMentionImportant` INTEGER, `userMessageImportant` INTEGER, `operatorTimeRanges` TEXT, `operatorScheduling` INTEGER, `statusEmoji` TEXT, `statusText` TEXT, `statusClearAt` INTEGER, `doNotDisturb` INTEGER, `doNotDisturbClearAt` INTEGER, `enableReactedMessageIndex` INTEGER NOT NULL, `enableTeamMentionedMessageIndex` INTEGER NOT NULL, `operator` INTEGER NOT NULL, `operatorUpdatedAt` INTEGER, `assignableUserChatTypes` TEXT NOT NULL, `operatorStatusId` TEXT, `enableAutoAssignOnSync` INTEGER NOT NULL, `defaultUserChatLogFolded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index name, column and order must match the index expected in onValidateSchema; a
        // missing or renamed index fails validation on the next open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_managers_channelId` ON `managers` (`channelId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must match the first hash passed to RoomOpenHelper; a
        // mismatch on a later open is treated as a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47e84189f049968bf1f64c91157a5d96')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table also removes index_managers_channelId with it, so no separate DROP
        // INDEX is needed before createAllTables rebuilds both.
        _db.execSQL("DROP TABLE IF EXISTS `managers`");
        // Listeners are told of the destructive migration only after the data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, for a newly created file, after the tables have been built, so callbacks can
        // already write to managers.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracker setup and callbacks, because both rely on
        // mDatabase being the open database.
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
        // Removes FTS content-sync triggers after a migration; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 51 equals the number of columns put below; a column added to the
        // table must also be added here, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsManagers = new HashMap<String, TableInfo.Column>(51);
        // The arguments are name, type, NOT NULL, position in the primary key and default. id is
        // the only column with a non-zero position (1), so the key is id alone.
        _columnsManagers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // channelId is required (NOT NULL true) but has position 0, so it is not part of the key.
        _columnsManagers.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("originalAvatarUrl", new TableInfo.Column("originalAvatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("receiveUnassignedAlert", new TableInfo.Column("receiveUnassignedAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // receiveMissedChatAlert is NOT NULL, while receiveUnassignedAlert just above allows NULL.
        // Flipping either flag here without changing the table makes existing files fail
        // validation.
        _columnsManagers.put("receiveMissedChatAlert", new TableInfo.Column("receiveMissedChatAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("receiveMobilePushWhenOnline", new TableInfo.Column("receiveMobilePushWhenOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("pcInboxMeetAlert", new TableInfo.Column("pcInboxMeetAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("mobileInboxMeetAlert", new TableInfo.Column("mobileInboxMeetAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("phoneInboxMeetAlert", new TableInfo.Column("phoneInboxMeetAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("pcTeamChatMeetAlert", new TableInfo.Column("pcTeamChatMeetAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("mobileTeamChatMeetAlert", new TableInfo.Column("mobileTeamChatMeetAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // operatorScore is the only REAL column, and TableInfo compares this declared type with
        // the file's.
        _columnsManagers.put("operatorScore", new TableInfo.Column("operatorScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("operatorEmailReminder", new TableInfo.Column("operatorEmailReminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("displayAsChannel", new TableInfo.Column("displayAsChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("showDescriptionToFront", new TableInfo.Column("showDescriptionToFront", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("showMobileNumberToFront", new TableInfo.Column("showMobileNumberToFront", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("showEmailToFront", new TableInfo.Column("showEmailToFront", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("autoAssignCapacity", new TableInfo.Column("autoAssignCapacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("nameDescI18nMap", new TableInfo.Column("nameDescI18nMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("defaultGroupWatch", new TableInfo.Column("defaultGroupWatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("defaultDirectChatWatch", new TableInfo.Column("defaultDirectChatWatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("defaultUserChatWatch", new TableInfo.Column("defaultUserChatWatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("chatAlertSound", new TableInfo.Column("chatAlertSound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("meetAlertSound", new TableInfo.Column("meetAlertSound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("defaultAllMentionImportant", new TableInfo.Column("defaultAllMentionImportant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("userMessageImportant", new TableInfo.Column("userMessageImportant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("operatorTimeRanges", new TableInfo.Column("operatorTimeRanges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("operatorScheduling", new TableInfo.Column("operatorScheduling", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("statusEmoji", new TableInfo.Column("statusEmoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("statusClearAt", new TableInfo.Column("statusClearAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("doNotDisturb", new TableInfo.Column("doNotDisturb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("doNotDisturbClearAt", new TableInfo.Column("doNotDisturbClearAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("enableReactedMessageIndex", new TableInfo.Column("enableReactedMessageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("enableTeamMentionedMessageIndex", new TableInfo.Column("enableTeamMentionedMessageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // operator is a plain column name here; the boolean-like fields all use INTEGER, so the
        // declared type must stay INTEGER to compare equal.
        _columnsManagers.put("operator", new TableInfo.Column("operator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("operatorUpdatedAt", new TableInfo.Column("operatorUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("assignableUserChatTypes", new TableInfo.Column("assignableUserChatTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("operatorStatusId", new TableInfo.Column("operatorStatusId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("enableAutoAssignOnSync", new TableInfo.Column("enableAutoAssignOnSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagers.put("defaultUserChatLogFolded", new TableInfo.Column("defaultUserChatLogFolded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a live table with any foreign key compares unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagers = new HashSet<TableInfo.Index>(1);
        // The index is non-unique (false), covers only channelId, and uses ASC order, which
        // matches the CREATE INDEX above without UNIQUE or DESC.
        _indicesManagers.add(new TableInfo.Index("index_managers_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
        final TableInfo _infoManagers = new TableInfo("managers", _columnsManagers, _foreignKeysManagers, _indicesManagers);
        // Reads the file's actual columns, foreign keys and indices for managers.
        final TableInfo _existingManagers = TableInfo.read(_db, "managers");
        // Any difference in columns, types, nullability, key positions or the index rejects the
        // open; the message names the entity and prints expected and found.
        if (!_infoManagers.equals(_existingManagers)) {
          return new RoomOpenHelper.ValidationResult(false, "managers(io.channel.desk.android.database.entity.ManagerEntity).\n"
                  + " Expected:\n" + _infoManagers + "\n"
                  + " Found:\n" + _existingManagers);
        }
        // Valid only when the live table equals the expected description in every part.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47e84189f049968bf1f64c91157a5d96", "137d7133ad4742a262fe66c8e14dc578");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelperCallback)
        .build();
    // The helper comes from the configured factory, so the SQLite backend underneath is the
    // caller's choice.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "managers");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // managers is the only table that observers can watch; no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "managers");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The list is empty, so upgrades from older versions rely on migrations or a destructive
    // fallback given in the configuration.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set, because no automatic migration requires a spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _DaoDependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the converter classes ManagerDaoImpl reports; Room checks at startup
    // that each listed converter was provided.
    _DaoDependenciesMap.put(ManagerDao.class, ManagerDaoImpl.getRequiredConverters());
    return _DaoDependenciesMap;
  }

  @Override
  public ManagerDao getManagerDao() {
    // Once the DAO exists, callers get it here without taking the lock.
    if (_managerDao != null) {
      return _managerDao;
    } else {
      // Locking on the database instance makes the creation below happen at most once.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; without this
        // each would build and publish its own DAO.
        if(_managerDao == null) {
          _managerDao = new ManagerDaoImpl(this);
        }
        return _managerDao;
      }
    }
  }
}
