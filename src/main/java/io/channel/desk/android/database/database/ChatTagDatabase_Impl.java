/*
 * Defines the database class for two tables, chat_tags and chat_tag_open_key. It builds an open
 * helper whose callbacks create, drop and check both tables, and lazily hands out one shared
 * ChatTagDao2. The callbacks b, c and d visit the enclosing instance's list h in index order,
 * and d first stores db in field a and calls x. The two tables are handled in the same order
 * everywhere: created, dropped, named in g() and validated with chat_tags first. The other
 * overrides return an empty list, an empty set and a single DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChatTagDao;
import app.data.dao.ChatTagDao2;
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

public final class ChatTagDatabase_Impl extends ChatTagDatabase {
  private volatile ChatTagDao _chatTagDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Unlike the other databases, this callback is constructed with 4. The literals after the
    // object are the identity_hash value written in a() and a second literal.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, which is why all five entries in g() carry true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_tags` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `colorVariant` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A separate table that repeats the key and channelId columns with its own id primary key;
        // no foreign key links it to chat_tags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_tag_open_key` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 leaves one row. The value must match the first string literal
        // given to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97fc4f12c3ed26a4a4b18e6b55c56b01')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped before the listeners run, so every b(db) call sees neither
        // table.
        db.execSQL("DROP TABLE IF EXISTS `chat_tags`");
        db.execSQL("DROP TABLE IF EXISTS `chat_tag_open_key`");
        if (ChatTagDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ChatTagDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // a is assigned before x and the listener loop, so code reading a during them sees this
        // db.
        ChatTagDatabase_Impl.this.mDatabase = db;
        ChatTagDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ChatTagDatabase_Impl.this.mCallbacks != null) {
          int _size = ChatTagDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChatTagDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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
        // Capacity 5 for five columns; rounded to an 8-slot table with threshold 6, it holds them
        // without resizing.
        final HashMap<String, TableInfo.Column> _columnsChatTags = new HashMap<String, TableInfo.Column>(5);
        _columnsChatTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatTags.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChatTags.put("colorVariant", new TableInfo.Column("colorVariant", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatTags = new TableInfo("chat_tags", _columnsChatTags, _foreignKeysChatTags, _indicesChatTags);
        final TableInfo _existingChatTags = TableInfo.read(db, "chat_tags");
        // Returns on the first mismatch, so when chat_tags differs, chat_tag_open_key is neither
        // checked nor reported.
        if (!_infoChatTags.equals(_existingChatTags)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_tags(io.channel.desk.android.database.entity.ChatTagEntity).\n"
                  + " Expected:\n" + _infoChatTags + "\n"
                  + " Found:\n" + _existingChatTags);
        }
        // Three columns, all NOT NULL, with id as the only primary-key column, mirroring the
        // second CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChatTagOpenKey = new HashMap<String, TableInfo.Column>(3);
        _columnsChatTagOpenKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatTagOpenKey.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsChatTagOpenKey.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTagOpenKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatTagOpenKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatTagOpenKey = new TableInfo("chat_tag_open_key", _columnsChatTagOpenKey, _foreignKeysChatTagOpenKey, _indicesChatTagOpenKey);
        final TableInfo _existingChatTagOpenKey = TableInfo.read(db, "chat_tag_open_key");
        // Reached only when chat_tags matched. A difference here fails with this table's expected
        // and found descriptions.
        if (!_infoChatTagOpenKey.equals(_existingChatTagOpenKey)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_tag_open_key(io.channel.desk.android.database.entity.ChatTagOpenEntity).\n"
                  + " Expected:\n" + _infoChatTagOpenKey + "\n"
                  + " Found:\n" + _existingChatTagOpenKey);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "97fc4f12c3ed26a4a4b18e6b55c56b01", "6b98671072f0ddf9cc8e0510742c4668");
    // Combines the configuration's context and name with the helper above; the configuration's
    // open helper factory then yields the returned SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "chat_tags", "chat_tag_open_key");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are passed in the same order in which a() creates them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_tags","chat_tag_open_key");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fixed-size empty list; adding to it throws, and the map argument is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A single entry mapping the DAO interface to the list from
    // ChatTagDao2.getRequiredConverters().
    _typeConvertersMap.put(ChatTagDao.class, ChatTagDao2.getRequiredConverters());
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
        // Checked again under the lock so that concurrent first callers share one ChatTagDao2
        // instead of each building one.
        if(_chatTagDao == null) {
          _chatTagDao = new ChatTagDao2(this);
        }
        return _chatTagDao;
      }
    }
  }
}
