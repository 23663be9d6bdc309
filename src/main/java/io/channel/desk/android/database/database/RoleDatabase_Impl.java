/*
 * Builds and validates the SQLite table of roles and lazily supplies one RoleDao. The h method
 * combines the config, an anonymous callback and two hash strings into a RoomOpenHelper and has config.c
 * produce an SupportSQLiteOpenHelper helper using it. The callback creates or drops the table, stores the handle and
 * notifies each entry of the inherited list h, and checks the on-disk table against a seven-column
 * map. Other overrides list the table name, register an empty converter list and return empty
 * auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.RoleDao;
import app.data.dao.RoleDaoImpl;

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


public final class RoleDatabase_Impl extends RoleDatabase {
  /**
   * Volatile makes the lock-free read in getRoleDao see only null or a completed RoleDaoImpl.
   */
  private volatile RoleDao _roleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash after the callback matches the identity value written by method a; editing
    // one alone makes them disagree.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables and records the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // description and updatedAt lack NOT NULL, so g marks them false; note updatedAt is
        // nullable here, unlike similar timestamp columns elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `roles` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `permissions` TEXT NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because of OR REPLACE a repeated run still leaves one row with key 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe96574fbd31e305ec2f71660ea5b5ea')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `roles`");
        // Skips notification when h is null; the size is captured once before iterating by index.
        if (RoleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RoleDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards a(db) to each entry of h; no schema work happens here.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (RoleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RoleDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // a is assigned before x(db) and the loop, so it already refers to db during both.
        RoleDatabase_Impl.this.mDatabase = db;
        RoleDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (RoleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) RoleDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Empty for this database.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Delegates to DBUtil.dropFtsSyncTriggers with the same handle.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRoles = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument 1 appears only on id, mirroring PRIMARY KEY(`id`); every other
        // column has 0.
        _columnsRoles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRoles.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsRoles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRoles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsRoles.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsRoles.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        _columnsRoles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoles = new TableInfo("roles", _columnsRoles, _foreignKeysRoles, _indicesRoles);
        // Fetches the real roles table description from db.
        final TableInfo _existingRoles = TableInfo.read(db, "roles");
        // A mismatch returns false with an Expected/Found message naming RoleEntity; a match
        // returns true and null.
        if (!_infoRoles.equals(_existingRoles)) {
          return new RoomOpenHelper.ValidationResult(false, "roles(io.channel.desk.android.database.entity.RoleEntity).\n"
                  + " Expected:\n" + _infoRoles + "\n"
                  + " Found:\n" + _existingRoles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe96574fbd31e305ec2f71660ea5b5ea", "a4095b5c8dd31d563e06c1ed0cbaf4be");
    // The helper config reuses config.a and config.b and adds the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "roles");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty since there are no shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "roles");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RoleDao is registered with an empty class list from RoleDaoImpl, unlike the other databases,
    // which ask their DAO class for required converters.
    _typeConvertersMap.put(RoleDao.class, RoleDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh empty set each call: no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Fixed-size empty list; adding to it throws UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public RoleDao getRoleDao() {
    // Lock-free return once the DAO exists.
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        // Rechecked while holding the lock so only one RoleDaoImpl is ever created.
        if(_roleDao == null) {
          _roleDao = new RoleDaoImpl(this);
        }
        return _roleDao;
      }
    }
  }
}
