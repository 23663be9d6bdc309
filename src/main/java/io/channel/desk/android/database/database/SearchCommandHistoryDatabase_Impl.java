/*
 * Creates and validates the SQLite table that stores search command history and lazily hands out
 * one DAO for it. The h method pairs an anonymous callback with two hash strings in a z_2 and asks
 * config.c for an h_2 helper built with that callback. The callback creates the table and identity
 * row, drops the table, records the opened handle, notifies each entry of the inherited list h,
 * and checks the table on disk against a six-column map. The other overrides report the table
 * name, the DAO's converter classes and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.SearchCommandHistoryDao;
import app.data.dao.SearchCommandHistoryDaoImpl;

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

public final class SearchCommandHistoryDatabase_Impl extends SearchCommandHistoryDatabase {
  /**
   * Volatile so the check outside the lock in searchCommandHistoryDao sees null or a fully built
   * SearchCommandHistoryDaoImpl.
   */
  private volatile SearchCommandHistoryDao _searchCommandHistoryDao;

  @Override
  protected h_2 h(final z7.h_2 config) {
    // The first hash string after the callback is the same value method a writes to
    // room_master_table; keep the two identical.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(2) {
      // Creates all tables and records the identity hash.
      @Override
      public void a(final g_2 db) {
        // Only query omits NOT NULL, so it is the one column g marks false; keeping this statement
        // and that map in step is what lets g succeed.
        db.b0("CREATE TABLE IF NOT EXISTS `search_command_history` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `searchType` TEXT NOT NULL, `query` TEXT, `searchCommands` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE means rerunning leaves a single identity row with key 42.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2458100d74de80dfe4f7b04e822551c3')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.b0("DROP TABLE IF EXISTS `search_command_history`");
        // Nothing is notified while h is null; each entry otherwise gets b(db) after the drop.
        if (SearchCommandHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) SearchCommandHistoryDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // No SQL here; each entry of h simply receives a(db) in list order.
      @Override
      public void c(final g_2 db) {
        if (SearchCommandHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) SearchCommandHistoryDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void d(final g_2 db) {
        // Setting a first means it already holds db when x(db) and the notifications run.
        SearchCommandHistoryDatabase_Impl.this.a = db;
        SearchCommandHistoryDatabase_Impl.this.x(db);
        if (SearchCommandHistoryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchCommandHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) SearchCommandHistoryDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // Intentionally empty.
      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        // Hands db directly to b8.b_2.b.
        b8.b_2.b(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public z_2.c_2 g(
          final g_2 db) {
        // Capacity 6 equals the six columns added below.
        final HashMap<String, b8.e_2.a_2> _columnsSearchCommandHistory = new HashMap<String, b8.e_2.a_2>(6);
        // Only id has 1 as the fourth argument, matching the single PRIMARY KEY column.
        _columnsSearchCommandHistory.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSearchCommandHistory.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("searchType", new b8.e_2.a_2("searchType", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("query", new b8.e_2.a_2("query", "TEXT", false, 0, null, 1));
        _columnsSearchCommandHistory.put("searchCommands", new b8.e_2.a_2("searchCommands", "TEXT", true, 0, null, 1));
        _columnsSearchCommandHistory.put("lastUpdated", new b8.e_2.a_2("lastUpdated", "INTEGER", true, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysSearchCommandHistory = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesSearchCommandHistory = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoSearchCommandHistory = new b8.e_2("search_command_history", _columnsSearchCommandHistory, _foreignKeysSearchCommandHistory, _indicesSearchCommandHistory);
        // Loads how search_command_history actually looks in db.
        final b8.e_2 _existingSearchCommandHistory = b8.e_2.a(db, "search_command_history");
        // Any difference yields false plus a message with both descriptions; for example, a table
        // on disk where query is NOT NULL would differ in that column's nullability.
        if (!_infoSearchCommandHistory.equals(_existingSearchCommandHistory)) {
          return new z_2.c_2(false, "search_command_history(io.channel.desk.android.database.entity.SearchCommandHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchCommandHistory + "\n"
                  + " Found:\n" + _existingSearchCommandHistory);
        }
        return new z_2.c_2(true, null);
      }
    }, "2458100d74de80dfe4f7b04e822551c3", "36014a8ad0d7ba092df301a76fa085fe");
    // config.a and config.b are passed on unchanged, with the open callback added.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 g() {
    // No shadow tables or views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "search_command_history");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes are looked up from SearchCommandHistoryDaoImpl and keyed by the
    // SearchCommandHistoryDao interface.
    _typeConvertersMap.put(SearchCommandHistoryDao.class, SearchCommandHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    // Returns a new empty set, declaring no auto-migration specs.
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a8.b_2> j(
      final Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecs) {
    // An empty fixed-size list; appending to it throws UnsupportedOperationException.
    final List<a8.b_2> _autoMigrations = Arrays.asList(new a8.b_2[0]);
    return _autoMigrations;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public SearchCommandHistoryDao searchCommandHistoryDao() {
    // Returns immediately once the DAO has been created, with no locking.
    if (_searchCommandHistoryDao != null) {
      return _searchCommandHistoryDao;
    } else {
      synchronized(this) {
        // Second null check under the lock ensures concurrent first callers share one DAO.
        if(_searchCommandHistoryDao == null) {
          _searchCommandHistoryDao = new SearchCommandHistoryDaoImpl(this);
        }
        return _searchCommandHistoryDao;
      }
    }
  }
}
