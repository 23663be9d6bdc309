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

  @Override
  public void clearAllTables() {
    super.performClear(false, "auth_tokens");
  }

  // Invalidation tracker for the auth_tokens table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow and view maps leave auth_tokens as the sole tracked table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth_tokens");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, including expiresAt and refreshTokenExpiresAt, so rows must
        // always carry both tokens and both expiry values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_tokens` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `managerId` TEXT NOT NULL, `appId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `refreshTokenExpiresAt` INTEGER NOT NULL, `scope` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed 42 even when this runs on a file that already
        // has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a6db402f926ccffff2e2928f93833f3')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `auth_tokens`");
        // The loop runs only when h is non-null and calls b on each entry after the table has been
        // dropped.
        if (AuthTokenDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AuthTokenDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // a is assigned first, then x, then each callback's c, all with the same database.
        AuthTokenDatabase_Impl.this.mDatabase = _db;
        AuthTokenDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AuthTokenDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AuthTokenDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AuthTokenDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        // All nine entries carry a true not-null flag, mirroring the CREATE statement. A nullable
        // column in the file would therefore differ from this expected layout.
        final HashMap<String, TableInfo.Column> _columnsAuthTokens = new HashMap<String, TableInfo.Column>(9);
        // id is the only column with primary-key position 1; the rest use 0.
        _columnsAuthTokens.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAuthTokens.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("managerId", new TableInfo.Column("managerId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("appId", new TableInfo.Column("appId", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        _columnsAuthTokens.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsAuthTokens.put("refreshTokenExpiresAt", new TableInfo.Column("refreshTokenExpiresAt", "INTEGER", true, 0, null, 1));
        _columnsAuthTokens.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, matching a CREATE statement that declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthTokens = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthTokens = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthTokens = new TableInfo("auth_tokens", _columnsAuthTokens, _foreignKeysAuthTokens, _indicesAuthTokens);
        final TableInfo _existingAuthTokens = TableInfo.read(_db, "auth_tokens");
        // A differing layout returns false with a message naming AuthTokenEntity and showing the
        // expected and found layouts; an equal layout returns true with a null message.
        if (! _infoAuthTokens.equals(_existingAuthTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_tokens(io.channel.desk.android.database.entity.AuthTokenEntity).\n"
                  + " Expected:\n" + _infoAuthTokens + "\n"
                  + " Found:\n" + _existingAuthTokens);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a6db402f926ccffff2e2928f93833f3", "796c0ab5ba6bce1049fb4daeb8a683a5");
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
    // The map of specs goes unused; the fixed-size empty list means there are no auto migrations
    // to run.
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
    // Converters are looked up through the implementation class AuthTokenDao2 but registered under
    // the AuthTokenDao interface.
    _typeConvertersMap.put(AuthTokenDao.class, AuthTokenDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
