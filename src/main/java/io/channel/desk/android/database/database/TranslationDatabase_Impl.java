/*
 * Builds and validates the SQLite table of message translations (one row per message and language,
 * the blocks as JSON) and lazily supplies one MessageTranslationDao through TranslationDaoImpl.
 */
package io.channel.desk.android.database.database;

import app.data.dao.MessageTranslationDao;
import app.data.dao.TranslationDaoImpl;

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
 * Room database at version 1 holding only the translations table; translationDao() hands out its
 * DAO.
 */
public final class TranslationDatabase_Impl extends TranslationDatabase {
  /**
   * Cached MessageTranslationDao, set once under the lock in translationDao(); volatile publishes
   * the finished object to other threads.
   */
  private volatile MessageTranslationDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The key is composite (messageId, language), so a message holds one row per language, and
        // a second row for the same message and language hits that key. state and blocks may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`messageId` TEXT NOT NULL, `language` TEXT NOT NULL, `state` TEXT, `blocks` TEXT, PRIMARY KEY(`messageId`, `language`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string that RoomOpenHelper compares with the first hash passed to it
        // on each open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2940c2b83b60991ddab29ebf35762e1')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Destructive path: the table is dropped first, then each registered callback is told
        // through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `translations`");
        if (TranslationDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TranslationDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TranslationDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (TranslationDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TranslationDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TranslationDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps this connection as the database handle before the invalidation tracker sets itself
        // up on it; callbacks then receive onOpen.
        TranslationDatabase_Impl.this.mDatabase = db;
        TranslationDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (TranslationDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TranslationDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TranslationDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears leftover full-text sync triggers after a migration; this schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        // Primary-key positions 1 and 2 encode the key order, messageId then language; swapping
        // them would no longer match a table built by createAllTables.
        _columns.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columns.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, 1));
        _columns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columns.put("blocks", new TableInfo.Column("blocks", "TEXT", false, 0, null, 1));
        final TableInfo _info = new TableInfo("translations", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "translations");
        // Any difference in columns, types, nullability, key order or indices fails the open with
        // this message listing the expected and found layouts.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(app.entity.TranslationEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2940c2b83b60991ddab29ebf35762e1", "d06cff8e3df06b3047fb8f5d65f18c28");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties translations without dropping it; there are no foreign keys, hence false.
    super.performClear(false, "translations");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // translations is the only table whose changes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translations");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this to check that the converters TranslationDaoImpl requires were supplied to the
    // builder.
    _typeConvertersMap.put(MessageTranslationDao.class, TranslationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for version 1.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public MessageTranslationDao translationDao() {
    // Double-checked creation of the DAO, so at most one TranslationDaoImpl is built per database
    // object, even when threads race on the first call.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if (_dao == null) {
          _dao = new TranslationDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
