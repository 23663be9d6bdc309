/*
 * Room implementation of UserTagDao over the user_tags table that UserTagDatabase_Impl creates.
 * The colour variant is stored by constant name. Inserts replace a tag with the same name, the
 * channel's tags come newest name first, and replace deletes the channel's tags and inserts the
 * new ones in one transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UserTagEntity;
import io.channel.desk.android.domain.enumerate.TagColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserTagDaoImpl implements UserTagDao {
  private final RoomDatabase __db;

  /**
   * Compiles the user_tags INSERT OR REPLACE once, and both insert and insertAll go through it.
   */
  private final EntityInsertionAdapter<UserTagEntity> __insertionAdapterOfUserTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  public UserTagDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTagEntity = new EntityInsertionAdapter<UserTagEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns in the order that bind fills positions 1 to 6.
        return "INSERT OR REPLACE INTO `user_tags` (`name`,`key`,`channelId`,`description`,`colorVariant`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserTagEntity entity) {
        // All six values are bound without a null check, and updatedAt is bound as a long.
        statement.bindString(1, entity.getName());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getChannelId());
        statement.bindString(4, entity.getDescription());
        // The colour is stored by constant name. observeByChannel maps it back with
        // TagColor.valueOf, which throws for a name no constant has.
        statement.bindString(5, entity.getColorVariant().name());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_tags WHERE channelId = ?";
      }
    };
  }

  /**
   * Returns the shared immutable empty list.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Both insert paths end here: the whole list goes in inside one transaction, which rolls back if
   * any row fails. An empty list commits without writing.
   */
  private Object insertInTransaction(final List<UserTagEntity> userTags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserTagEntity.insert(userTags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final UserTagEntity userTag, final Continuation<? super Unit> $completion) {
    // A single tag is wrapped in a one-element list so that both inserts share one transaction
    // path.
    return insertInTransaction(Collections.singletonList(userTag), $completion);
  }

  @Override
  public Object insertAll(final List<UserTagEntity> userTags, final Continuation<? super Unit> $completion) {
    return insertInTransaction(userTags, $completion);
  }

  @Override
  public Object deleteByChannel(final String channelId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // returns it to the shared slot whether the delete commits or rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        _stmt.bindString(1, channelId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByChannel.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's replace; the override below wraps it in a transaction.
  private Object replaceInternal(final String channelId, final List<UserTagEntity> userTags,
      final Continuation<? super Unit> $completion) {
    // UserTagDao.super reaches the interface's default replace, not this class's override; calling
    // replace here would recurse without end.
    return UserTagDao.super.replace(channelId, userTags, $completion);
  }

  @Override
  public Object replace(final String channelId, final List<UserTagEntity> userTags,
      final Continuation<? super Unit> $completion) {
    // Every step of the interface's replace commits together, so a failure part way leaves the
    // channel's previous tags unchanged.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> replaceInternal(channelId, userTags, __cont), $completion);
  }

  @Override
  public Flow<List<UserTagEntity>> observeByChannel(final String channelId) {
    // The query is built once per flow with the channel id bound, and it sorts by name descending,
    // so tag b comes before tag a.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_tags WHERE channelId = ? ORDER BY name DESC", 1);
    _statement.bindString(1, channelId);
    // Room re-runs the callable whenever user_tags changes and emits the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_tags"}, new Callable<List<UserTagEntity>>() {
      @Override
      public List<UserTagEntity> call() throws Exception {
        final Cursor c = DBUtil.query(__db, _statement, false, null);
        try {
          final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
          final int key = CursorUtil.getColumnIndexOrThrow(c, "key");
          final int channel = CursorUtil.getColumnIndexOrThrow(c, "channelId");
          final int description = CursorUtil.getColumnIndexOrThrow(c, "description");
          final int colorVariant = CursorUtil.getColumnIndexOrThrow(c, "colorVariant");
          final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
          final List<UserTagEntity> result = new ArrayList<UserTagEntity>(c.getCount());
          // The columns are read without null checks, matching bind, which writes none of them as
          // NULL.
          while (c.moveToNext()) {
            result.add(new UserTagEntity(c.getString(name), c.getString(key), c.getString(channel),
                c.getString(description), TagColor.valueOf(c.getString(colorVariant)), c.getLong(updatedAt)));
          }
          return result;
        } finally {
          // Only the cursor is closed here, because the statement is reused on every re-run and
          // released in finalize.
          c.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
