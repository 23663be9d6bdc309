/*
 * Creates and validates the single SQLite table that holds operator status type presets, and hands
 * out one shared DAO for it. The h method wraps an anonymous callback in a z_2 together with two
 * hash strings, then builds an h_2 helper from the config. The callback's methods create or drop
 * the table, notify each entry of the inherited list h, and compare the table on disk with a
 * column map built in code. The other overrides report the one table name, converter classes keyed
 * by DAO type, and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.OperatorStatusTypeDao;
import app.data.dao.OperatorStatusTypePresetDao;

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

public final class OperatorStatusTypePresetDatabase_Impl extends OperatorStatusTypePresetDatabase {
  /**
   * The field is volatile so that the unlocked read in getOperatorStatusTypePresetDao sees either
   * null or a fully constructed DAO, never a half-built one.
   */
  private volatile OperatorStatusTypeDao _operatorStatusTypePresetDao;

  @Override
  protected h_2 h(final z7.h_2 config) {
    // The first hash string passed after the callback is the same one that method a writes into
    // room_master_table; changing one without the other leaves them different.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables and records the identity hash.
      @Override
      public void a(final g_2 db) {
        // The columns, types and NOT NULL markers here must match the map built in g, or g reports
        // a mismatch for a table created by this very statement.
        db.b0("CREATE TABLE IF NOT EXISTS `operator_status_type_presets` (`stateValue` TEXT NOT NULL, `state` TEXT NOT NULL, `types` TEXT NOT NULL, PRIMARY KEY(`stateValue`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with key 42, so running this again still
        // leaves exactly one identity row.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8a6d20da173676fbf8ef829c66bae49')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.b0("DROP TABLE IF EXISTS `operator_status_type_presets`");
        // When h is null no entry is notified; the size is read once before the loop and entries
        // are fetched by index.
        if (OperatorStatusTypePresetDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) OperatorStatusTypePresetDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // Performs no SQL of its own and only calls a(db) on each entry of h, in list order.
      @Override
      public void c(final g_2 db) {
        if (OperatorStatusTypePresetDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) OperatorStatusTypePresetDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void d(final g_2 db) {
        // The field a is set before x(db) and the loop run, so it already holds db while they
        // execute.
        OperatorStatusTypePresetDatabase_Impl.this.a = db;
        OperatorStatusTypePresetDatabase_Impl.this.x(db);
        if (OperatorStatusTypePresetDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OperatorStatusTypePresetDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) OperatorStatusTypePresetDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // Intentionally does nothing for this database.
      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        // Delegates entirely to b8.b_2.b with the same handle.
        b8.b_2.b(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public z_2.c_2 g(
          final g_2 db) {
        final HashMap<String, b8.e_2.a_2> _columnsOperatorStatusTypePresets = new HashMap<String, b8.e_2.a_2>(3);
        // Only stateValue has 1 as the fourth argument, matching the sole PRIMARY KEY column in
        // the CREATE statement; true in the third argument pairs with NOT NULL.
        _columnsOperatorStatusTypePresets.put("stateValue", new b8.e_2.a_2("stateValue", "TEXT", true, 1, null, 1));
        _columnsOperatorStatusTypePresets.put("state", new b8.e_2.a_2("state", "TEXT", true, 0, null, 1));
        _columnsOperatorStatusTypePresets.put("types", new b8.e_2.a_2("types", "TEXT", true, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysOperatorStatusTypePresets = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesOperatorStatusTypePresets = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoOperatorStatusTypePresets = new b8.e_2("operator_status_type_presets", _columnsOperatorStatusTypePresets, _foreignKeysOperatorStatusTypePresets, _indicesOperatorStatusTypePresets);
        // Reads the table as it exists in db, so the comparison on the next line is against the
        // real on-disk layout.
        final b8.e_2 _existingOperatorStatusTypePresets = b8.e_2.a(db, "operator_status_type_presets");
        // Any difference in name, columns, foreign keys or indices yields false plus a message
        // that prints both descriptions under "Expected:" and "Found:".
        if (!_infoOperatorStatusTypePresets.equals(_existingOperatorStatusTypePresets)) {
          return new z_2.c_2(false, "operator_status_type_presets(io.channel.desk.android.database.entity.OperatorStatusTypePresetEntity).\n"
                  + " Expected:\n" + _infoOperatorStatusTypePresets + "\n"
                  + " Found:\n" + _existingOperatorStatusTypePresets);
        }
        return new z_2.c_2(true, null);
      }
    }, "e8a6d20da173676fbf8ef829c66bae49", "f7ff2278c6a6e92c4f01cf58c122e3f6");
    // The helper configuration takes config.a and config.b unchanged and installs the open
    // callback built above before config.c produces the helper.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 g() {
    // Both maps are empty because this schema has no shadow tables and no views; only the one
    // table name follows.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "operator_status_type_presets");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the interface type OperatorStatusTypeDao while the converter list comes from
    // OperatorStatusTypePresetDao, the class that getOperatorStatusTypePresetDao actually
    // instantiates.
    _typeConvertersMap.put(OperatorStatusTypeDao.class, OperatorStatusTypePresetDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    // A new empty set is returned on each call, so this database declares no auto-migration specs.
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a8.b_2> j(
      final Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding migrations to the
    // returned list throws UnsupportedOperationException.
    final List<a8.b_2> _autoMigrations = Arrays.asList(new a8.b_2[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public OperatorStatusTypeDao getOperatorStatusTypePresetDao() {
    // Fast path without locking once the DAO exists.
    if (_operatorStatusTypePresetDao != null) {
      return _operatorStatusTypePresetDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null still create only one DAO.
        if(_operatorStatusTypePresetDao == null) {
          _operatorStatusTypePresetDao = new OperatorStatusTypePresetDao(this);
        }
        return _operatorStatusTypePresetDao;
      }
    }
  }
}
