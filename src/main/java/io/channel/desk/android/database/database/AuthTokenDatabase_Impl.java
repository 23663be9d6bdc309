/*
 * Keeps authentication tokens in one table, auth_tokens, whose nine columns are all NOT NULL and
 * keyed by a text id. getAuthTokenDao lazily creates one AuthTokenDao2 tied to this instance, and
 * every caller shares it. The open callback built in h creates the table and its identity row in
 * a, drops the table in b, stores the opened database in d and, in g, compares the expected
 * columns against those read from the file. The column list in a and the map in g must change
 * together.
 */
package io.channel.desk.android.database.database;

import app.data.dao.AuthTokenDao;
import app.data.dao.AuthTokenDao2;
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
public final class AuthTokenDatabase_Impl extends AuthTokenDatabase {
  // Declared as AuthTokenDao but filled with an AuthTokenDao2. Volatile so the unlocked read in
  // the getter sees a fully published instance.
  private volatile AuthTokenDao _authTokenDao;

  @Override
  public AuthTokenDao getAuthTokenDao() {
    if (_authTokenDao != null) {
      return _authTokenDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_authTokenDao == null) {
          _authTokenDao = new AuthTokenDao2(this);
        }
        return _authTokenDao;
      }
    }
  }

  // Invalidation tracker for the auth_tokens table.
  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow and view maps leave auth_tokens as the sole tracked table.
    return new q_2(this, _shadowTablesMap, _viewTables, "auth_tokens");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected h_2 h(z7.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables.
      @Override
      public void a(g_2 _db) {
        // Every column is NOT NULL, including expiresAt and refreshTokenExpiresAt, so rows must
        // always carry both tokens and both expiry values.
        _db.b0("CREATE TABLE IF NOT EXISTS `auth_tokens` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `managerId` TEXT NOT NULL, `appId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `refreshTokenExpiresAt` INTEGER NOT NULL, `scope` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed 42 even when this runs on a file that already
        // has one.
        _db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a6db402f926ccffff2e2928f93833f3')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void b(g_2 _db) {
        _db.b0("DROP TABLE IF EXISTS `auth_tokens`");
        // The loop runs only when h is non-null and calls b on each entry after the table has been
        // dropped.
        if (AuthTokenDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(g_2 _db) {
        if (AuthTokenDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void d(g_2 _db) {
        // a is assigned first, then x, then each callback's c, all with the same database.
        AuthTokenDatabase_Impl.this.a = _db;
        AuthTokenDatabase_Impl.this.x(_db);
        if (AuthTokenDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.h.get(_i).c(_db);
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
        // All nine entries carry a true not-null flag, mirroring the CREATE statement. A nullable
        // column in the file would therefore differ from this expected layout.
        final HashMap<String, b8.e_2.a_2> _columnsAuthTokens = new HashMap<String, b8.e_2.a_2>(9);
        // id is the only column with primary-key position 1; the rest use 0.
        _columnsAuthTokens.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAuthTokens.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("managerId", new b8.e_2.a_2("managerId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("appId", new b8.e_2.a_2("appId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("accessToken", new b8.e_2.a_2("accessToken", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("expiresAt", new b8.e_2.a_2("expiresAt", "INTEGER", true, 0, null, 1));
        _columnsAuthTokens.put("refreshToken", new b8.e_2.a_2("refreshToken", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("refreshTokenExpiresAt", new b8.e_2.a_2("refreshTokenExpiresAt", "INTEGER", true, 0, null, 1));
        _columnsAuthTokens.put("scope", new b8.e_2.a_2("scope", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, matching a CREATE statement that declares none.
        final HashSet<b8.e_2.c_2> _foreignKeysAuthTokens = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesAuthTokens = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoAuthTokens = new b8.e_2("auth_tokens", _columnsAuthTokens, _foreignKeysAuthTokens, _indicesAuthTokens);
        final b8.e_2 _existingAuthTokens = b8.e_2.a(_db, "auth_tokens");
        // A differing layout returns false with a message naming AuthTokenEntity and showing the
        // expected and found layouts; an equal layout returns true with a null message.
        if (! _infoAuthTokens.equals(_existingAuthTokens)) {
          return new z_2.c_2(false, "auth_tokens(io.channel.desk.android.database.entity.AuthTokenEntity).\n"
                  + " Expected:\n" + _infoAuthTokens + "\n"
                  + " Found:\n" + _existingAuthTokens);
        }
        return new z_2.c_2(true, null);
      }
    }, "5a6db402f926ccffff2e2928f93833f3", "796c0ab5ba6bce1049fb4daeb8a683a5");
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
    // The map of specs goes unused; the fixed-size empty list means there are no auto migrations
    // to run.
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
    // Converters are looked up through the implementation class AuthTokenDao2 but registered under
    // the AuthTokenDao interface.
    _typeConvertersMap.put(AuthTokenDao.class, AuthTokenDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
