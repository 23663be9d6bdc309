/*
 * Stores, replaces, deletes and watches rows of the direct_chats table for DirectChatEntity
 * objects. saveDirectChats and saveDirectChat both write through one shared INSERT OR REPLACE
 * adapter, which maps the entity's seven fields to the placeholders. deleteDirectChat removes one
 * row, matching on channel and id together. The observe methods bind a SELECT once, when the Flow
 * is built, and their Callable turns the matching rows back into entities each time it runs. The
 * manager id list goes through listConverter on both write and read, so what reads back depends on
 * that converter's text format.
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

import app.chat.json.StringListConverter;
import app.entity.DirectChatEntity;




import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works through the single __db given to the constructor, and all fields are final
 * and set before any method can run.
 */
public final class DirectChatDao2 implements DirectChatDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by both save methods, so the column list and the binding order are
   * defined in only one place.
   */
  private final EntityInsertionAdapter<DirectChatEntity> __insertionAdapterOfDirectChatEntity;

  /**
   * Holds the delete SQL. Each deleteDirectChat call takes a statement from it with b() and passes
   * it back with h().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDirectChat;

  // Converts the manager id list to and from its stored column value
  private final StringListConverter listConverter = new StringListConverter();

  public DirectChatDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectChatEntity = new EntityInsertionAdapter<DirectChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Under SQLite's INSERT OR REPLACE, a row that clashes with an existing one on a unique or
        // primary key replaces that row instead of failing, so saving the same chat again
        // overwrites it.
        return "INSERT OR REPLACE INTO `direct_chats` (`id`,`channelId`,`updatedAt`,`createdAt`,`description`,`managerIds`,`liveMeetId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DirectChatEntity entity) {
        // Placeholders are 1-based and follow the column order in the SQL above: 1 id (from
        // getChatId), 2 channelId, 3 updatedAt, 4 createdAt, 5 description, 6 managerIds, 7
        // liveMeetId. Reordering one side without the other puts values into the wrong columns.
        if (entity.getChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelId());
        }
        // The timestamps are Long objects, so a null one takes the H1 branch. Non-null timestamps
        // are bound through r1, while the string fields use f1.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUpdatedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreatedAt());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // The null check runs on the encoded string, not on the list, so whether column 6 takes
        // the H1 branch depends only on what encodeStringList returns.
        final String _tmp = listConverter.encodeStringList(entity.getManagerIds());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getLiveMeetId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLiveMeetId());
        }
      }
    };
    this.__preparedStmtOfDeleteDirectChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A row with the same id under a different channelId is left in
        // place.
        return "DELETE FROM direct_chats WHERE channelId = ? AND id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole list is handed to the adapter's j() between __db.beginTransaction() and __db.setTransactionSuccessful(). D() is reached
   * only if j() returns without throwing.
   */
  @Override
  public Object saveDirectChats(final List<DirectChatEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDirectChatEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally, so i() follows e() even when the insert throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDirectChat(final String channelId, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound with channelId at 1 and id at 2, which is the order of the
        // placeholders in the delete SQL. It is then run between e() and D().
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDirectChat.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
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
          __db.endTransaction();
          // Comes after i() in the same finally, so the statement taken with b() is passed back on
          // both success and failure.
          __preparedStmtOfDeleteDirectChat.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Follows the same e()/D()/i() sequence as saveDirectChats, but uses k() for a single entity.
   * Through the INSERT OR REPLACE SQL, a chat that is already stored is overwritten.
   */
  @Override
  public Object saveDirectChat(final DirectChatEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDirectChatEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * channelId is bound only here, when the Flow is built. Every run of the Callable reuses that
   * same bound query, so reading another channel needs a new Flow.
   */
  @Override
  public Flow<List<DirectChatEntity>> observeDirectChats(final String channelId) {
    final String _sql = "SELECT * FROM direct_chats WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // direct_chats is the only table named, because it is the only table this query reads.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"direct_chats"}, new Callable<List<DirectChatEntity>>() {
      @Override
      public List<DirectChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop. The SELECT *
          // column order therefore does not matter, and every row reuses the same indexes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfManagerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "managerIds");
          final int _cursorIndexOfLiveMeetId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveMeetId");
          // getCount sets the list's initial size to the row count. With no matching rows the loop
          // never runs and an empty list is returned, never null.
          final List<DirectChatEntity> _result = new ArrayList<DirectChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpManagerIds;
            final String _tmp;
            // A null column gives a null _tmp, which is still passed to decodeStringList, so the
            // converter decides what a missing list becomes.
            if (_cursor.isNull(_cursorIndexOfManagerIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfManagerIds);
            }
            _tmpManagerIds = listConverter.decodeStringList(_tmp);
            final String _tmpLiveMeetId;
            if (_cursor.isNull(_cursorIndexOfLiveMeetId)) {
              _tmpLiveMeetId = null;
            } else {
              _tmpLiveMeetId = _cursor.getString(_cursorIndexOfLiveMeetId);
            }
            // Arguments follow the same field order used by the insert adapter.
            final DirectChatEntity _item = new DirectChatEntity(_tmpId,_tmpChannelId,_tmpUpdatedAt,_tmpCreatedAt,_tmpDescription,_tmpManagerIds,_tmpLiveMeetId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception from the converter still closes it.
          _cursor.close();
        }
      }

      // The query is shared across flow emissions, so it is released only with the callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DirectChatEntity> observeDirectChat(final String channelId, final String id) {
    final String _sql = "SELECT * FROM direct_chats WHERE channelId = ? AND id = ?";
    // Two bind arguments, matching the two placeholders. channelId is bound at 1 and id at 2,
    // once, when the Flow is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"direct_chats"}, new Callable<DirectChatEntity>() {
      @Override
      public DirectChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfManagerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "managerIds");
          final int _cursorIndexOfLiveMeetId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveMeetId");
          final DirectChatEntity _result;
          // Only the first row is read, and any further rows are ignored. When nothing matches,
          // call returns null instead of an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpManagerIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfManagerIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfManagerIds);
            }
            _tmpManagerIds = listConverter.decodeStringList(_tmp);
            final String _tmpLiveMeetId;
            if (_cursor.isNull(_cursorIndexOfLiveMeetId)) {
              _tmpLiveMeetId = null;
            } else {
              _tmpLiveMeetId = _cursor.getString(_cursorIndexOfLiveMeetId);
            }
            _result = new DirectChatEntity(_tmpId,_tmpChannelId,_tmpUpdatedAt,_tmpCreatedAt,_tmpDescription,_tmpManagerIds,_tmpLiveMeetId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
