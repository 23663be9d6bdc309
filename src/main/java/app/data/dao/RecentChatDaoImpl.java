/*
 * Room implementation of RecentChatDao over the recent_chats table that RecentChatDatabase_Impl
 * creates. The chat type and group scope are stored by constant name, the manager ids as the JSON
 * text StringListConverter writes. An insert replaces the row with the same id, and the per-channel
 * reads come oldest first.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.StringListConverter;
import app.entity.RecentChatEntity;
import io.channel.desk.android.domain.enumerate.ChatType;
import io.channel.desk.android.domain.model.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Records recently opened chats per channel, with a one-shot read and a Flow read over the same
 * query and two transactional writes. insert goes through a prebuilt OR REPLACE adapter. clear
 * runs a shared DELETE statement that empties the table for every channel. Both reads use
 * SELECT_BY_CHANNEL and readRecentChats, so they return the same rows in the same order; they
 * differ only in how long the bound statement lives. Enums are turned back into constants with
 * valueOf, and the manager ids go through one StringListConverter in both directions.
 */
public final class RecentChatDaoImpl implements RecentChatDao {
  /**
   * getByChannel and observeByChannel both use this query, so changing it changes both. For
   * example, rows updated at 50, 10 and 30 come back in the order 10, 30, 50.
   */
  private static final String SELECT_BY_CHANNEL = "SELECT * FROM recent_chats WHERE channelId = ? ORDER BY updatedAt ASC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentChatEntity> __insertionAdapterOfRecentChatEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final StringListConverter __stringListConverter = new StringListConverter();

  public RecentChatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentChatEntity = new EntityInsertionAdapter<RecentChatEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_chats` (`id`,`channelId`,`chatType`,`chatId`,`name`,`managerIds`,`icon`,`scope`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentChatEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        // chatType is required and stored by name. scope below is optional and stored as SQL NULL
        // when absent, so readRecentChats checks isNull only for scope.
        statement.bindString(3, entity.getChatType().name());
        statement.bindString(4, entity.getChatId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        // bindString is used here without a null check, and the read side decodes the column
        // without an isNull test, so this column is expected to hold text for every row.
        statement.bindString(6, __stringListConverter.encodeStringList(entity.getManagerIds()));
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        if (entity.getScope() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getScope().name());
        }
        statement.bindLong(9, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recent_chats";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Resolves each column index once, then maps every row. ChatType.valueOf and Group.Scope.valueOf
   * throw if a stored name matches no constant. The caller closes the cursor.
   */
  private List<RecentChatEntity> readRecentChats(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int chatType = CursorUtil.getColumnIndexOrThrow(c, "chatType");
    final int chatId = CursorUtil.getColumnIndexOrThrow(c, "chatId");
    final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
    final int managerIds = CursorUtil.getColumnIndexOrThrow(c, "managerIds");
    final int icon = CursorUtil.getColumnIndexOrThrow(c, "icon");
    final int scope = CursorUtil.getColumnIndexOrThrow(c, "scope");
    final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
    final List<RecentChatEntity> result = new ArrayList<RecentChatEntity>(c.getCount());
    while (c.moveToNext()) {
      result.add(new RecentChatEntity(
          c.getString(id),
          c.getString(channelId),
          ChatType.valueOf(c.getString(chatType)),
          c.getString(chatId),
          c.isNull(name) ? null : c.getString(name),
          __stringListConverter.decodeStringList(c.getString(managerIds)),
          c.isNull(icon) ? null : c.getString(icon),
          c.isNull(scope) ? null : Group.Scope.valueOf(c.getString(scope)),
          c.getLong(updatedAt)));
    }
    return result;
  }

  @Override
  public Object insert(final RecentChatEntity recentChatEntity, final Continuation<? super Unit> $completion) {
    // Passing true, together with the explicit begin and end, makes the replace commit or roll
    // back as a whole.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentChatEntity.insert(recentChatEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and returned in the outer finally,
        // so it is released even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // There is no WHERE clause, so this removes the recent chats of every channel, not
            // just one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByChannel(final String channelId, final Continuation<? super List<RecentChatEntity>> $completion) {
    // The statement is acquired on each call and released in call's finally, because this read
    // runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_CHANNEL, 1);
    _statement.bindString(1, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentChatEntity>>() {
      @Override
      public List<RecentChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRecentChats(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RecentChatEntity>> observeByChannel(final String channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_CHANNEL, 1);
    _statement.bindString(1, channelId);
    // Room runs call again after any committed change to recent_chats, including rows of other
    // channels, and emits the freshly read list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recent_chats"}, new Callable<List<RecentChatEntity>>() {
      @Override
      public List<RecentChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRecentChats(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Unlike in getByChannel, the statement must outlive many runs, so it is released only
        // when the callable is finalized.
        _statement.release();
      }
    });
  }
}
