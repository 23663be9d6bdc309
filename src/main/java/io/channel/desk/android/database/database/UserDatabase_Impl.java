/*
 * Keeps user records in one SQLite table, users, and hands out a single shared UserDao bound to
 * this database. createOpenHelper builds a delegate that creates, drops, opens and checks that
 * table, then plugs it as the callback into a SupportSQLiteOpenHelper made by the configured
 * factory. On open, the connection is stored in mDatabase and the invalidation tracker starts
 * watching users, so DAO code can learn of writes to that table. No automatic migrations or
 * migration specs are declared, so version changes rely only on what the DatabaseConfiguration
 * supplies.
 */
package io.channel.desk.android.database.database;

import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Cached DAO, volatile so that a DAO built inside the lock is fully visible to threads reading
  // it on the unlocked fast path.
  private volatile UserDao _userDao;

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both passed the first check still
        // create only one UserDaoImpl.
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "users");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker
    // observes only users.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given 451 as its version, and RoomOpenHelper calls its methods to create,
    // drop, migrate and check the schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, name, avatarUrl and channelId are NOT NULL, and every other column may hold
        // null. id alone is the primary key, so two rows can never share an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `channelId` TEXT NOT NULL, `veilId` TEXT, `latitude` REAL, `longitude` REAL, `blocked` INTEGER, `country` TEXT, `city` TEXT, `language` TEXT, `timeZone` TEXT, `province` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `hasPushToken` INTEGER, `unsubscribed` INTEGER, `unsubscribeEmail` INTEGER, `unsubscribeTexting` INTEGER, `sessionsCount` INTEGER, `lastSeenAt` INTEGER, `tags` TEXT, `profile` TEXT, `web` TEXT, `mobile` TEXT, `type` TEXT, `emailQualified` INTEGER, `mobileNumberQualified` INTEGER, `unifiedId` TEXT, `hasChat` INTEGER, `version` INTEGER, `named` INTEGER, `memberId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed, so INSERT OR REPLACE always leaves a single row. The hash stored
        // here must equal the first hash passed to RoomOpenHelper below, or opening the file is
        // rejected as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85f161ff591d9ab1dfcc29c623a0c734')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before callbacks are told, so each onDestructiveMigration sees the
        // emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        // mCallbacks can be null, so it is checked before looping here, in onCreate and in onOpen.
        if (UserDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and just forwards the
        // event to every registered callback in list order.
        if (UserDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so the tracker set up next and the callbacks after it
        // all act on the opened database.
        UserDatabase_Impl.this.mDatabase = _db;
        UserDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UserDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration this removes FTS content-sync triggers. No FTS table is defined
        // here, so it can only clear triggers already left in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 33 matches the 33 columns. In each Column, true marks NOT NULL and the fourth
        // argument is the primary-key position: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(33);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
        _columnsUsers.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsUsers.put("veilId", new TableInfo.Column("veilId", "TEXT", false, 0, null, 1));
        _columnsUsers.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsUsers.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsUsers.put("blocked", new TableInfo.Column("blocked", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsUsers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsUsers.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsUsers.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
        _columnsUsers.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
        _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("hasPushToken", new TableInfo.Column("hasPushToken", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("unsubscribed", new TableInfo.Column("unsubscribed", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("unsubscribeEmail", new TableInfo.Column("unsubscribeEmail", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("unsubscribeTexting", new TableInfo.Column("unsubscribeTexting", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("sessionsCount", new TableInfo.Column("sessionsCount", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsUsers.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        _columnsUsers.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, 1));
        _columnsUsers.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsUsers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUsers.put("emailQualified", new TableInfo.Column("emailQualified", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("mobileNumberQualified", new TableInfo.Column("mobileNumberQualified", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("unifiedId", new TableInfo.Column("unifiedId", "TEXT", false, 0, null, 1));
        _columnsUsers.put("hasChat", new TableInfo.Column("hasChat", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("named", new TableInfo.Column("named", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the schema that users actually has in the open file, to compare with the expected
        // one above.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Any difference in columns, types, nullability, primary key, foreign keys or indices
        // fails the check. The message prints both the expected and the found table so the
        // mismatch can be spotted.
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(io.channel.desk.android.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // A passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "85f161ff591d9ab1dfcc29c623a0c734", "99f079dba1b38f148400c65401bd6a98");
    // The RoomOpenHelper becomes the SQLite callback, so opening the file drives the delegate
    // above. The file name is taken from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so the spec map is ignored and an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so no auto-migration spec instances have to be supplied when the database is built.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it needs, taken from
    // UserDaoImpl.emptyClassList().
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }
}
