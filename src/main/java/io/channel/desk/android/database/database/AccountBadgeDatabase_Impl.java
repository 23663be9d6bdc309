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

  // Invalidation tracker for the account_badges table.
  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so nothing is treated as a shadow table or a view. Only account_badges
    // is tracked, and any new table would have to be named here too.
    return new q_2(this, _shadowTablesMap, _viewTables, "account_badges");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected h_2 h(z7.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables.
      @Override
      public void a(g_2 _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table without failing.
        _db.b0("CREATE TABLE IF NOT EXISTS `account_badges` (`id` TEXT NOT NULL, `alert` INTEGER, `unread` INTEGER, `accountId` TEXT, PRIMARY KEY(`id`))");
        _db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row keyed 42 rather than adding a second one if
        // this runs again.
        _db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cf49580c621d235b959e5b07b12ead4')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void b(g_2 _db) {
        _db.b0("DROP TABLE IF EXISTS `account_badges`");
        // h may be null, so each callback loop checks it first; the size is read once before
        // iterating.
        if (AccountBadgeDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(g_2 _db) {
        if (AccountBadgeDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void d(g_2 _db) {
        // The database is stored in a before it goes to x and to each callback's c, so the field
        // is already set when they run.
        AccountBadgeDatabase_Impl.this.a = _db;
        AccountBadgeDatabase_Impl.this.x(_db);
        if (AccountBadgeDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AccountBadgeDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AccountBadgeDatabase_Impl.this.h.get(_i).c(_db);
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
        final HashMap<String, b8.e_2.a_2> _columnsAccountBadges = new HashMap<String, b8.e_2.a_2>(4);
        // Each a_2 holds the name, the type, a not-null flag and a primary-key position, mirroring
        // the CREATE statement. For example, id is ("TEXT", true, 1) because it is NOT NULL and
        // the only PRIMARY KEY column, while alert is ("INTEGER", false, 0) because it is
        // nullable.
        _columnsAccountBadges.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAccountBadges.put("alert", new b8.e_2.a_2("alert", "INTEGER", false, 0, null, 1));
        _columnsAccountBadges.put("unread", new b8.e_2.a_2("unread", "INTEGER", false, 0, null, 1));
        _columnsAccountBadges.put("accountId", new b8.e_2.a_2("accountId", "TEXT", false, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysAccountBadges = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesAccountBadges = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoAccountBadges = new b8.e_2("account_badges", _columnsAccountBadges, _foreignKeysAccountBadges, _indicesAccountBadges);
        final b8.e_2 _existingAccountBadges = b8.e_2.a(_db, "account_badges");
        // Any difference from the layout read back by b8.e_2.a gives a false result whose message
        // names the entity class and prints both layouts; a match gives true with no message.
        if (! _infoAccountBadges.equals(_existingAccountBadges)) {
          return new z_2.c_2(false, "account_badges(io.channel.desk.android.database.entity.AccountBadgeEntity).\n"
                  + " Expected:\n" + _infoAccountBadges + "\n"
                  + " Found:\n" + _existingAccountBadges);
        }
        return new z_2.c_2(true, null);
      }
    }, "3cf49580c621d235b959e5b07b12ead4", "15c80250d9de28fe577ed3627aa9b637");
    // Configuration from the context, the database name and the open callback.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<a8.b_2> j(
      Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
    // The map argument is ignored, and the fixed-size empty list that Arrays.asList() returns
    // throws on any attempt to add to it.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountBadgeDao.class, AccountBadgeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
