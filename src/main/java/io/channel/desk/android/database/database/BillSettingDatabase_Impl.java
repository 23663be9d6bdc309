/*
 * Keeps billing settings in one table, bill_settings, keyed by a text id with a required channelId
 * and a required trialSystemUsed flag. getBillSettingDao builds a single BillSettingsDaoImpl on
 * first use and returns that same object afterwards. h assembles the open callback. Its a creates
 * the table and identity row, b drops the table, c and d hand the database to the entries of h,
 * and g checks that the stored layout matches the seven columns expected here. The CREATE
 * statement and g's column map have to be edited together.
 */
package io.channel.desk.android.database.database;

import app.data.dao.BillSettingDao;
import app.data.dao.BillSettingsDaoImpl;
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
public final class BillSettingDatabase_Impl extends BillSettingDatabase {
  // Typed as BillSettingDao but always holds a BillSettingsDaoImpl. Volatile so the lock-free read
  // in the getter sees the finished object.
  private volatile BillSettingDao _billSettingDao;

  @Override
  public BillSettingDao getBillSettingDao() {
    // After the first creation this returns without locking.
    if (_billSettingDao != null) {
      return _billSettingDao;
    } else {
      synchronized(this) {
        // The repeated null test under the lock means only one BillSettingsDaoImpl is ever created
        // for this instance.
        if(_billSettingDao == null) {
          _billSettingDao = new BillSettingsDaoImpl(this);
        }
        return _billSettingDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "bill_settings");
  }

  // Invalidation tracker for the bill_settings table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only bill_settings is tracked, since no shadow tables or views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bill_settings");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // channelId and trialSystemUsed are NOT NULL. servicePlan, trialCouponId, reservation and
        // updatedAt may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_settings` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `servicePlan` TEXT, `trialCouponId` TEXT, `reservation` TEXT, `trialSystemUsed` INTEGER NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the single row keyed 42 on repeated runs instead of adding
        // another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ec5844421558d1c3317303b6fb4a11f')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bill_settings`");
        // Each callback loop guards against a null h and reads the size once before iterating.
        if (BillSettingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (BillSettingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field a holds this database before x and the callbacks' c are invoked.
        BillSettingDatabase_Impl.this.mDatabase = _db;
        BillSettingDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (BillSettingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        // Capacity 7 matches the seven columns added below.
        final HashMap<String, TableInfo.Column> _columnsBillSettings = new HashMap<String, TableInfo.Column>(7);
        _columnsBillSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // channelId is TEXT NOT NULL, giving ("TEXT", true, 0); servicePlan is nullable TEXT,
        // giving ("TEXT", false, 0). Only id has primary-key position 1.
        _columnsBillSettings.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsBillSettings.put("servicePlan", new TableInfo.Column("servicePlan", "TEXT", false, 0, null, 1));
        _columnsBillSettings.put("trialCouponId", new TableInfo.Column("trialCouponId", "TEXT", false, 0, null, 1));
        _columnsBillSettings.put("reservation", new TableInfo.Column("reservation", "TEXT", false, 0, null, 1));
        // trialSystemUsed is stored as INTEGER NOT NULL, so its flag is true.
        _columnsBillSettings.put("trialSystemUsed", new TableInfo.Column("trialSystemUsed", "INTEGER", true, 0, null, 1));
        _columnsBillSettings.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        // Empty because the CREATE statement declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillSettings = new TableInfo("bill_settings", _columnsBillSettings, _foreignKeysBillSettings, _indicesBillSettings);
        final TableInfo _existingBillSettings = TableInfo.read(_db, "bill_settings");
        // Any difference yields false with a message naming BillSettingEntity and both layouts;
        // equality yields true and no message.
        if (! _infoBillSettings.equals(_existingBillSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_settings(io.channel.desk.android.database.entity.BillSettingEntity).\n"
                  + " Expected:\n" + _infoBillSettings + "\n"
                  + " Found:\n" + _existingBillSettings);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1ec5844421558d1c3317303b6fb4a11f", "7cf16caf162950362b7ffa0838e3ec24");
    // Configuration from the context, the database name and the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper is produced by the factory in config.c rather than constructed here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations; the argument is ignored and the returned empty list cannot be added to.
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
    // Registered under the BillSettingDao interface, with the converter list taken from
    // BillSettingsDaoImpl's static getRequiredConverters.
    _typeConvertersMap.put(BillSettingDao.class, BillSettingsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
