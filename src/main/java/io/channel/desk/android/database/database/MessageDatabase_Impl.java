/*
 * Defines and checks the schema for a single messages table with a secondary index on chatId, and
 * supplies the DAO used to query it. The Room runtime obtains an open helper from
 * createOpenHelper; its delegate creates the table and index on a new database, drops them on a
 * destructive migration, and after a migration compares the live table, columns and index, against
 * the declared shape. onOpen keeps the database handle and starts invalidation tracking for the
 * messages table, so observers are told when its rows change. The DAO instance is created once, on
 * first use, under this object's lock.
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

import app.data.dao.MessageDao;
import app.data.dao.MessageDaoImpl;


public final class MessageDatabase_Impl extends MessageDatabase {
  /**
   * Cached DAO; volatile so readers outside the lock in getMessageDao never see a half-built
   * instance.
   */
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The anonymous delegate supplies all schema work; RoomOpenHelper decides which hook to call
    // based on whether the file is new, needs migration, or is only being opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Forty-two columns; only id, messageId, channelId, chatType, chatId, chatKey, personType,
        // personId, removedByWriter, alfThreadMsg and alfThreadRoot are NOT NULL. Every other
        // column accepts null, and the validator below must carry the same flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `chatKey` TEXT NOT NULL, `personType` TEXT NOT NULL, `personId` TEXT NOT NULL, `broadcastedMsg` INTEGER, `threadMsg` INTEGER, `meetMsg` INTEGER, `threadRoot` INTEGER, `meetRoot` INTEGER, `rootMessageId` TEXT, `version` INTEGER, `plainText` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `editedAt` INTEGER, `editorKey` TEXT, `requestId` TEXT, `language` TEXT, `state` TEXT, `options` TEXT, `buttons` TEXT, `files` TEXT, `workflowButton` INTEGER, `form` TEXT, `blocks` TEXT, `webPage` TEXT, `log` TEXT, `alf` TEXT, `reactions` TEXT, `thread` TEXT, `meet` TEXT, `ivr` TEXT, `removedByWriter` INTEGER NOT NULL, `alfThread` TEXT, `alfProgress` TEXT, `alfThreadMsg` INTEGER NOT NULL, `alfThreadRoot` INTEGER NOT NULL, `writingType` TEXT, PRIMARY KEY(`id`))");
        // A non-unique index on chatId; it has to exist with this name and column for validation
        // to pass, since the index set is compared too.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chatId` ON `messages` (`chatId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the single row with id 42; this literal must match the
        // first hash string given to RoomOpenHelper for later opens to accept the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f426b52bf7d25da1074d0e7f6ace6660')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the messages table is dropped, which also removes its index; the identity table
        // stays, and callbacks are then told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Called after createAllTables, so callbacks observe a database that already has the
        // messages table and its index.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Storing the handle first lets internalInitInvalidationTracker and the open callbacks
        // work through this database instance.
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
        // Drops FTS sync triggers before migrations so none remain while tables are altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 42 matches the column count. Each entry records type, NOT NULL flag, primary
        // key position and default; for example id is TEXT, NOT NULL, key position 1, while
        // broadcastedMsg is INTEGER, nullable, position 0.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(42);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        _columnsMessages.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsMessages.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, 1));
        _columnsMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
        _columnsMessages.put("chatKey", new TableInfo.Column("chatKey", "TEXT", true, 0, null, 1));
        _columnsMessages.put("personType", new TableInfo.Column("personType", "TEXT", true, 0, null, 1));
        _columnsMessages.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, 1));
        _columnsMessages.put("broadcastedMsg", new TableInfo.Column("broadcastedMsg", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("threadMsg", new TableInfo.Column("threadMsg", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("meetMsg", new TableInfo.Column("meetMsg", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("threadRoot", new TableInfo.Column("threadRoot", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("meetRoot", new TableInfo.Column("meetRoot", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("rootMessageId", new TableInfo.Column("rootMessageId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("plainText", new TableInfo.Column("plainText", "TEXT", false, 0, null, 1));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("editedAt", new TableInfo.Column("editedAt", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("editorKey", new TableInfo.Column("editorKey", "TEXT", false, 0, null, 1));
        _columnsMessages.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsMessages.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsMessages.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, 1));
        _columnsMessages.put("buttons", new TableInfo.Column("buttons", "TEXT", false, 0, null, 1));
        _columnsMessages.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, 1));
        _columnsMessages.put("workflowButton", new TableInfo.Column("workflowButton", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("form", new TableInfo.Column("form", "TEXT", false, 0, null, 1));
        _columnsMessages.put("blocks", new TableInfo.Column("blocks", "TEXT", false, 0, null, 1));
        _columnsMessages.put("webPage", new TableInfo.Column("webPage", "TEXT", false, 0, null, 1));
        _columnsMessages.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, 1));
        _columnsMessages.put("alf", new TableInfo.Column("alf", "TEXT", false, 0, null, 1));
        _columnsMessages.put("reactions", new TableInfo.Column("reactions", "TEXT", false, 0, null, 1));
        _columnsMessages.put("thread", new TableInfo.Column("thread", "TEXT", false, 0, null, 1));
        _columnsMessages.put("meet", new TableInfo.Column("meet", "TEXT", false, 0, null, 1));
        _columnsMessages.put("ivr", new TableInfo.Column("ivr", "TEXT", false, 0, null, 1));
        // removedByWriter, alfThreadMsg and alfThreadRoot are the only INTEGER columns marked NOT
        // NULL, matching their NOT NULL in the CREATE statement.
        _columnsMessages.put("removedByWriter", new TableInfo.Column("removedByWriter", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("alfThread", new TableInfo.Column("alfThread", "TEXT", false, 0, null, 1));
        _columnsMessages.put("alfProgress", new TableInfo.Column("alfProgress", "TEXT", false, 0, null, 1));
        _columnsMessages.put("alfThreadMsg", new TableInfo.Column("alfThreadMsg", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("alfThreadRoot", new TableInfo.Column("alfThreadRoot", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("writingType", new TableInfo.Column("writingType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(1);
        // Expected index: name index_messages_chatId, not unique, one column chatId in ascending
        // order; a missing or renamed index in the live database makes equals fail.
        _indicesMessages.add(new TableInfo.Index("index_messages_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // Reads columns, foreign keys and indices of the live messages table so equals can compare
        // all three against the declared shape.
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          // The message holds the entity name plus both table descriptions, so a failed open shows
          // which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "messages(io.channel.desk.android.database.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Reached only when the live table matches the declared columns, keys and index.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f426b52bf7d25da1074d0e7f6ace6660", "8f1aad1e1af064a3d5ecf2f9a0cca3c5");
    // Links the delegate into the SQLite helper through the callback, using the context and name
    // from the runtime configuration; the factory in that configuration decides the concrete
    // helper class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "messages");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views depend on messages, so both maps are empty and the tracker
    // watches one table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which converter classes MessageDaoImpl requires, keyed by the DAO interface, so the
    // runtime can confirm they were registered before use.
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: there are no auto-migration specs to supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty fixed-size list, so no automatic migrations are applied; any migration has
    // to come from the builder configuration.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public MessageDao getMessageDao() {
    // The lock is taken only while the field is still null; the inner check covers a second thread
    // that waited while the first created the DAO.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}
