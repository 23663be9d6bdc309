/*
 * Builds and validates the SQLite table of used emojis (emoji_snapshot: id, name, last use and use
 * count) and lazily supplies one EmojiDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.EmojiDao;
import app.data.dao.EmojiDaoImpl;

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
 * Subclass of EmojiSnapshotDatabase that supplies the open helper, schema check, tracker and DAO
 * for the single emoji_snapshot table at version 1.
 */
public final class EmojiSnapshotDatabase_Impl extends EmojiSnapshotDatabase {
  /**
   * Cached EmojiDao. Volatile makes the instance written under the lock visible to readers that
   * skip the lock.
   */
  private volatile EmojiDao _emojiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries version 1. RoomOpenHelper checks the first hash string after it against
    // the value stored in room_master_table, so the two literals must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // All four columns are NOT NULL and id alone is the key, so each emoji id has at most one
        // row. lastUpdated and useCount are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emoji_snapshot` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `useCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key makes this a single-row table, and REPLACE overwrites the hash when
        // creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '079da977e10b7d36a7c8dbfa4424f0b9')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Dropping happens before the callbacks are notified through onDestructiveMigration, so
        // they see an empty file.
        db.execSQL("DROP TABLE IF EXISTS `emoji_snapshot`");
        // The null check covers a database built without callbacks.
        if (EmojiSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmojiSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EmojiSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (EmojiSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmojiSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EmojiSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open handle is stored before the invalidation tracker is initialised and before the
        // callbacks get onOpen.
        EmojiSnapshotDatabase_Impl.this.mDatabase = db;
        EmojiSnapshotDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (EmojiSnapshotDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmojiSnapshotDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) EmojiSnapshotDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Empty, because no foreign keys or other state need handling before a migration.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers left by migrations; emoji_snapshot is not an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Four entries, one for each column created above. Only id has primary-key position 1, and
        // none has a default.
        final HashMap<String, TableInfo.Column> _columnsemojiSnapshot = new HashMap<String, TableInfo.Column>(4);
        _columnsemojiSnapshot.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsemojiSnapshot.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsemojiSnapshot.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsemojiSnapshot.put("useCount", new TableInfo.Column("useCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesemojiSnapshot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoemojiSnapshot = new TableInfo("emoji_snapshot", _columnsemojiSnapshot, new HashSet<TableInfo.ForeignKey>(0), _indicesemojiSnapshot);
        final TableInfo _existingemojiSnapshot = TableInfo.read(db, "emoji_snapshot");
        // A mismatch, such as useCount found nullable on disk while true is expected here, returns
        // a failed result naming both layouts, and the open stops there.
        if (!_infoemojiSnapshot.equals(_existingemojiSnapshot)) {
          return new RoomOpenHelper.ValidationResult(false, "emoji_snapshot(app.entity.EmojiSnapshotEntity).\n"
                  + " Expected:\n" + _infoemojiSnapshot + "\n"
                  + " Found:\n" + _existingemojiSnapshot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "079da977e10b7d36a7c8dbfa4424f0b9", "9682e50ef7f3dea607161f820ad8d151");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties emoji_snapshot without dropping it; false means no foreign-key handling is needed.
    super.performClear(false, "emoji_snapshot");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps, so the tracker watches emoji_snapshot only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emoji_snapshot");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters EmojiDaoImpl reports under the EmojiDao interface it is returned
    // as.
    _typeConvertersMap.put(EmojiDao.class, EmojiDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, because no AutoMigrationSpec is used.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A zero-length list: no auto-migrations exist at this version.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public EmojiDao getEmojiSnapshotDao() {
    // Lock-free return once the DAO has been built.
    if (_emojiDao != null) {
      return _emojiDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so a thread that waited there returns the instance
        // the first thread made instead of building a second one.
        if (_emojiDao == null) {
          _emojiDao = new EmojiDaoImpl(this);
        }
        return _emojiDao;
      }
    }
  }
}
