/*
 * Builds and validates the SQLite tables of feature availability (bill_feature_availability) and
 * usage limits (bill_usage_limit), both per channel and feature, and lazily supplies one FeatureDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.FeatureDao;
import app.data.dao.FeatureDaoImpl;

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
 * Room implementation of ZalviLixDatabase with two tables at version 1; getFeatureDao() serves the
 * single FeatureDao that ZalviLixDatabase.getDao reaches through its companion.
 */
public final class ZalviLixDatabase_Impl extends ZalviLixDatabase {
  /**
   * Set once in getFeatureDao(); volatile so the unlocked read sees a finished FeatureDaoImpl.
   */
  private volatile FeatureDao _featureDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. Because ZalviLixDatabase enables fallbackToDestructiveMigration, a stored
    // version with no migration path leads to dropAllTables followed by createAllTables, losing
    // all rows.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Each table has its own id as the only primary key. channel_id and feature are plain NOT
        // NULL text with no uniqueness, so two rows may share a channel and feature under
        // different ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bill_feature_availability` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `feature` TEXT NOT NULL, `limited` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // system and manual are nullable floating-point columns and updated_at is a nullable
        // integer; any change here must also go into onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bill_usage_limit` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `feature` TEXT NOT NULL, `system` REAL, `manual` REAL, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the identity string that RoomOpenHelper compares with the first hash passed to it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7dd392dc6c6dbc9f155c0f9f02ffe432')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Both tables are dropped before callbacks get onDestructiveMigration; this is the path
        // fallbackToDestructiveMigration takes.
        db.execSQL("DROP TABLE IF EXISTS `bill_feature_availability`");
        db.execSQL("DROP TABLE IF EXISTS `bill_usage_limit`");
        if (ZalviLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZalviLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalviLixDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ZalviLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZalviLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalviLixDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is kept before the invalidation tracker sets itself up on it; callbacks then
        // get onOpen.
        ZalviLixDatabase_Impl.this.mDatabase = db;
        ZalviLixDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ZalviLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZalviLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ZalviLixDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears leftover FTS sync triggers after a migration; neither table is full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsbillFeatureAvailability = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position and default; id
        // is key position 1 and the other columns are 0.
        _columnsbillFeatureAvailability.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsbillFeatureAvailability.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
        _columnsbillFeatureAvailability.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, 1));
        _columnsbillFeatureAvailability.put("limited", new TableInfo.Column("limited", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesbillFeatureAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobillFeatureAvailability = new TableInfo("bill_feature_availability", _columnsbillFeatureAvailability, new HashSet<TableInfo.ForeignKey>(0), _indicesbillFeatureAvailability);
        final TableInfo _existingbillFeatureAvailability = TableInfo.read(db, "bill_feature_availability");
        // Returns at the first mismatching table, so when both tables differ, only
        // bill_feature_availability is reported until it matches.
        if (!_infobillFeatureAvailability.equals(_existingbillFeatureAvailability)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_feature_availability(app.entity.FeatureAvailabilityEntity).\n"
                  + " Expected:\n" + _infobillFeatureAvailability + "\n"
                  + " Found:\n" + _existingbillFeatureAvailability);
        }
        final HashMap<String, TableInfo.Column> _columnsbillUsageLimit = new HashMap<String, TableInfo.Column>(6);
        _columnsbillUsageLimit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsbillUsageLimit.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
        _columnsbillUsageLimit.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, 1));
        // REAL with NOT NULL false matches the nullable columns in the CREATE statement; a
        // mismatch in either the flag or the type fails the open.
        _columnsbillUsageLimit.put("system", new TableInfo.Column("system", "REAL", false, 0, null, 1));
        _columnsbillUsageLimit.put("manual", new TableInfo.Column("manual", "REAL", false, 0, null, 1));
        _columnsbillUsageLimit.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.Index> _indicesbillUsageLimit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobillUsageLimit = new TableInfo("bill_usage_limit", _columnsbillUsageLimit, new HashSet<TableInfo.ForeignKey>(0), _indicesbillUsageLimit);
        final TableInfo _existingbillUsageLimit = TableInfo.read(db, "bill_usage_limit");
        if (!_infobillUsageLimit.equals(_existingbillUsageLimit)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_usage_limit(app.entity.ZalviLixLimitEntity).\n"
                  + " Expected:\n" + _infobillUsageLimit + "\n"
                  + " Found:\n" + _existingbillUsageLimit);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7dd392dc6c6dbc9f155c0f9f02ffe432", "55a080114347c7ac6f2c6f9efbf8b832");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties both tables in one call but keeps their definitions; there are no foreign keys,
    // hence false.
    super.performClear(false, "bill_feature_availability", "bill_usage_limit");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed, so a write to either one notifies queries that depend on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bill_feature_availability", "bill_usage_limit");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Passes on the converter classes FeatureDaoImpl asks for, so Room can check they were
    // supplied to the builder.
    _typeConvertersMap.put(FeatureDao.class, FeatureDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations; the builder in ZalviLixDatabase adds no migrations and relies on
    // destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public FeatureDao getFeatureDao() {
    // Double-checked locking keeps FeatureDaoImpl creation to one per database instance, even when
    // several threads call at once.
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        if (_featureDao == null) {
          _featureDao = new FeatureDaoImpl(this);
        }
        return _featureDao;
      }
    }
  }
}
