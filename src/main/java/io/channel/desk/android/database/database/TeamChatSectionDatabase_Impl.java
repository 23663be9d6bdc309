/*
 * Builds and validates the SQLite table of team chat sections (team_chat_section, indexed by
 * channel and by manager, as the entity declares) and lazily supplies one SectionDao.
 */
package io.channel.desk.android.database.database;

import app.data.dao.SectionDao;
import app.data.dao.SectionDaoImpl;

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
 * Room database for the team_chat_section table and its two indexes at schema version 1. The
 * parent's mDatabase and mCallbacks are shared with the open callback below.
 */
public final class TeamChatSectionDatabase_Impl extends TeamChatSectionDatabase {
  /**
   * Holds the single SectionDao once built. volatile lets teamChatSectionDao read it without
   * locking.
   */
  private volatile SectionDao _sectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries version 1. RoomOpenHelper also passes the identity hash and legacy hash
    // that follow the delegate, and uses them to verify the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column except updated_at is NOT NULL, and id is the primary key. Adding or
        // changing a column here needs the matching Column in onValidateSchema, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `team_chat_section` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `manager_id` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `rank` INTEGER NOT NULL, `type` TEXT NOT NULL, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        // Both indexes are non-unique and cover a single column each, so many sections can share a
        // channel or a manager. IF NOT EXISTS lets this statement run on a file that already has
        // them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `team_chat_section_ch_id_idx` ON `team_chat_section` (`channel_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `team_chat_section_man_id_idx` ON `team_chat_section` (`manager_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42, replacing any earlier row. It must equal the first
        // hash string passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8117ba8feb72f44254136a884ebd577e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Dropping the table also removes its two indexes in SQLite. The registered callbacks are
        // then told the data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `team_chat_section`");
        if (TeamChatSectionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Callbacks run only after the table and its indexes exist.
        if (TeamChatSectionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Assigning the handle first lets the invalidation tracker and the onOpen callbacks work
        // against it.
        TeamChatSectionDatabase_Impl.this.mDatabase = db;
        TeamChatSectionDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (TeamChatSectionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TeamChatSectionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TeamChatSectionDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers after migrations.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected columns: not-null is true for all except updated_at, and primary key position
        // is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsteamChatSection = new HashMap<String, TableInfo.Column>(8);
        _columnsteamChatSection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsteamChatSection.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
        _columnsteamChatSection.put("manager_id", new TableInfo.Column("manager_id", "TEXT", true, 0, null, 1));
        _columnsteamChatSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsteamChatSection.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsteamChatSection.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsteamChatSection.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsteamChatSection.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        // Expected indexes are included in the comparison. For example, a file missing
        // team_chat_section_man_id_idx reads one index against these two, and validation fails.
        final HashSet<TableInfo.Index> _indicesteamChatSection = new HashSet<TableInfo.Index>(2);
        // Each Index takes the name, a unique flag (false here), the indexed columns and their
        // sort orders. The column list and the order list run in parallel, one entry each.
        _indicesteamChatSection.add(new TableInfo.Index("team_chat_section_ch_id_idx", false, Arrays.asList("channel_id"), Arrays.asList("ASC")));
        _indicesteamChatSection.add(new TableInfo.Index("team_chat_section_man_id_idx", false, Arrays.asList("manager_id"), Arrays.asList("ASC")));
        final TableInfo _infoteamChatSection = new TableInfo("team_chat_section", _columnsteamChatSection, new HashSet<TableInfo.ForeignKey>(0), _indicesteamChatSection);
        // Reads the actual columns, foreign keys and indexes of the table, to be compared with the
        // expected shape above.
        final TableInfo _existingteamChatSection = TableInfo.read(db, "team_chat_section");
        if (!_infoteamChatSection.equals(_existingteamChatSection)) {
          // A false result blocks the open, and the message shows the expected and found shapes
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "team_chat_section(app.entity.TeamChatSectionEntity).\n"
                  + " Expected:\n" + _infoteamChatSection + "\n"
                  + " Found:\n" + _existingteamChatSection);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8117ba8feb72f44254136a884ebd577e", "fffecf3e1b95bc5549c1fe5bf681d45e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of team_chat_section while keeping the table and its indexes. false
    // signals there are no foreign keys.
    super.performClear(false, "team_chat_section");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover team_chat_section alone, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_chat_section");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys the converter classes reported by SectionDaoImpl by the SectionDao interface.
    _typeConvertersMap.put(SectionDao.class, SectionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined for version 1.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SectionDao teamChatSectionDao() {
    // Returns the existing DAO without locking once it has been built.
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      // Under the lock the null check repeats, so concurrent first calls create a single
      // SectionDaoImpl bound to this database.
      synchronized(this) {
        if (_sectionDao == null) {
          _sectionDao = new SectionDaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }
}
