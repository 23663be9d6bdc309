/*
 * Builds and validates the SQLite table of bots (bot: id, channel, default name and description,
 * localized names as JSON, avatar and the AI flag) and lazily supplies one BotDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.BotDao;
import app.data.dao.BotDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

/**
 * Room calls this while building the database, and the helper it returns drives the delegate below
 * whenever the file is created, upgraded or opened. In BotDatabase the builder sets the file name
 * to bots.db.
 */
public final class BotDatabase_Impl extends BotDatabase {
  /**
   * Volatile, so a DAO written inside the lock in getBotDao is seen by threads that read the field
   * without taking the lock.
   */
  private volatile BotDao _botDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. A file with another version and no Migration goes
    // through dropAllTables and then createAllTables, because the builder in BotDatabase asks for
    // destructive fallback.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the only key column. defaultDescription and nameDescI18nMap are the only nullable
        // columns, so every insert must supply the other five values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bot` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `defaultDescription` TEXT, `nameDescI18nMap` TEXT, `avatarUrl` TEXT NOT NULL, `isAi` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper further down.
        // On each open Room compares the two and rejects a file whose stored hash differs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f900abc2efed574d002f1a253d7341c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `bot`");
        // mCallbacks is null when the builder registered no callbacks, hence the check before each
        // loop.
        if (BotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BotDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables has made the tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (BotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BotDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker starts, because the tracker and later queries
        // use it. Callbacks therefore run against a database that is fully set up.
        BotDatabase_Impl.this.mDatabase = db;
        BotDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (BotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BotDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // The bot table has no FTS variant, so this only removes content-sync triggers that a
        // migration might have left behind.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected layout, sized for seven columns. Each Column gives the type, a NOT NULL flag
        // and a primary-key position: id is (TEXT, true, 1), while channelId's 0 means it is
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsbot = new HashMap<String, TableInfo.Column>(7);
        _columnsbot.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsbot.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsbot.put("defaultName", new TableInfo.Column("defaultName", "TEXT", true, 0, null, 1));
        _columnsbot.put("defaultDescription", new TableInfo.Column("defaultDescription", "TEXT", false, 0, null, 1));
        _columnsbot.put("nameDescI18nMap", new TableInfo.Column("nameDescI18nMap", "TEXT", false, 0, null, 1));
        _columnsbot.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
        _columnsbot.put("isAi", new TableInfo.Column("isAi", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesbot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobot = new TableInfo("bot", _columnsbot, new HashSet<TableInfo.ForeignKey>(0), _indicesbot);
        // Reads the layout the file really has, for comparison with the expected one.
        final TableInfo _existingbot = TableInfo.read(db, "bot");
        // Any difference, such as avatarUrl having become nullable, gives a failed result whose
        // message prints both layouts, and Room then refuses to open the database.
        if (!_infobot.equals(_existingbot)) {
          return new RoomOpenHelper.ValidationResult(false, "bot(app.entity.BotEntity).\n"
                  + " Expected:\n" + _infobot + "\n"
                  + " Found:\n" + _existingbot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f900abc2efed574d002f1a253d7341c", "3befc7229527eae7c865580b5bf18c96");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // false tells Room there are no foreign keys to defer. Rows of bot are deleted but the table
    // itself stays.
    super.performClear(false, "bot");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views. Observers are
    // keyed only on the bot table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bot");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from BotDaoImpl itself, so this map always matches what the DAO
    // declares.
    _typeConvertersMap.put(BotDao.class, BotDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations, so a version change falls back to dropping and recreating the
    // table.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked creation: once the field is set, callers return without locking. Locking on
   * this makes concurrent first calls share a single BotDaoImpl.
   */
  @Override
  public BotDao getBotDao() {
    if (_botDao != null) {
      return _botDao;
    } else {
      synchronized(this) {
        if (_botDao == null) {
          _botDao = new BotDaoImpl(this);
        }
        return _botDao;
      }
    }
  }
}
