/*
 * Stores per-channel user schema watch rows, each with a key, a rank and two flags.
 * saveSchemaWatches writes through a shared INSERT OR REPLACE adapter. observeSchemaWatches
 * rebuilds a channel's list from a query bound once. Two shared delete statements remove either
 * every row of a channel or only its masking rows. The flags are written as 0 or 1 and read back
 * with any nonzero value as true, and the masking delete matches masking = 1, so writes and the
 * delete both depend on that encoding.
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

import app.entity.UserSchemaWatchEntity;




import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserSchemaWatchDao2 implements UserSchemaWatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserSchemaWatchEntity> __insertionAdapterOfUserSchemaWatchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannelId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMasking;

  public UserSchemaWatchDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSchemaWatchEntity = new EntityInsertionAdapter<UserSchemaWatchEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column order: 1 id, 2 channelId, 3 key, 4 rank, 5 profileWatch,
        // 6 masking.
        return "INSERT OR REPLACE INTO `user_schema_watch` (`id`,`channelId`,`key`,`rank`,`profileWatch`,`masking`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserSchemaWatchEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKey());
        }
        // rank and the two flags are primitives, so they have no H1 branch and are always bound
        // with r1.
        statement.bindLong(4, entity.getRank());
        // Booleans are stored as 0/1 integers
        final int _tmp = entity.getProfileWatch() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // masking is always written as exactly 0 or 1, and the masking = 1 delete relies on that.
        final int _tmp_1 = entity.getMasking() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteByChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the channel whatever its flags; deleteSchemaWatch uses it.
        return "DELETE FROM user_schema_watch WHERE channelId = ?";
      }
    };
    this.__preparedStmtOfDeleteMasking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the channel's rows whose masking is stored as exactly 1. A row holding 0,
        // or a value such as 2 written some other way, survives. deleteSchemaWatches uses it.
        return "DELETE FROM user_schema_watch WHERE channelId = ? AND masking = 1";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Despite the near-identical name, this method uses the unconditional channel delete, while
   * deleteSchemaWatches uses the masking-only one.
   */
  @Override
  public Object deleteSchemaWatch(final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement taken from b() is bound with channelId at 1, run between e() and D(), and
        // passed back to h() in the finally after i().
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannelId.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByChannelId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<UserSchemaWatchEntity>> observeSchemaWatches(final String channelId) {
    // channelId is bound once, here, and every run of the Callable reuses that bound query, so
    // another channel needs a new Flow.
    final String _sql = "SELECT * FROM user_schema_watch WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_schema_watch"}, new Callable<List<UserSchemaWatchEntity>>() {
      @Override
      public List<UserSchemaWatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, before the loop, so the SELECT * column
          // order does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfProfileWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "profileWatch");
          final int _cursorIndexOfMasking = CursorUtil.getColumnIndexOrThrow(_cursor, "masking");
          final List<UserSchemaWatchEntity> _result = new ArrayList<UserSchemaWatchEntity>(_cursor.getCount());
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
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // The numeric columns have no isNull checks because the entity takes primitives for
            // them.
            final long _tmpRank;
            _tmpRank = _cursor.getLong(_cursorIndexOfRank);
            final boolean _tmpProfileWatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProfileWatch);
            // Any nonzero value reads as true: 1 gives true, 0 gives false, and 2 also gives true.
            _tmpProfileWatch = _tmp != 0;
            final boolean _tmpMasking;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMasking);
            _tmpMasking = _tmp_1 != 0;
            final UserSchemaWatchEntity _item = new UserSchemaWatchEntity(_tmpId,_tmpChannelId,_tmpKey,_tmpRank,_tmpProfileWatch,_tmpMasking);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while building an entity still closes the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object saveSchemaWatches(final List<UserSchemaWatchEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes through j() between e() and D(). The finally runs i() even if an
        // insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSchemaWatchEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSchemaWatches(final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the masking statement, so rows with masking 0 stay, and a later
        // observeSchemaWatches for the channel still lists them.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMasking.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Passed back after i() in the same finally, on both success and failure.
          __preparedStmtOfDeleteMasking.release(_stmt);
        }
      }
    }, $completion);
  }
}
