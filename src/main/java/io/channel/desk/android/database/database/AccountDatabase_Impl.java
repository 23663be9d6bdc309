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
import f8.g_2;
import f8.h_2;
import z7.q_2;
import z7.z_2;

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

  // Invalidation tracker for the accounts table.
  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so accounts is the only name tracked.
    return new q_2(this, _shadowTablesMap, _viewTables, "accounts");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected h_2 h(z7.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables.
      @Override
      public void a(g_2 _db) {
        // Columns declared NOT NULL here, such as email and the unsubscribe and translation flags,
        // appear with a true flag in g's column map. The nullable ones, such as name, google and
        // touchedAt, appear with false.
        _db.b0("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `mobileNumber` TEXT, `enableMfa` INTEGER, `emailVerified` INTEGER, `unsubscribeEmail` INTEGER NOT NULL, `unsubscribeTexting` INTEGER NOT NULL, `unsubscribeAppPush` INTEGER NOT NULL, `emailModifiable` INTEGER NOT NULL, `google` INTEGER, `passwordInitialized` INTEGER NOT NULL, `mktSubscribedAt` INTEGER, `nightPushSoundAllowed` INTEGER NOT NULL, `touchedAt` INTEGER, `passiveTranslationEnabled` INTEGER NOT NULL, `passiveTranslationExcludedLanguages` TEXT, PRIMARY KEY(`id`))");
        _db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string into the row keyed 42; INSERT OR REPLACE keeps that row
        // single across repeated runs. The same string is passed as the first trailing argument to
        // z_2 below.
        _db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97bf5364afc1c6403fd5610f11de7294')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void b(g_2 _db) {
        // The table is dropped before the callbacks' b is called, so they see the database without
        // accounts.
        _db.b0("DROP TABLE IF EXISTS `accounts`");
        if (AccountDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(g_2 _db) {
        // The null check lets the database run with no callbacks registered; the list size is read
        // once before the loop.
        if (AccountDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void d(g_2 _db) {
        // a is set before x runs, and both happen before any callback's c, so the field already
        // holds this database when they are called.
        AccountDatabase_Impl.this.a = _db;
        AccountDatabase_Impl.this.x(_db);
        if (AccountDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        b8.b_2.b(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public z_2.c_2 g(g_2 _db) {
        // The capacity of 17 matches the number of columns put below.
        final HashMap<String, b8.e_2.a_2> _columnsAccounts = new HashMap<String, b8.e_2.a_2>(17);
        // Only id has a primary-key position of 1; every other column has 0, matching PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsAccounts.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        // email is TEXT NOT NULL, hence ("TEXT", true, 0), whereas name is nullable TEXT and gets
        // ("TEXT", false, 0).
        _columnsAccounts.put("email", new b8.e_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsAccounts.put("name", new b8.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("mobileNumber", new b8.e_2.a_2("mobileNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("enableMfa", new b8.e_2.a_2("enableMfa", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("emailVerified", new b8.e_2.a_2("emailVerified", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("unsubscribeEmail", new b8.e_2.a_2("unsubscribeEmail", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("unsubscribeTexting", new b8.e_2.a_2("unsubscribeTexting", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("unsubscribeAppPush", new b8.e_2.a_2("unsubscribeAppPush", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("emailModifiable", new b8.e_2.a_2("emailModifiable", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("google", new b8.e_2.a_2("google", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("passwordInitialized", new b8.e_2.a_2("passwordInitialized", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("mktSubscribedAt", new b8.e_2.a_2("mktSubscribedAt", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("nightPushSoundAllowed", new b8.e_2.a_2("nightPushSoundAllowed", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("touchedAt", new b8.e_2.a_2("touchedAt", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("passiveTranslationEnabled", new b8.e_2.a_2("passiveTranslationEnabled", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("passiveTranslationExcludedLanguages", new b8.e_2.a_2("passiveTranslationExcludedLanguages", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices.
        final HashSet<b8.e_2.c_2> _foreignKeysAccounts = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesAccounts = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoAccounts = new b8.e_2("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final b8.e_2 _existingAccounts = b8.e_2.a(_db, "accounts");
        // On a mismatch the result is false, with a message naming AccountEntity and listing the
        // expected layout followed by the one found. Otherwise the result is true with a null
        // message.
        if (! _infoAccounts.equals(_existingAccounts)) {
          return new z_2.c_2(false, "accounts(io.channel.desk.android.database.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        return new z_2.c_2(true, null);
      }
    }, "97bf5364afc1c6403fd5610f11de7294", "9ef7f7f93b9b83ec128971ec4885df89");
    // Configuration from the context, the database name and the open callback.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    // The helper comes from the factory held in config.c, built from the context, name and
    // callback set above.
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<a8.b_2> j(
      Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
    // There are no auto migrations; the returned list is empty and fixed-size, so adding to it
    // throws.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    // A new, empty, mutable set is returned on each call, so no auto-migration spec classes are
    // required.
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO interface is the key, and its converter list comes from AccountDaoImpl's static
    // getRequiredConverters.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
