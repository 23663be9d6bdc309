/*
 * Builds and validates the SQLite table of channels (the 24 columns ChannelDaoImpl writes, id the
 * primary key) and lazily supplies one ChannelDao. The open callback creates or drops the table,
 * keeps the opened handle and notifies the registered callbacks, and checks the table on disk.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChannelDao;
import app.data.dao.ChannelDaoImpl;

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
 * Room calls this while building the database. The RoomOpenHelper built here wraps the delegate,
 * and the factory from the configuration turns it into the real SQLite helper for the file named
 * in the builder, channels.db.
 */
public final class ChannelDatabase_Impl extends ChannelDatabase {
  /**
   * Holds the single DAO once getChannelDao has built it. Volatile makes the value written under
   * the lock visible to readers that skip the lock.
   */
  private volatile ChannelDao _channelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. Because ChannelDatabase builds with destructive fallback, any file at a
    // different version with no Migration is emptied through dropAllTables followed by
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Besides id, entVerified is the only NOT NULL column. A row needs only those two values,
        // and the remaining twenty-two columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `avatarUrl` TEXT, `name` TEXT, `description` TEXT, `country` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `domain` TEXT, `systemDomain` TEXT, `homepageUrl` TEXT, `userInfoUrl` TEXT, `followUpEmail` INTEGER, `followUpTexting` INTEGER, `state` TEXT, `bizCategory` TEXT, `nameDescI18nMap` TEXT, `defaultPluginId` TEXT, `enableMfa` INTEGER, `baseTutorialCompleted` INTEGER, `phoneNumber` TEXT, `bizCertificatedCountries` TEXT, `entVerified` INTEGER NOT NULL, `dayUntilIndebted` INTEGER, `appCommerceType` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stamps the file with the identity hash that RoomOpenHelper receives as its first hash
        // below. When a later open finds a different stored value, Room rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b142e795242ec136d8c2ecf10f348ab')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the channels table is dropped; room_master_table stays, and createAllTables
        // overwrites its single row with id 42.
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        // Callbacks learn of the destructive migration only after the table has been dropped, and
        // the loop is skipped when none were registered.
        if (ChannelDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChannelDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Reached only for a newly created file, after createAllTables has run.
        if (ChannelDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChannelDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle must be set first, because internalInitInvalidationTracker and every later
        // query use mDatabase.
        ChannelDatabase_Impl.this.mDatabase = db;
        // Prepares the tracker on this handle so that writes to channels can notify observers.
        ChannelDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ChannelDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChannelDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // No FTS table exists in this schema, so the call only clears sync triggers that a
        // migration may have left.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected layout for the 24 columns. A Column entry with (true, 1) marks a NOT NULL
        // column at key position 1, as for id, while (false, 0) marks a nullable column outside
        // the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(24);
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columns.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, 1));
        _columns.put("systemDomain", new TableInfo.Column("systemDomain", "TEXT", false, 0, null, 1));
        _columns.put("homepageUrl", new TableInfo.Column("homepageUrl", "TEXT", false, 0, null, 1));
        _columns.put("userInfoUrl", new TableInfo.Column("userInfoUrl", "TEXT", false, 0, null, 1));
        _columns.put("followUpEmail", new TableInfo.Column("followUpEmail", "INTEGER", false, 0, null, 1));
        _columns.put("followUpTexting", new TableInfo.Column("followUpTexting", "INTEGER", false, 0, null, 1));
        _columns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columns.put("bizCategory", new TableInfo.Column("bizCategory", "TEXT", false, 0, null, 1));
        _columns.put("nameDescI18nMap", new TableInfo.Column("nameDescI18nMap", "TEXT", false, 0, null, 1));
        _columns.put("defaultPluginId", new TableInfo.Column("defaultPluginId", "TEXT", false, 0, null, 1));
        _columns.put("enableMfa", new TableInfo.Column("enableMfa", "INTEGER", false, 0, null, 1));
        _columns.put("baseTutorialCompleted", new TableInfo.Column("baseTutorialCompleted", "INTEGER", false, 0, null, 1));
        _columns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columns.put("bizCertificatedCountries", new TableInfo.Column("bizCertificatedCountries", "TEXT", false, 0, null, 1));
        // entVerified is the one non-key column expected as NOT NULL. A file where it is nullable
        // fails validation.
        _columns.put("entVerified", new TableInfo.Column("entVerified", "INTEGER", true, 0, null, 1));
        _columns.put("dayUntilIndebted", new TableInfo.Column("dayUntilIndebted", "INTEGER", false, 0, null, 1));
        _columns.put("appCommerceType", new TableInfo.Column("appCommerceType", "TEXT", false, 0, null, 1));
        final TableInfo _info = new TableInfo("channels", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table exactly as it exists in the file; the comparison below then decides
        // whether the schema matches.
        final TableInfo _existing = TableInfo.read(db, "channels");
        // A single mismatched column among the 24, for example createdAt stored as TEXT, fails the
        // whole check. The message prints both layouts, and the open is refused.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(app.entity.ChannelEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b142e795242ec136d8c2ecf10f348ab", "ed26ab77084ed5e6990870a266a98a9f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // false means no foreign keys need handling while clearing. Rows are deleted but the channels
    // table is kept.
    super.performClear(false, "channels");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no FTS shadow tables and no views; only channels is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Taken from ChannelDaoImpl, so the converters registered for ChannelDao follow the DAO's own
    // list.
    _typeConvertersMap.put(ChannelDao.class, ChannelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because there are no auto migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, so version changes fall back to the destructive path.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Builds the DAO on first use. Later calls read the volatile field without locking, and the
   * synchronized block keeps two concurrent first calls from each making a ChannelDaoImpl.
   */
  @Override
  public ChannelDao getChannelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if (_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }
}
