/*
 * Keeps account profile and preference data in one table, accounts, with seventeen columns keyed
 * by a text id. getAccountDao hands out one lazily created AccountDaoImpl that holds this
 * instance. h builds the open callback that runs against that table: a issues the CREATE and
 * identity-row statements, b drops the table and tells each entry of h, c and d pass the database
 * to the entries of h, and g checks the live layout. Adding, removing or retyping a column means
 * changing the CREATE string in a and the matching entry in g's column map together.
 */
package io.channel.desk.android.database.database;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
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
public final class AccountDatabase_Impl extends AccountDatabase {
  // Volatile so a DAO assigned under the lock is visible to readers that skip the lock.
  private volatile AccountDao _accountDao;

  @Override
  public AccountDao getAccountDao() {
    // Once the DAO exists it is returned without synchronizing.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        // A second null check under the lock stops two racing threads from each building an
        // AccountDaoImpl.
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "accounts");
  }

  // Invalidation tracker for the accounts table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so accounts is the only name tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here, such as email and the unsubscribe and translation flags,
        // appear with a true flag in g's column map. The nullable ones, such as name, google and
        // touchedAt, appear with false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `mobileNumber` TEXT, `enableMfa` INTEGER, `emailVerified` INTEGER, `unsubscribeEmail` INTEGER NOT NULL, `unsubscribeTexting` INTEGER NOT NULL, `unsubscribeAppPush` INTEGER NOT NULL, `emailModifiable` INTEGER NOT NULL, `google` INTEGER, `passwordInitialized` INTEGER NOT NULL, `mktSubscribedAt` INTEGER, `nightPushSoundAllowed` INTEGER NOT NULL, `touchedAt` INTEGER, `passiveTranslationEnabled` INTEGER NOT NULL, `passiveTranslationExcludedLanguages` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string into the row keyed 42; INSERT OR REPLACE keeps that row
        // single across repeated runs. The same string is passed as the first trailing argument to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97bf5364afc1c6403fd5610f11de7294')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the callbacks' b is called, so they see the database without
        // accounts.
        _db.execSQL("DROP TABLE IF EXISTS `accounts`");
        if (AccountDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null check lets the database run with no callbacks registered; the list size is read
        // once before the loop.
        if (AccountDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // a is set before x runs, and both happen before any callback's c, so the field already
        // holds this database when they are called.
        AccountDatabase_Impl.this.mDatabase = _db;
        AccountDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AccountDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        // The capacity of 17 matches the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(17);
        // Only id has a primary-key position of 1; every other column has 0, matching PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // email is TEXT NOT NULL, hence ("TEXT", true, 0), whereas name is nullable TEXT and gets
        // ("TEXT", false, 0).
        _columnsAccounts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("enableMfa", new TableInfo.Column("enableMfa", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("unsubscribeEmail", new TableInfo.Column("unsubscribeEmail", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("unsubscribeTexting", new TableInfo.Column("unsubscribeTexting", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("unsubscribeAppPush", new TableInfo.Column("unsubscribeAppPush", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("emailModifiable", new TableInfo.Column("emailModifiable", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("google", new TableInfo.Column("google", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("passwordInitialized", new TableInfo.Column("passwordInitialized", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("mktSubscribedAt", new TableInfo.Column("mktSubscribedAt", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("nightPushSoundAllowed", new TableInfo.Column("nightPushSoundAllowed", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("touchedAt", new TableInfo.Column("touchedAt", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("passiveTranslationEnabled", new TableInfo.Column("passiveTranslationEnabled", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("passiveTranslationExcludedLanguages", new TableInfo.Column("passiveTranslationExcludedLanguages", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
        // On a mismatch the result is false, with a message naming AccountEntity and listing the
        // expected layout followed by the one found. Otherwise the result is true with a null
        // message.
        if (! _infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(io.channel.desk.android.database.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "97bf5364afc1c6403fd5610f11de7294", "9ef7f7f93b9b83ec128971ec4885df89");
    // Configuration from the context, the database name and the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in config.c, built from the context, name and
    // callback set above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto migrations; the returned list is empty and fixed-size, so adding to it
    // throws.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // A new, empty, mutable set is returned on each call, so no auto-migration spec classes are
    // required.
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO interface is the key, and its converter list comes from AccountDaoImpl's static
    // getRequiredConverters.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
