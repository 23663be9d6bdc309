/*
 * Builds and validates the SQLite table of user chats (user_chats: the 39 columns that
 * UserChatDaoImpl writes, from id and channel to medium, handling and version) and lazily supplies
 * one UserChatDao. The open callback creates or drops the table, keeps the opened handle and
 * notifies the registered callbacks, and checks the table on disk against those columns.
 */
package io.channel.desk.android.database.database;

import app.data.dao.UserChatDao;
import app.data.dao.UserChatDaoImpl;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at version 1 holding only user_chats. userChatDao() hands out the DAO, while Room
 * drives the other methods during build and open.
 */
public final class UserChatDatabase_Impl extends UserChatDatabase {
  /**
   * Lazily built DAO; volatile so threads that read it without taking the lock see a finished
   * object.
   */
  private volatile UserChatDao _userChatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 is what RoomOpenHelper compares with the version stored in the file when choosing
    // to create, migrate or simply open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Of the 39 columns, only id, channelId, userId, state, mediumType and mediumKey are NOT
        // NULL, so inserting a row with any of these null fails. id is the sole primary key, so a
        // second row with the same id conflicts with the first. Every declaration here must agree
        // with onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_chats` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `managerIds` TEXT, `title` TEXT, `userId` TEXT NOT NULL, `state` TEXT NOT NULL, `deskMessageId` TEXT, `deskUpdatedAt` INTEGER, `openedAt` INTEGER, `resolutionTime` INTEGER, `description` TEXT, `assigneeId` TEXT, `firstOpenedAt` INTEGER, `waitingTime` INTEGER, `avgReplyTime` INTEGER, `operationWaitingTime` INTEGER, `operationAvgReplyTime` INTEGER, `operationResolutionTime` INTEGER, `managed` INTEGER, `teamId` TEXT, `tags` TEXT, `goalCheckedAt` INTEGER, `goalState` TEXT, `goalEventName` TEXT, `subtextType` TEXT, `liveMeetId` TEXT, `missedReason` TEXT, `closedAt` INTEGER, `priority` TEXT, `profile` TEXT, `alfStateKey` TEXT, `source` TEXT, `mediumType` TEXT NOT NULL, `mediumId` TEXT, `mediumKey` TEXT NOT NULL, `mediumProfile` TEXT, `handling` TEXT, `xerId` TEXT, `version` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Saves the identity string that must match the first hash given to RoomOpenHelper; a
        // different string on a later open means the file was built from another schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5938927a3f85d61cdd897ab554a4ace7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used on destructive fallback: drops user_chats, tells each registered callback, and
        // leaves recreation to createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `user_chats`");
        if (UserChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) UserChatDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after the tables are first created in a new file, telling each registered callback
        // in list order.
        if (UserChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) UserChatDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker initializes, since the tracker runs its setup
        // on this handle; callbacks follow.
        UserChatDatabase_Impl.this.mDatabase = db;
        UserChatDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (UserChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) UserChatDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Nothing to prepare before migrations; the schema has no FTS tables and no views.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Drops leftover FTS content-sync triggers after a migration; none belong to this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 39 equals the column count. Each Column carries name, SQL type, NOT NULL flag,
        // primary-key position (1 only for id) and no default; this map must stay in step with the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(39);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columns.put("managerIds", new TableInfo.Column("managerIds", "TEXT", false, 0, null, 1));
        _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columns.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columns.put("deskMessageId", new TableInfo.Column("deskMessageId", "TEXT", false, 0, null, 1));
        _columns.put("deskUpdatedAt", new TableInfo.Column("deskUpdatedAt", "INTEGER", false, 0, null, 1));
        _columns.put("openedAt", new TableInfo.Column("openedAt", "INTEGER", false, 0, null, 1));
        _columns.put("resolutionTime", new TableInfo.Column("resolutionTime", "INTEGER", false, 0, null, 1));
        _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columns.put("assigneeId", new TableInfo.Column("assigneeId", "TEXT", false, 0, null, 1));
        _columns.put("firstOpenedAt", new TableInfo.Column("firstOpenedAt", "INTEGER", false, 0, null, 1));
        _columns.put("waitingTime", new TableInfo.Column("waitingTime", "INTEGER", false, 0, null, 1));
        _columns.put("avgReplyTime", new TableInfo.Column("avgReplyTime", "INTEGER", false, 0, null, 1));
        _columns.put("operationWaitingTime", new TableInfo.Column("operationWaitingTime", "INTEGER", false, 0, null, 1));
        _columns.put("operationAvgReplyTime", new TableInfo.Column("operationAvgReplyTime", "INTEGER", false, 0, null, 1));
        _columns.put("operationResolutionTime", new TableInfo.Column("operationResolutionTime", "INTEGER", false, 0, null, 1));
        _columns.put("managed", new TableInfo.Column("managed", "INTEGER", false, 0, null, 1));
        _columns.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0, null, 1));
        _columns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columns.put("goalCheckedAt", new TableInfo.Column("goalCheckedAt", "INTEGER", false, 0, null, 1));
        _columns.put("goalState", new TableInfo.Column("goalState", "TEXT", false, 0, null, 1));
        _columns.put("goalEventName", new TableInfo.Column("goalEventName", "TEXT", false, 0, null, 1));
        _columns.put("subtextType", new TableInfo.Column("subtextType", "TEXT", false, 0, null, 1));
        _columns.put("liveMeetId", new TableInfo.Column("liveMeetId", "TEXT", false, 0, null, 1));
        _columns.put("missedReason", new TableInfo.Column("missedReason", "TEXT", false, 0, null, 1));
        _columns.put("closedAt", new TableInfo.Column("closedAt", "INTEGER", false, 0, null, 1));
        _columns.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        _columns.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        _columns.put("alfStateKey", new TableInfo.Column("alfStateKey", "TEXT", false, 0, null, 1));
        _columns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        // Of the medium columns, mediumType and mediumKey are NOT NULL while mediumId and
        // mediumProfile allow NULL. A change to either flag must also go into the CREATE
        // statement, or validation fails.
        _columns.put("mediumType", new TableInfo.Column("mediumType", "TEXT", true, 0, null, 1));
        _columns.put("mediumId", new TableInfo.Column("mediumId", "TEXT", false, 0, null, 1));
        _columns.put("mediumKey", new TableInfo.Column("mediumKey", "TEXT", true, 0, null, 1));
        _columns.put("mediumProfile", new TableInfo.Column("mediumProfile", "TEXT", false, 0, null, 1));
        _columns.put("handling", new TableInfo.Column("handling", "TEXT", false, 0, null, 1));
        _columns.put("xerId", new TableInfo.Column("xerId", "TEXT", false, 0, null, 1));
        _columns.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final TableInfo _info = new TableInfo("user_chats", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // A table missing from the file reads as having no columns, so it also fails the
        // comparison below.
        final TableInfo _existing = TableInfo.read(db, "user_chats");
        // Any difference in columns, types, nullability or indices makes RoomOpenHelper stop the
        // open with this expected-versus-found message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "user_chats(app.entity.UserChatEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5938927a3f85d61cdd897ab554a4ace7", "e36f3e49fae8a059ad36a18f8a3a7203");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of user_chats but keeps the table; false means no foreign-key deferral is
    // needed.
    super.performClear(false, "user_chats");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified after writes to user_chats, the only table registered here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_chats");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Empty list: UserChatDaoImpl is declared as needing no type converters, so Room has nothing
    // to check against the builder for this DAO.
    _typeConvertersMap.put(UserChatDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Version 1 has no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public UserChatDao userChatDao() {
    // Fast path without locking once the DAO exists; inside the lock, the second null check keeps
    // concurrent first callers from each building a UserChatDaoImpl.
    if (_userChatDao != null) {
      return _userChatDao;
    } else {
      synchronized(this) {
        if (_userChatDao == null) {
          _userChatDao = new UserChatDaoImpl(this);
        }
        return _userChatDao;
      }
    }
  }
}
