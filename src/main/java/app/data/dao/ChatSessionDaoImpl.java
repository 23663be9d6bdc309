/*
 * Stores, deletes and observes chat session rows in the chat_sessions table, mapping each
 * ChatSessionEntity to 17 columns in a fixed order. The constructor builds two statement holders
 * over the shared __db: an INSERT OR REPLACE writer that binds entity fields by position, and a
 * delete-by-id statement. saveChatSession and deleteChatSession run their statement between
 * __db.beginTransaction() and __db.setTransactionSuccessful(), with __db.endTransaction() in a finally block, inside a callable passed to CoroutinesRoom.execute with
 * the caller's completion. observeChatSessions hands CoroutinesRoom.createFlow a callable registered against the
 * chat_sessions table, and that callable rereads and maps every matching row. The private helpers
 * convert ChatType and WatchType to and from the names stored in their columns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.entity.ChatSessionEntity;

import io.channel.desk.android.domain.enumerate.ChatType;
import io.channel.desk.android.domain.enumerate.WatchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings("unchecked")
public final class ChatSessionDaoImpl implements ChatSessionDao {
  /**
   * Shared by both adapters and every callable, so all reads and writes in this class go through
   * one database object.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; e() supplies its SQL and i() binds one entity into it.
   */
  private final EntityInsertionAdapter<ChatSessionEntity> __insertionAdapterOfChatSessionEntity;

  /**
   * Holds the single-placeholder delete used by deleteChatSession, where it is reused through b()
   * and h().
   */
  private final SharedSQLiteStatement __deletionAdapterOfChatSessionEntity_1;

  public ChatSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is replaced instead
    // of making the insert fail, so saving an existing session overwrites it.
    this.__insertionAdapterOfChatSessionEntity = new EntityInsertionAdapter<ChatSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder k here is bound at index k in i(). A new column needs a matching placeholder
        // and a binding at the same index, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `chat_sessions` (`id`,`key`,`channelId`,`chatType`,`chatId`,`personType`,`personId`,`alert`,`unread`,`readAt`,`watch`,`updatedAt`,`createdAt`,`bookmark`,`allMentionImportant`,`version`,`teamChatSectionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each field is bound at its column's position. Null values take the H1 branch, strings go
      // through f1, and Integer and Long values go through r1.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChatSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChannelId());
        }
        final String _tmp;
        // The enum is stored as its constant name. For example, ChatType.DirectChat is stored as
        // "DirectChat", and a null chat type stays null.
        _tmp = __ChatType_stringToEnum(entity.getChatType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getChatId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChatId());
        }
        if (entity.getPersonType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPersonType());
        }
        if (entity.getPersonId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPersonId());
        }
        // alert and unread are boxed numbers, so each needs its own null check before r1.
        if (entity.getAlert() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAlert());
        }
        if (entity.getUnread() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUnread());
        }
        if (entity.getReadAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getReadAt());
        }
        final String _tmp_1;
        // Stored by name like chatType, so WatchType.Info becomes "Info".
        _tmp_1 = __WatchType_stringToEnum(entity.getWatch());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUpdatedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCreatedAt());
        }
        // A Boolean is stored as an integer: true becomes 1 and false becomes 0. A null bookmark
        // stays null and takes the H1 branch.
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.getBookmark();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getAllMentionImportant();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        // version has no null branch and is always bound through r1. observeChatSessions likewise
        // reads it into a primitive long without an isNull check.
        statement.bindLong(16, entity.getVersion());
        if (entity.getTeamChatSectionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTeamChatSectionId());
        }
      }
    };
    this.__deletionAdapterOfChatSessionEntity_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only on id. Deleting an id that has no row affects no rows and is not an error
        // in SQL.
        final String _query = "DELETE FROM chat_sessions WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * The three arguments are bound once, when the method is called. Every later run of the callable
   * reuses the same _statement, so all emissions reflect the same filter.
   */
  @Override
  public Flow<List<ChatSessionEntity>> observeChatSessions(final String channelId,
      final String personType, final String personId) {
    // SQL equality with NULL is never true, so a null argument makes the query return no rows. For
    // example, personType = NULL matches nothing.
    final String _sql = "SELECT * FROM chat_sessions WHERE channelId = ? AND personType = ? AND personId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (personType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personType);
    }
    _argIndex = 3;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chat_sessions"}, new Callable<List<ChatSessionEntity>>() {
      @Override
      public List<ChatSessionEntity> call() throws Exception {
        // A fresh cursor is opened on each run and closed in the finally block, even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so reading does not depend on the
          // table's physical column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "readAt");
          final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "allMentionImportant");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTeamChatSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamChatSectionId");
          // The list is presized to the row count. When no rows match, the result is an empty
          // list, not null.
          final List<ChatSessionEntity> _result = new ArrayList<ChatSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatSessionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final ChatType _tmpChatType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChatType);
            }
            // The stored name is turned back into the enum. An unrecognised value such as "group"
            // throws IllegalArgumentException, which fails the whole read rather than skipping the
            // row.
            _tmpChatType = __ChatType_enumToString(_tmp);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfPersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            }
            final Integer _tmpAlert;
            if (_cursor.isNull(_cursorIndexOfAlert)) {
              _tmpAlert = null;
            } else {
              _tmpAlert = _cursor.getInt(_cursorIndexOfAlert);
            }
            final Integer _tmpUnread;
            if (_cursor.isNull(_cursorIndexOfUnread)) {
              _tmpUnread = null;
            } else {
              _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            }
            final Long _tmpReadAt;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmpReadAt = null;
            } else {
              _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
            }
            final WatchType _tmpWatch;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWatch)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWatch);
            }
            _tmpWatch = __WatchType_enumToString(_tmp_1);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpBookmark;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBookmark);
            }
            if (_tmp_2 == null) {
              _tmpBookmark = null;
            } else {
              // Any nonzero integer reads as true: 1 or 2 give true, and 0 gives false. This is
              // the inverse of the 1/0 written in i().
              _tmpBookmark = _tmp_2 != 0;
            }
            final Boolean _tmpAllMentionImportant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAllMentionImportant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllMentionImportant);
            }
            if (_tmp_3 == null) {
              _tmpAllMentionImportant = null;
            } else {
              _tmpAllMentionImportant = _tmp_3 != 0;
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpTeamChatSectionId;
            if (_cursor.isNull(_cursorIndexOfTeamChatSectionId)) {
              _tmpTeamChatSectionId = null;
            } else {
              _tmpTeamChatSectionId = _cursor.getString(_cursorIndexOfTeamChatSectionId);
            }
            // The arguments follow the entity constructor's parameter order, which is the same as
            // the insert's column order. Reordering one side without the other would swap fields.
            _item = new ChatSessionEntity(_tmpId,_tmpKey,_tmpChannelId,_tmpChatType,_tmpChatId,_tmpPersonType,_tmpPersonId,_tmpAlert,_tmpUnread,_tmpReadAt,_tmpWatch,_tmpUpdatedAt,_tmpCreatedAt,_tmpBookmark,_tmpAllMentionImportant,_tmpVersion,_tmpTeamChatSectionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because _statement is shared by every run of the callable, it is released here in finalize
      // rather than in the per-run finally block.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Takes the adapter's statement through b(), binds id at index 1, and runs e0() between __db.beginTransaction()
   * and __db.setTransactionSuccessful(). It returns Unit.INSTANCE whether or not a row was removed.
   */
  @Override
  public Object deleteChatSession(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deletionAdapterOfChatSessionEntity_1.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Both the __db.endTransaction() call and handing the statement back through h() happen in finally.
          // They therefore still run when e0() throws, so the adapter can hand the statement out
          // again.
          __db.endTransaction();
          __deletionAdapterOfChatSessionEntity_1.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes one entity through the insertion adapter's k() between __db.beginTransaction() and __db.setTransactionSuccessful(). Because
   * of INSERT OR REPLACE, saving an entity whose key already exists replaces that row.
   */
  @Override
  public Object saveChatSession(final ChatSessionEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatSessionEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * No external type converters are listed; enums and Booleans are converted inline by this class.
   * Collections.emptyList() is immutable, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps a ChatType to the name written into the chatType column. It must stay the exact inverse
   * of __ChatType_enumToString, or saved rows can no longer be read.
   */
  private String __ChatType_stringToEnum(final ChatType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Group:
      return "Group";
      case DirectChat:
      return "DirectChat";
      case UserChat:
      return "UserChat";
      // Reached only by a ChatType constant other than the three listed. Adding a constant to
      // ChatType therefore needs a case here and in the reverse helper.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive: "UserChat" maps to ChatType.UserChat, but "userchat"
   * throws.
   */
  private ChatType __ChatType_enumToString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Group":
      return ChatType.Group;
      case "DirectChat":
      return ChatType.DirectChat;
      case "UserChat":
      return ChatType.UserChat;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps a WatchType to the name stored in the watch column. The four names here must match the
   * four cases in __WatchType_enumToString.
   */
  private String __WatchType_stringToEnum(final WatchType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Default:
      return "Default";
      case All:
      return "All";
      case Info:
      return "Info";
      case None:
      return "None";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses __WatchType_stringToEnum by exact name. A stored value outside the four names throws
   * and fails the read of the whole list.
   */
  private WatchType __WatchType_enumToString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Default":
      return WatchType.Default;
      case "All":
      return WatchType.All;
      case "Info":
      return WatchType.Info;
      case "None":
      return WatchType.None;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
