/*
 * Stores schema watch rows in one SQLite table, user_schema_watch, and shares one
 * UserSchemaWatchDao across callers. createOpenHelper wraps a delegate that creates, drops, opens
 * and checks the table in a SupportSQLiteOpenHelper from the configured factory. Opening sets
 * mDatabase and starts an invalidation tracker on user_schema_watch alone. No automatic migrations
 * or specs are declared.
 */
package io.channel.desk.android.database.database;

import app.data.dao.UserSchemaWatchDao;
import app.data.dao.UserSchemaWatchDao2;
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
public final class UserSchemaWatchDatabase_Impl extends UserSchemaWatchDatabase {
  // Volatile so the DAO built inside the lock is seen whole by threads taking the unlocked path.
  private volatile UserSchemaWatchDao _userSchemaWatchDao;

  @Override
  public UserSchemaWatchDao userSchemaWatchDao() {
    if (_userSchemaWatchDao != null) {
      return _userSchemaWatchDao;
    } else {
      synchronized(this) {
        // A second check under the lock keeps racing first callers from building two DAO
        // instances.
        if(_userSchemaWatchDao == null) {
          _userSchemaWatchDao = new UserSchemaWatchDao2(this);
        }
        return _userSchemaWatchDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "user_schema_watch");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker only observes user_schema_watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_schema_watch");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All six columns are NOT NULL, so inserts must supply every field, including rank,
        // profileWatch and masking. id is the only primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_schema_watch` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `key` TEXT NOT NULL, `rank` INTEGER NOT NULL, `profileWatch` INTEGER NOT NULL, `masking` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This single row, fixed at id 42, holds the hash that must match the first hash given to
        // RoomOpenHelper below for the open to succeed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f9d2a50713fe2dc730c62163d7e83eb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping comes first, so onDestructiveMigration callbacks run against the emptied file.
        _db.execSQL("DROP TABLE IF EXISTS `user_schema_watch`");
        if (UserSchemaWatchDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserSchemaWatchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserSchemaWatchDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, so every forwarding loop checks it first.
        if (UserSchemaWatchDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserSchemaWatchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserSchemaWatchDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts and callbacks run, so both use this opened connection.
        UserSchemaWatchDatabase_Impl.this.mDatabase = _db;
        UserSchemaWatchDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UserSchemaWatchDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserSchemaWatchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserSchemaWatchDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS content-sync triggers after a migration. This schema defines none of its
        // own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Six entries for six columns. true means NOT NULL, and the fourth argument is 1 only for
        // id, the primary key.
        final HashMap<String, TableInfo.Column> _columnsUserSchemaWatch = new HashMap<String, TableInfo.Column>(6);
        _columnsUserSchemaWatch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserSchemaWatch.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsUserSchemaWatch.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsUserSchemaWatch.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsUserSchemaWatch.put("profileWatch", new TableInfo.Column("profileWatch", "INTEGER", true, 0, null, 1));
        _columnsUserSchemaWatch.put("masking", new TableInfo.Column("masking", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSchemaWatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSchemaWatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSchemaWatch = new TableInfo("user_schema_watch", _columnsUserSchemaWatch, _foreignKeysUserSchemaWatch, _indicesUserSchemaWatch);
        // Reads the table as it really exists in the file.
        final TableInfo _existingUserSchemaWatch = TableInfo.read(_db, "user_schema_watch");
        // Any column, key or index difference fails validation, and both the expected and the
        // found descriptions go into the message.
        if (!_infoUserSchemaWatch.equals(_existingUserSchemaWatch)) {
          return new RoomOpenHelper.ValidationResult(false, "user_schema_watch(io.channel.desk.android.database.entity.UserSchemaWatchEntity).\n"
                  + " Expected:\n" + _infoUserSchemaWatch + "\n"
                  + " Found:\n" + _existingUserSchemaWatch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f9d2a50713fe2dc730c62163d7e83eb", "ea896cd14d943aa833b248c8b3947c40");
    // The RoomOpenHelper is installed as the SQLite callback, so the delegate runs whenever the
    // file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, so the spec map is unused.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for this DAO comes from UserSchemaWatchDao2.getRequiredConverters().
    _typeConvertersMap.put(UserSchemaWatchDao.class, UserSchemaWatchDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
