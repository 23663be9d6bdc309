/*
 * Defines and checks the on-disk schema for two tables of meeting log data, and hands out the
 * single DAO that reads and writes them. The Room runtime calls createOpenHelper to get a SQLite
 * helper whose delegate builds the tables on first open, drops them on a destructive migration,
 * and checks after a migration that the live schema matches the expected one. onOpen stores the
 * open database and starts the invalidation tracker, which watches the same two tables listed in
 * createInvalidationTracker. The DAO is built lazily on first request and reused for the life of
 * this database object.
 */
package io.channel.desk.android.database.database;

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

import app.data.dao.CyneTixDao;
import app.data.dao.CyneTixDao2;


public final class CyneTixEventEntityDatabase_Impl extends CyneTixEventEntityDatabase {
  /**
   * Lazily created DAO; volatile so a thread that skips the lock in getCyneTixEventEntityDao still
   * sees a fully built instance once another thread has assigned it.
   */
  private volatile CyneTixDao _cyneTixDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate below is driven by RoomOpenHelper: createAllTables on a fresh file,
    // onValidateSchema after migrations, onOpen on every open. The two strings passed after it are
    // compared against the stored identity hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `meet_log_event_entity` (`id` TEXT NOT NULL, `jsonPayload` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // geoIpCountry is the only column of this table without NOT NULL; onValidateSchema marks
        // it nullable to match, and changing one without the other makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meet_log_meta_data` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `meetId` TEXT NOT NULL, `personType` TEXT NOT NULL, `personId` TEXT NOT NULL, `participantIdentity` TEXT NOT NULL, `livekitVersion` TEXT NOT NULL, `os` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `geoIpCountry` TEXT, `channelCountry` TEXT NOT NULL, `deviceLocale` TEXT NOT NULL, `device` TEXT NOT NULL, `memorySize` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 means repeated inserts replace one row instead of adding rows. This
        // literal must equal the first hash passed to RoomOpenHelper, or the stored identity will
        // not match on the next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c58f8f8af83d25d0cf6961d4b22aff08')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // room_master_table is left in place; only the entity tables are dropped before callbacks
        // learn of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `meet_log_event_entity`");
        db.execSQL("DROP TABLE IF EXISTS `meet_log_meta_data`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so registered callbacks see both tables already present.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is started and before callbacks run, so both can use
        // the open database through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step, so FTS sync triggers are gone before migrations change
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Builds the expected shape column by column: type, NOT NULL flag, primary key position (1
        // for id, 0 for others), no default. TableInfo.read then loads the live table, and equals
        // compares the two.
        final HashMap<String, TableInfo.Column> _columnsCyneTixEventEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsCyneTixEventEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCyneTixEventEntity.put("jsonPayload", new TableInfo.Column("jsonPayload", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyneTixEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyneTixEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyneTixEventEntity = new TableInfo("meet_log_event_entity", _columnsCyneTixEventEntity, _foreignKeysCyneTixEventEntity, _indicesCyneTixEventEntity);
        final TableInfo _existingCyneTixEventEntity = TableInfo.read(db, "meet_log_event_entity");
        // On a mismatch the result carries both descriptions so the failure message shows expected
        // against found; the second table is not checked.
        if (!_infoCyneTixEventEntity.equals(_existingCyneTixEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "meet_log_event_entity(io.channel.desk.android.database.entity.CyneTixEventEntity).\n"
                  + " Expected:\n" + _infoCyneTixEventEntity + "\n"
                  + " Found:\n" + _existingCyneTixEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCyneTixMetaData = new HashMap<String, TableInfo.Column>(16);
        _columnsCyneTixMetaData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCyneTixMetaData.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("meetId", new TableInfo.Column("meetId", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("personType", new TableInfo.Column("personType", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("participantIdentity", new TableInfo.Column("participantIdentity", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("livekitVersion", new TableInfo.Column("livekitVersion", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        // Passes false for NOT NULL, unlike every other column here, matching the nullable
        // geoIpCountry in the CREATE statement.
        _columnsCyneTixMetaData.put("geoIpCountry", new TableInfo.Column("geoIpCountry", "TEXT", false, 0, null, 1));
        _columnsCyneTixMetaData.put("channelCountry", new TableInfo.Column("channelCountry", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("deviceLocale", new TableInfo.Column("deviceLocale", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, 1));
        _columnsCyneTixMetaData.put("memorySize", new TableInfo.Column("memorySize", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyneTixMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyneTixMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyneTixMetaData = new TableInfo("meet_log_meta_data", _columnsCyneTixMetaData, _foreignKeysCyneTixMetaData, _indicesCyneTixMetaData);
        final TableInfo _existingCyneTixMetaData = TableInfo.read(db, "meet_log_meta_data");
        if (!_infoCyneTixMetaData.equals(_existingCyneTixMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "meet_log_meta_data(io.channel.desk.android.database.entity.CyneTixMetaDataEntity).\n"
                  + " Expected:\n" + _infoCyneTixMetaData + "\n"
                  + " Found:\n" + _existingCyneTixMetaData);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c58f8f8af83d25d0cf6961d4b22aff08", "6810bf9246145ba1163cea1cba1a30bc");
    // The helper gets the context, the configured name and the RoomOpenHelper as its callback, so
    // open, create and migrate events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "meet_log_event_entity", "meet_log_meta_data");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps stay empty and only the two named tables are
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meet_log_event_entity","meet_log_meta_data");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes its generated implementation needs, so the
    // runtime can check that they were supplied.
    _typeConvertersMap.put(CyneTixDao.class, CyneTixDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A zero-length array gives an empty fixed-size list: no automatic migrations are run.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CyneTixDao getCyneTixEventEntityDao() {
    // Double-checked locking: the unlocked read is the common path, and the second null test
    // inside the lock stops two threads from both building a DAO.
    if (_cyneTixDao != null) {
      return _cyneTixDao;
    } else {
      synchronized(this) {
        if(_cyneTixDao == null) {
          _cyneTixDao = new CyneTixDao2(this);
        }
        return _cyneTixDao;
      }
    }
  }
}
