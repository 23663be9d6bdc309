/*
 * Defines the database class for the single chat_sessions table. h(...) builds a RoomOpenHelper around an
 * anonymous callback object whose methods create, drop and check that table, and configuration.c
 * turns the assembled config into the returned SupportSQLiteOpenHelper. The callbacks b, c and d walk the enclosing
 * instance's list h in index order, and d first stores db in field a and calls x.
 * getChatSessionDao lazily creates one ChatSessionDaoImpl under the instance lock. The remaining
 * overrides return fixed values: the table name, no list entries, an empty set and one DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChatSessionDao;
import app.data.dao.ChatSessionDaoImpl;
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

public final class ChatSessionDatabase_Impl extends ChatSessionDatabase {
  /**
   * volatile so the DAO assigned inside the synchronized block is seen fully built by readers on
   * the unlocked path.
   */
  private volatile ChatSessionDao _chatSessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Columns without NOT NULL (personType, personId, alert, unread, readAt, updatedAt,
        // createdAt, bookmark, allMentionImportant, teamChatSectionId) are the ones validated with
        // false in g() below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_sessions` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `personType` TEXT, `personId` TEXT, `alert` INTEGER, `unread` INTEGER, `readAt` INTEGER, `watch` TEXT NOT NULL, `updatedAt` INTEGER, `createdAt` INTEGER, `bookmark` INTEGER, `allMentionImportant` INTEGER, `version` INTEGER NOT NULL, `teamChatSectionId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. The literal must stay equal
        // to the first string passed to RoomOpenHelper after this callback.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c12b0ba01e500a5c46ffde16662b63c5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop comes first, so every entry of h is visited after chat_sessions is gone.
        db.execSQL("DROP TABLE IF EXISTS `chat_sessions`");
        // A null h skips the loop. The loop bound is read once before iterating.
        if (ChatSessionDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatSessionDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ChatSessionDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatSessionDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // a is set before x and the listeners run, so anything reading a during those calls gets
        // this db.
        ChatSessionDatabase_Impl.this.mDatabase = db;
        ChatSessionDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ChatSessionDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatSessionDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // 17 puts follow; capacity 17 becomes a 32-slot table with threshold 24, so no resize
        // occurs.
        final HashMap<String, TableInfo.Column> _columnsChatSessions = new HashMap<String, TableInfo.Column>(17);
        // The true flags match the seven NOT NULL columns, and only id carries 1 in the fourth
        // argument, matching PRIMARY KEY(`id`).
        _columnsChatSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatSessions.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("personType", new TableInfo.Column("personType", "TEXT", false, 0, null, 1));
        _columnsChatSessions.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, 1));
        _columnsChatSessions.put("alert", new TableInfo.Column("alert", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("watch", new TableInfo.Column("watch", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("allMentionImportant", new TableInfo.Column("allMentionImportant", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsChatSessions.put("teamChatSectionId", new TableInfo.Column("teamChatSectionId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSessions = new TableInfo("chat_sessions", _columnsChatSessions, _foreignKeysChatSessions, _indicesChatSessions);
        final TableInfo _existingChatSessions = TableInfo.read(db, "chat_sessions");
        // One equals call covers columns, foreign keys and indices together; any difference
        // returns false with both descriptions in the message.
        if (!_infoChatSessions.equals(_existingChatSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_sessions(io.channel.desk.android.database.entity.ChatSessionEntity).\n"
                  + " Expected:\n" + _infoChatSessions + "\n"
                  + " Found:\n" + _existingChatSessions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c12b0ba01e500a5c46ffde16662b63c5", "63149b8c45cb5bb428c46bc9755d24e5");
    // Feeds the configuration's context and name and the helper above into the builder; the
    // configuration's open helper factory then produces the returned SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "chat_sessions");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_sessions");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fixed-size empty list; the map argument is ignored.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A single entry whose value is the list returned by
    // ChatSessionDaoImpl.getRequiredConverters().
    _typeConvertersMap.put(ChatSessionDao.class, ChatSessionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatSessionDao getChatSessionDao() {
    // The field is assigned only while null, so a non-null read can be returned without locking.
    if (_chatSessionDao != null) {
      return _chatSessionDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing callers cannot each construct a
        // ChatSessionDaoImpl.
        if(_chatSessionDao == null) {
          _chatSessionDao = new ChatSessionDaoImpl(this);
        }
        // Returned while still holding the lock, so the value is the one just checked or assigned
        // by this thread.
        return _chatSessionDao;
      }
    }
  }
}
