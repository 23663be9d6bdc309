/*
 * Defines, creates and checks the SQLite table of recent chats and gives out a single lazily built
 * DAO for it. The h method builds a RoomOpenHelper from the config, an anonymous callback and two hash
 * strings, then asks config.c for an SupportSQLiteOpenHelper helper set up with that callback. The callback writes the
 * table plus the identity row, drops it, forwards events to each entry of the inherited list h,
 * and verifies the table on disk against a nine-column map. The remaining overrides give the table
 * name, the DAO's converter classes and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.RecentChatDao;
import app.data.dao.RecentChatDaoImpl;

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


public final class RecentChatDatabase_Impl extends RecentChatDatabase {
  /**
   * Volatile so the unsynchronized check in getRecentChatDao never observes a partly constructed
   * RecentChatDaoImpl.
   */
  private volatile RecentChatDao _recentChatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash after the callback equals the value inserted into room_master_table by method
    // a; both must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Creates all tables and records the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Nullability here drives the check in g: name, icon and scope omit NOT NULL, so g marks
        // exactly those three as false, while updatedAt is INTEGER NOT NULL and is marked true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_chats` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `name` TEXT, `managerIds` TEXT NOT NULL, `icon` TEXT, `scope` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row under key 42 even if this statement runs
        // more than once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3edad0505698715282b2634f33642cd5')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recent_chats`");
        // With h null nothing is notified; otherwise every entry gets b(db) after the table is
        // already dropped.
        if (RecentChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RecentChatDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Does no SQL itself and only calls a(db) on each entry of h in order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (RecentChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RecentChatDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores db in a before x(db) and the notifications run, so the field is already set while
        // they execute.
        RecentChatDatabase_Impl.this.mDatabase = db;
        RecentChatDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (RecentChatDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RecentChatDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Left empty for this database.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Passes the handle straight to DBUtil.dropFtsSyncTriggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The initial capacity 9 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsRecentChats = new HashMap<String, TableInfo.Column>(9);
        // Only id carries 1 as the fourth argument, matching the PRIMARY KEY(`id`) clause in the
        // CREATE statement.
        _columnsRecentChats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRecentChats.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("managerIds", new TableInfo.Column("managerIds", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentChats = new TableInfo("recent_chats", _columnsRecentChats, _foreignKeysRecentChats, _indicesRecentChats);
        // Reads the actual recent_chats layout from db for comparison.
        final TableInfo _existingRecentChats = TableInfo.read(db, "recent_chats");
        // On any difference the result is false with a message naming the entity class and
        // printing both descriptions; otherwise true with no message.
        if (!_infoRecentChats.equals(_existingRecentChats)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_chats(io.channel.desk.android.database.entity.RecentChatEntity).\n"
                  + " Expected:\n" + _infoRecentChats + "\n"
                  + " Found:\n" + _existingRecentChats);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3edad0505698715282b2634f33642cd5", "a5972ec57d9892077d93ede9aff086fa");
    // config.a and config.b pass through unchanged; the open callback is the only thing this class
    // adds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "recent_chats");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist here, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_chats");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes are registered under the RecentChatDao interface and taken from
    // RecentChatDaoImpl, the class the getter creates.
    _typeConvertersMap.put(RecentChatDao.class, RecentChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set each time: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The empty fixed-size list rejects additions, so callers cannot append migrations to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public RecentChatDao getRecentChatDao() {
    // Returns without locking once the DAO has been created.
    if (_recentChatDao != null) {
      return _recentChatDao;
    } else {
      synchronized(this) {
        // Second check inside the lock prevents two racing callers from each building a DAO.
        if(_recentChatDao == null) {
          _recentChatDao = new RecentChatDaoImpl(this);
        }
        return _recentChatDao;
      }
    }
  }
}
