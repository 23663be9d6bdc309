/*
 * Keeps account badges in one table, account_badges, with a text primary key id and nullable
 * alert, unread and accountId columns. getAccountBadgeDao lazily builds a single
 * AccountBadgeDaoImpl bound to this instance. h wires an open callback: a creates the schema, b
 * drops it, d records the opened database, and g compares the on-disk layout with the expected
 * one. The CREATE statement in a and the column map in g describe the same layout, so an edit to
 * one needs the matching edit to the other, or g reports a mismatch.
 */
package io.channel.desk.android.database.database;

import app.data.dao.AccountBadgeDao;
import app.data.dao.AccountBadgeDaoImpl;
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
public final class AccountBadgeDatabase_Impl extends AccountBadgeDatabase {
  // Volatile so a DAO published inside the synchronized block is seen by threads that take the
  // unlocked fast path below.
  private volatile AccountBadgeDao _accountBadgeDao;

  @Override
  public AccountBadgeDao getAccountBadgeDao() {
    if (_accountBadgeDao != null) {
      return _accountBadgeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // one creates the DAO, so every caller gets the same instance.
        if(_accountBadgeDao == null) {
          _accountBadgeDao = new AccountBadgeDaoImpl(this);
        }
        return _accountBadgeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "account_badges");
  }

  // Invalidation tracker for the account_badges table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so nothing is treated as a shadow table or a view. Only account_badges
    // is tracked, and any new table would have to be named here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_badges");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_badges` (`id` TEXT NOT NULL, `alert` INTEGER, `unread` INTEGER, `accountId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row keyed 42 rather than adding a second one if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cf49580c621d235b959e5b07b12ead4')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account_badges`");
        // h may be null, so each callback loop checks it first; the size is read once before
        // iterating.
        if (AccountBadgeDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AccountBadgeDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored in a before it goes to x and to each callback's c, so the field
        // is already set when they run.
        AccountBadgeDatabase_Impl.this.mDatabase = _db;
        AccountBadgeDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AccountBadgeDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccountBadges = new HashMap<String, TableInfo.Column>(4);
        // Each TableInfo.Column holds the name, the type, a not-null flag and a primary-key position, mirroring
        // the CREATE statement. For example, id is ("TEXT", true, 1) because it is NOT NULL and
        // the only PRIMARY KEY column, while alert is ("INTEGER", false, 0) because it is
        // nullable.
        _columnsAccountBadges.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAccountBadges.put("alert", new TableInfo.Column("alert", "INTEGER", false, 0, null, 1));
        _columnsAccountBadges.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0, null, 1));
        _columnsAccountBadges.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountBadges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountBadges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountBadges = new TableInfo("account_badges", _columnsAccountBadges, _foreignKeysAccountBadges, _indicesAccountBadges);
        final TableInfo _existingAccountBadges = TableInfo.read(_db, "account_badges");
        // Any difference from the layout read back by TableInfo.read gives a false result whose message
        // names the entity class and prints both layouts; a match gives true with no message.
        if (! _infoAccountBadges.equals(_existingAccountBadges)) {
          return new RoomOpenHelper.ValidationResult(false, "account_badges(io.channel.desk.android.database.entity.AccountBadgeEntity).\n"
                  + " Expected:\n" + _infoAccountBadges + "\n"
                  + " Found:\n" + _existingAccountBadges);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3cf49580c621d235b959e5b07b12ead4", "15c80250d9de28fe577ed3627aa9b637");
    // Configuration from the context, the database name and the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The map argument is ignored, and the fixed-size empty list that Arrays.asList() returns
    // throws on any attempt to add to it.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountBadgeDao.class, AccountBadgeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
