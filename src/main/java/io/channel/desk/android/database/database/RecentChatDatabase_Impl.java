/*
 * Defines, creates and checks the SQLite table of recent chats and gives out a single lazily built
 * DAO for it. The h method builds a z_2 from the config, an anonymous callback and two hash
 * strings, then asks config.c for an h_2 helper set up with that callback. The callback writes the
 * table plus the identity row, drops it, forwards events to each entry of the inherited list h,
 * and verifies the table on disk against a nine-column map. The remaining overrides give the table
 * name, the DAO's converter classes and empty auto-migration data.
 */
package io.channel.desk.android.database.database;

import app.data.dao.RecentChatDao;
import app.data.dao.RecentChatDaoImpl;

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

public final class RecentChatDatabase_Impl extends RecentChatDatabase {
  /**
   * Volatile so the unsynchronized check in getRecentChatDao never observes a partly constructed
   * RecentChatDaoImpl.
   */
  private volatile RecentChatDao _recentChatDao;

  @Override
  protected h_2 h(final z7.h_2 config) {
    // The first hash after the callback equals the value inserted into room_master_table by method
    // a; both must change together.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(5) {
      // Creates all tables and records the identity hash.
      @Override
      public void a(final g_2 db) {
        // Nullability here drives the check in g: name, icon and scope omit NOT NULL, so g marks
        // exactly those three as false, while updatedAt is INTEGER NOT NULL and is marked true.
        db.b0("CREATE TABLE IF NOT EXISTS `recent_chats` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `name` TEXT, `managerIds` TEXT NOT NULL, `icon` TEXT, `scope` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row under key 42 even if this statement runs
        // more than once.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3edad0505698715282b2634f33642cd5')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.b0("DROP TABLE IF EXISTS `recent_chats`");
        // With h null nothing is notified; otherwise every entry gets b(db) after the table is
        // already dropped.
        if (RecentChatDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RecentChatDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // Does no SQL itself and only calls a(db) on each entry of h in order.
      @Override
      public void c(final g_2 db) {
        if (RecentChatDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RecentChatDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void d(final g_2 db) {
        // Stores db in a before x(db) and the notifications run, so the field is already set while
        // they execute.
        RecentChatDatabase_Impl.this.a = db;
        RecentChatDatabase_Impl.this.x(db);
        if (RecentChatDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = RecentChatDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((w_2.b_2) RecentChatDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // Left empty for this database.
      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        // Passes the handle straight to b8.b_2.b.
        b8.b_2.b(db);
      }

      // Checks that the table on disk matches the entity's schema.
      @Override
      public z_2.c_2 g(
          final g_2 db) {
        // The initial capacity 9 equals the number of columns put below.
        final HashMap<String, b8.e_2.a_2> _columnsRecentChats = new HashMap<String, b8.e_2.a_2>(9);
        // Only id carries 1 as the fourth argument, matching the PRIMARY KEY(`id`) clause in the
        // CREATE statement.
        _columnsRecentChats.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRecentChats.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("chatType", new b8.e_2.a_2("chatType", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("chatId", new b8.e_2.a_2("chatId", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("name", new b8.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("managerIds", new b8.e_2.a_2("managerIds", "TEXT", true, 0, null, 1));
        _columnsRecentChats.put("icon", new b8.e_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("scope", new b8.e_2.a_2("scope", "TEXT", false, 0, null, 1));
        _columnsRecentChats.put("updatedAt", new b8.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysRecentChats = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesRecentChats = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoRecentChats = new b8.e_2("recent_chats", _columnsRecentChats, _foreignKeysRecentChats, _indicesRecentChats);
        // Reads the actual recent_chats layout from db for comparison.
        final b8.e_2 _existingRecentChats = b8.e_2.a(db, "recent_chats");
        // On any difference the result is false with a message naming the entity class and
        // printing both descriptions; otherwise true with no message.
        if (!_infoRecentChats.equals(_existingRecentChats)) {
          return new z_2.c_2(false, "recent_chats(io.channel.desk.android.database.entity.RecentChatEntity).\n"
                  + " Expected:\n" + _infoRecentChats + "\n"
                  + " Found:\n" + _existingRecentChats);
        }
        return new z_2.c_2(true, null);
      }
    }, "3edad0505698715282b2634f33642cd5", "a5972ec57d9892077d93ede9aff086fa");
    // config.a and config.b pass through unchanged; the open callback is the only thing this class
    // adds.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 g() {
    // No shadow tables and no views exist here, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "recent_chats");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes are registered under the RecentChatDao interface and taken from
    // RecentChatDaoImpl, the class the getter creates.
    _typeConvertersMap.put(RecentChatDao.class, RecentChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    // Returns a new empty set each time: no auto-migration specs are declared.
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a8.b_2> j(
      final Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecs) {
    // The empty fixed-size list rejects additions, so callers cannot append migrations to it.
    final List<a8.b_2> _autoMigrations = Arrays.asList(new a8.b_2[0]);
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
