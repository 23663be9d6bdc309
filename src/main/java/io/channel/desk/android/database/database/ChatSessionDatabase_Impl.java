/*
 * Defines the database class for the single chat_sessions table. h(...) builds a z_2 around an
 * anonymous callback object whose methods create, drop and check that table, and configuration.c
 * turns the assembled config into the returned h_2. The callbacks b, c and d walk the enclosing
 * instance's list h in index order, and d first stores db in field a and calls x.
 * getChatSessionDao lazily creates one ChatSessionDaoImpl under the instance lock. The remaining
 * overrides return fixed values: the table name, no list entries, an empty set and one DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChatSessionDao;
import app.data.dao.ChatSessionDaoImpl;
import f8.g_2;
import f8.h_2;
import z7.q_2;
import z7.z_2;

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
  protected h_2 h(z7.h_2 configuration) {
    final z_2 _openHelper = new z_2(configuration, new z_2.b_2(451) {
      @Override
      public void a(g_2 db) {
        // Columns without NOT NULL (personType, personId, alert, unread, readAt, updatedAt,
        // createdAt, bookmark, allMentionImportant, teamChatSectionId) are the ones validated with
        // false in g() below.
        db.b0("CREATE TABLE IF NOT EXISTS `chat_sessions` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `personType` TEXT, `personId` TEXT, `alert` INTEGER, `unread` INTEGER, `readAt` INTEGER, `watch` TEXT NOT NULL, `updatedAt` INTEGER, `createdAt` INTEGER, `bookmark` INTEGER, `allMentionImportant` INTEGER, `version` INTEGER NOT NULL, `teamChatSectionId` TEXT, PRIMARY KEY(`id`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. The literal must stay equal
        // to the first string passed to z_2 after this callback.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c12b0ba01e500a5c46ffde16662b63c5')");
      }

      @Override
      public void b(g_2 db) {
        // The drop comes first, so every entry of h is visited after chat_sessions is gone.
        db.b0("DROP TABLE IF EXISTS `chat_sessions`");
        // A null h skips the loop. The loop bound is read once before iterating.
        if (ChatSessionDatabase_Impl.this.h != null) {
          int _size = ChatSessionDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (ChatSessionDatabase_Impl.this.h != null) {
          int _size = ChatSessionDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // a is set before x and the listeners run, so anything reading a during those calls gets
        // this db.
        ChatSessionDatabase_Impl.this.a = db;
        ChatSessionDatabase_Impl.this.x(db);
        if (ChatSessionDatabase_Impl.this.h != null) {
          int _size = ChatSessionDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatSessionDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        b8.b_2.b(db);
      }

      @Override
      public z_2.c_2 g(g_2 db) {
        // 17 puts follow; capacity 17 becomes a 32-slot table with threshold 24, so no resize
        // occurs.
        final HashMap<String, b8.e_2.a_2> _columnsChatSessions = new HashMap<String, b8.e_2.a_2>(17);
        // The true flags match the seven NOT NULL columns, and only id carries 1 in the fourth
        // argument, matching PRIMARY KEY(`id`).
        _columnsChatSessions.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatSessions.put("key", new b8.e_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("chatType", new b8.e_2.a_2("chatType", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("chatId", new b8.e_2.a_2("chatId", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("personType", new b8.e_2.a_2("personType", "TEXT", false, 0, null, 1));
        _columnsChatSessions.put("personId", new b8.e_2.a_2("personId", "TEXT", false, 0, null, 1));
        _columnsChatSessions.put("alert", new b8.e_2.a_2("alert", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("unread", new b8.e_2.a_2("unread", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("readAt", new b8.e_2.a_2("readAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("watch", new b8.e_2.a_2("watch", "TEXT", true, 0, null, 1));
        _columnsChatSessions.put("updatedAt", new b8.e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("createdAt", new b8.e_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("bookmark", new b8.e_2.a_2("bookmark", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("allMentionImportant", new b8.e_2.a_2("allMentionImportant", "INTEGER", false, 0, null, 1));
        _columnsChatSessions.put("version", new b8.e_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsChatSessions.put("teamChatSectionId", new b8.e_2.a_2("teamChatSectionId", "TEXT", false, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysChatSessions = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesChatSessions = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoChatSessions = new b8.e_2("chat_sessions", _columnsChatSessions, _foreignKeysChatSessions, _indicesChatSessions);
        final b8.e_2 _existingChatSessions = b8.e_2.a(db, "chat_sessions");
        // One equals call covers columns, foreign keys and indices together; any difference
        // returns false with both descriptions in the message.
        if (!_infoChatSessions.equals(_existingChatSessions)) {
          return new z_2.c_2(false, "chat_sessions(io.channel.desk.android.database.entity.ChatSessionEntity).\n"
                  + " Expected:\n" + _infoChatSessions + "\n"
                  + " Found:\n" + _existingChatSessions);
        }
        return new z_2.c_2(true, null);
      }
    }, "c12b0ba01e500a5c46ffde16662b63c5", "63149b8c45cb5bb428c46bc9755d24e5");
    // Feeds configuration.a, configuration.b and the helper above into the builder;
    // configuration.c then produces the returned h_2.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openHelper)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "chat_sessions");
  }

  @Override
  public List<a8.b_2> j(Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
    // A fixed-size empty list; the map argument is ignored.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    return new HashSet<Class<? extends a8.a_2>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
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
