/*
 * Stores user tags in one SQLite table, user_tags, keyed by tag name, and shares one UserTagDao
 * across callers. createOpenHelper builds the delegate that creates, drops, opens and validates
 * the table and hands it as callback to a helper from the configured factory. Opening stores the
 * connection and starts an invalidation tracker limited to user_tags. No automatic migrations or
 * specs are declared.
 */
package io.channel.desk.android.database.database;

import app.data.dao.UserTagDao;
import app.data.dao.UserTagDaoImpl;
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
public final class UserTagDatabase_Impl extends UserTagDatabase {
  // Volatile so the DAO created under the lock is fully visible to unlocked readers.
  private volatile UserTagDao _userTagDao;

  @Override
  public UserTagDao userTagDao() {
    if (_userTagDao != null) {
      return _userTagDao;
    } else {
      synchronized(this) {
        // Re-checked inside the lock so only one UserTagDaoImpl is ever created per database.
        if(_userTagDao == null) {
          _userTagDao = new UserTagDaoImpl(this);
        }
        return _userTagDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "user_tags");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS tables or views exist, leaving user_tags as the only
    // watched table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_tags");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // name, not an id, is the primary key, so two tags with the same name can never coexist.
        // Every column, including updatedAt, is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_tags` (`name` TEXT NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT NOT NULL, `description` TEXT NOT NULL, `colorVariant` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 keeps one identity row. Its hash must equal the first hash passed to
        // RoomOpenHelper below, or the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ece41d719c94617b0a4961c5773dce70')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table goes first, then callbacks hear of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `user_tags`");
        if (UserTagDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserTagDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Guarded because mCallbacks can be null.
        if (UserTagDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserTagDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is saved before the tracker and callbacks use it.
        UserTagDatabase_Impl.this.mDatabase = _db;
        UserTagDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UserTagDatabase_Impl.this.mCallbacks != null) {
          final int _size = UserTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            UserTagDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers once migrations finish. No FTS table is defined
        // here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserTags = new HashMap<String, TableInfo.Column>(6);
        // Position 1 marks name as the primary key column. The other five columns have position 0,
        // and every column is NOT NULL.
        _columnsUserTags.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsUserTags.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsUserTags.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsUserTags.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsUserTags.put("colorVariant", new TableInfo.Column("colorVariant", "TEXT", true, 0, null, 1));
        _columnsUserTags.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTags = new TableInfo("user_tags", _columnsUserTags, _foreignKeysUserTags, _indicesUserTags);
        // The real table is read back and compared column by column, along with keys and indices.
        final TableInfo _existingUserTags = TableInfo.read(_db, "user_tags");
        // On a mismatch the expected and found tables are both printed, so the difference is
        // visible.
        if (!_infoUserTags.equals(_existingUserTags)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tags(io.channel.desk.android.database.entity.UserTagEntity).\n"
                  + " Expected:\n" + _infoUserTags + "\n"
                  + " Found:\n" + _existingUserTags);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ece41d719c94617b0a4961c5773dce70", "77f9e2289924c1627005f273da97669b");
    // The RoomOpenHelper acts as the SQLite callback, linking file events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared.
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
    // The converter classes for UserTagDao come from UserTagDaoImpl.emptyClassList().
    _typeConvertersMap.put(UserTagDao.class, UserTagDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }
}
