/*
 * Builds and validates the SQLite table of operator statuses (one row per status id) and lazily
 * supplies one OperatorStatusDao through OperatorStatusDaoImpl.
 */
package io.channel.desk.android.database.database;

import app.data.dao.OperatorStatusDao;
import app.data.dao.OperatorStatusDaoImpl;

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
 * Room database for the operator_statuses table at schema version 1. The parent RoomDatabase holds
 * mDatabase and mCallbacks, which the open callback below sets and reads.
 */
public final class OperatorStatusDatabase_Impl extends OperatorStatusDatabase {
  /**
   * Holds the single DAO, created on first request. It is volatile so that a thread reading it as
   * non-null on the unlocked fast path in getOperatorStatusDao also sees a fully built object.
   */
  private volatile OperatorStatusDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The version passed to Delegate is the schema version, which RoomOpenHelper compares with the
    // file's version before choosing between creating, migrating or opening. The two strings after
    // the delegate are the identity hash and its legacy form, which are checked against
    // room_master_table when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id is the only primary key column, so two rows can never
        // share an id. onValidateSchema must describe exactly these seven columns with the same
        // types and flags, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `operator_statuses` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `managerId` TEXT NOT NULL, `operatorStatusType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `typeUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps that one row even if this
        // runs twice. The hash must stay equal to the first string passed to RoomOpenHelper, or
        // the open check rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4739e8f4386fa8bc79e20fa58588899e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `operator_statuses`");
        // mCallbacks is null when no callback was registered. Each callback is told after the drop
        // that the stored data is gone.
        if (OperatorStatusDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (OperatorStatusDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the invalidation tracker is set up and before any callback
        // runs, so both reach an open database through the parent.
        OperatorStatusDatabase_Impl.this.mDatabase = db;
        OperatorStatusDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (OperatorStatusDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = OperatorStatusDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OperatorStatusDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // After any migration step, leftover full-text-search sync triggers are removed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected table. Each Column takes the name, type affinity, not-null flag,
        // position in the primary key (1 for id, 0 for every other column) and default value (null
        // meaning none).
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columns.put("managerId", new TableInfo.Column("managerId", "TEXT", true, 0, null, 1));
        _columns.put("operatorStatusType", new TableInfo.Column("operatorStatusType", "TEXT", true, 0, null, 1));
        _columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columns.put("typeUpdatedAt", new TableInfo.Column("typeUpdatedAt", "INTEGER", true, 0, null, 1));
        final TableInfo _info = new TableInfo("operator_statuses", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the live table from the file. equals compares columns, foreign keys and indices,
        // so a file whose table lacks typeUpdatedAt (six columns against seven) yields false.
        final TableInfo _existing = TableInfo.read(db, "operator_statuses");
        if (!_info.equals(_existing)) {
          // A false result makes RoomOpenHelper refuse to open the database. The message carries
          // both the expected and the found shape for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "operator_statuses(app.entity.OperatorStatusEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4739e8f4386fa8bc79e20fa58588899e", "b3fa5c1f53dd63dafad5385d05c894ee");
    // The helper is built with the configured context, file name and the callback above. A null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of operator_statuses but keeps the table itself. false tells performClear
    // that no foreign keys need deferring.
    super.performClear(false, "operator_statuses");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified about writes to operator_statuses only. There are no shadow tables or
    // views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "operator_statuses");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation declares, so that
    // required converters can be checked against those supplied when the database is built.
    _typeConvertersMap.put(OperatorStatusDao.class, OperatorStatusDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations. A version change has to be covered by migrations given to
    // the builder, or by destructive recreation.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public OperatorStatusDao getOperatorStatusDao() {
    // The fast path takes no lock once the DAO exists.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Checking again under the lock on this means two threads racing on the first call still
        // share one instance.
        if (_dao == null) {
          _dao = new OperatorStatusDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
