/*
 * Defines the database class for two tables, chat_tags and chat_tag_open_key. It builds an open
 * helper whose callbacks create, drop and check both tables, and lazily hands out one shared
 * ChatTagDaoImpl. The callbacks b, c and d visit the enclosing instance's list h in index order,
 * and d first stores db in field a and calls x. The two tables are handled in the same order
 * everywhere: created, dropped, named in g() and validated with chat_tags first. The other
 * overrides return an empty list, an empty set and a single DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChatTagDao;
import dao.ChatTagDaoImpl;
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

public final class ChatTagDatabase_Impl extends ChatTagDatabase {
  private volatile ChatTagDao _chatTagDao;

  @Override
  protected h_2 h(z7.h_2 configuration) {
    // Unlike the other databases, this callback is constructed with 4. The literals after the
    // object are the identity_hash value written in a() and a second literal.
    final z_2 _openHelper = new z_2(configuration, new z_2.b_2(4) {
      @Override
      public void a(g_2 db) {
        // Every column is NOT NULL, which is why all five entries in g() carry true.
        db.b0("CREATE TABLE IF NOT EXISTS `chat_tags` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `colorVariant` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A separate table that repeats the key and channelId columns with its own id primary key;
        // no foreign key links it to chat_tags.
        db.b0("CREATE TABLE IF NOT EXISTS `chat_tag_open_key` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 leaves one row. The value must match the first string literal
        // given to z_2 below.
        db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97fc4f12c3ed26a4a4b18e6b55c56b01')");
      }

      @Override
      public void b(g_2 db) {
        // Both tables are dropped before the listeners run, so every b(db) call sees neither
        // table.
        db.b0("DROP TABLE IF EXISTS `chat_tags`");
        db.b0("DROP TABLE IF EXISTS `chat_tag_open_key`");
        if (ChatTagDatabase_Impl.this.h != null) {
          int _size = ChatTagDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (ChatTagDatabase_Impl.this.h != null) {
          int _size = ChatTagDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // a is assigned before x and the listener loop, so code reading a during them sees this
        // db.
        ChatTagDatabase_Impl.this.a = db;
        ChatTagDatabase_Impl.this.x(db);
        if (ChatTagDatabase_Impl.this.h != null) {
          int _size = ChatTagDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.h.get(_i).c(db);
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
        // Capacity 5 for five columns; rounded to an 8-slot table with threshold 6, it holds them
        // without resizing.
        final HashMap<String, b8.e_2.a_2> _columnsChatTags = new HashMap<String, b8.e_2.a_2>(5);
        _columnsChatTags.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatTags.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("key", new b8.e_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("name", new b8.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("colorVariant", new b8.e_2.a_2("colorVariant", "TEXT", true, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysChatTags = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesChatTags = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoChatTags = new b8.e_2("chat_tags", _columnsChatTags, _foreignKeysChatTags, _indicesChatTags);
        final b8.e_2 _existingChatTags = b8.e_2.a(db, "chat_tags");
        // Returns on the first mismatch, so when chat_tags differs, chat_tag_open_key is neither
        // checked nor reported.
        if (!_infoChatTags.equals(_existingChatTags)) {
          return new z_2.c_2(false, "chat_tags(io.channel.desk.android.database.entity.ChatTagEntity).\n"
                  + " Expected:\n" + _infoChatTags + "\n"
                  + " Found:\n" + _existingChatTags);
        }
        // Three columns, all NOT NULL, with id as the only primary-key column, mirroring the
        // second CREATE statement.
        final HashMap<String, b8.e_2.a_2> _columnsChatTagOpenKey = new HashMap<String, b8.e_2.a_2>(3);
        _columnsChatTagOpenKey.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatTagOpenKey.put("key", new b8.e_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsChatTagOpenKey.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        final HashSet<b8.e_2.c_2> _foreignKeysChatTagOpenKey = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesChatTagOpenKey = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoChatTagOpenKey = new b8.e_2("chat_tag_open_key", _columnsChatTagOpenKey, _foreignKeysChatTagOpenKey, _indicesChatTagOpenKey);
        final b8.e_2 _existingChatTagOpenKey = b8.e_2.a(db, "chat_tag_open_key");
        // Reached only when chat_tags matched. A difference here fails with this table's expected
        // and found descriptions.
        if (!_infoChatTagOpenKey.equals(_existingChatTagOpenKey)) {
          return new z_2.c_2(false, "chat_tag_open_key(io.channel.desk.android.database.entity.ChatTagOpenEntity).\n"
                  + " Expected:\n" + _infoChatTagOpenKey + "\n"
                  + " Found:\n" + _existingChatTagOpenKey);
        }
        return new z_2.c_2(true, null);
      }
    }, "97fc4f12c3ed26a4a4b18e6b55c56b01", "6b98671072f0ddf9cc8e0510742c4668");
    // Combines configuration.a and configuration.b with the helper above; configuration.c then
    // yields the returned h_2.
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
    // Both table names are passed in the same order in which a() creates them.
    return new q_2(this, _shadowTablesMap, _viewTables, "chat_tags","chat_tag_open_key");
  }

  @Override
  public List<a8.b_2> j(Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
    // A fixed-size empty list; adding to it throws, and the map argument is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    return new HashSet<Class<? extends a8.a_2>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A single entry mapping the DAO interface to the list from
    // ChatTagDaoImpl.getRequiredConverters().
    _typeConvertersMap.put(ChatTagDao.class, ChatTagDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatTagDao getChatTagDao() {
    // The field is set only while null, so a non-null value is final and can be returned without
    // locking.
    if (_chatTagDao != null) {
      return _chatTagDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first callers share one ChatTagDaoImpl
        // instead of each building one.
        if(_chatTagDao == null) {
          _chatTagDao = new ChatTagDaoImpl(this);
        }
        return _chatTagDao;
      }
    }
  }
}
