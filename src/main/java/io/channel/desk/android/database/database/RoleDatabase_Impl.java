/*
 * Builds and validates the SQLite table of roles and lazily supplies one RoleDao. The h method
 * combines the config, an anonymous callback and two hash strings into a z_2 and has config.c
 * produce an h_2 helper using it. The callback creates or drops the table, stores the handle and
 * notifies each entry of the inherited list h, and checks the on-disk table against a seven-column
 * map. Other overrides list the table name, register an empty converter list and return empty
 * auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.RoleDao;
import app.data.dao.RoleDaoImpl;

import f8.g_2;
import f8.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z7.q_2;
import z7.w_2;
import z7.z_2;

public final class RoleDatabase_Impl extends RoleDatabase {
  /**
   * Volatile makes the lock-free read in getRoleDao see only null or a completed RoleDaoImpl.
   */
  private volatile RoleDao _roleDao;

  @Override
  protected h_2 h(final z7.h_2 config) {
    // The first hash after the callback matches the identity value written by method a; editing
    // one alone makes them disagree.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables and records the identity hash.
      @Override
      public void a(final g_2 db) {
        // description and updatedAt lack NOT NULL, so g marks them false; note updatedAt is
        // nullable here, unlike similar timestamp columns elsewhere.
        db.b0("CREATE TABLE IF NOT EXISTS `roles` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `permissions` TEXT NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because of OR REPLACE a repeated run still leaves one row with key 42.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe96574fbd31e305ec2f71660ea5b5ea')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.b0("DROP TABLE IF EXISTS `roles`");
        // Skips notification when h is null; the size is captured once before iterating by index.
        if (RoleDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RoleDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // Only forwards a(db) to each entry of h; no schema work happens here.
      @Override
      public void c(final g_2 db) {
        if (RoleDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RoleDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void d(final g_2 db) {
        // a is assigned before x(db) and the loop, so it already refers to db during both.
        RoleDatabase_Impl.this.a = db;
        RoleDatabase_Impl.this.x(db);
        if (RoleDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RoleDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RoleDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // Empty for this database.
      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        // Delegates to b8.b_2.b with the same handle.
        b8.b_2.b(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public z_2.c_2 g(
          final g_2 db) {
        final HashMap<String, b8.e_2.a_2> _columnsRoles = new HashMap<String, b8.e_2.a_2>(7);
        // The fourth argument 1 appears only on id, mirroring PRIMARY KEY(`id`); every other
        // column has 0.
        _columnsRoles.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRoles.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsRoles.put("name", new b8.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsRoles.put("description", new b8.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsRoles.put("type", new b8.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsRoles.put("permissions", new b8.e_2.a_2("permissions", "TEXT", true, 0, null, 1));
        _columnsRoles.put("updatedAt", new b8.e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysRoles = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesRoles = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoRoles = new b8.e_2("roles", _columnsRoles, _foreignKeysRoles, _indicesRoles);
        // Fetches the real roles table description from db.
        final b8.e_2 _existingRoles = b8.e_2.a(db, "roles");
        // A mismatch returns false with an Expected/Found message naming RoleEntity; a match
        // returns true and null.
        if (!_infoRoles.equals(_existingRoles)) {
          return new z_2.c_2(false, "roles(io.channel.desk.android.database.entity.RoleEntity).\n"
                  + " Expected:\n" + _infoRoles + "\n"
                  + " Found:\n" + _existingRoles);
        }
        return new z_2.c_2(true, null);
      }
    }, "fe96574fbd31e305ec2f71660ea5b5ea", "a4095b5c8dd31d563e06c1ed0cbaf4be");
    // The helper config reuses config.a and config.b and adds the open callback.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 g() {
    // Both maps are empty since there are no shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "roles");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RoleDao is registered with an empty class list from RoleDaoImpl, unlike the other databases,
    // which ask their DAO class for required converters.
    _typeConvertersMap.put(RoleDao.class, RoleDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    // A fresh empty set each call: no auto-migration specs.
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a8.b_2> j(
      final Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecs) {
    // Fixed-size empty list; adding to it throws UnsupportedOperationException.
    final List<a8.b_2> _autoMigrations = Arrays.asList(new a8.b_2[0]);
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
