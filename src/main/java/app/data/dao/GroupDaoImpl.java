/*
 * Room implementation of GroupDao over the group table that GroupDatabase_Impl creates. Manager
 * ids are stored as StringListConverter's JSON and the scope by constant name. Inserts abort on a
 * duplicate id, as the DAO's default strategy says.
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

import app.chat.json.StringListConverter;
import app.entity.GroupEntity;
import io.channel.desk.android.domain.model.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores chat groups per channel and exposes them as Flows that run again on any change to the
 * group table. Writes go through a single transactional helper. Rows are written by an adapter
 * that uses OR REPLACE, so inserting an existing id overwrites that row. Rows are removed by a
 * shared prepared statement keyed on id and channel. Reads share readGroups for the row mapping
 * and one generic observe that returns either the whole list or its first element.
 */
public final class GroupDaoImpl implements GroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  /**
   * A single converter instance serves both directions: it encodes the manager id list on write
   * and decodes it on read.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  public GroupDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // group is quoted because GROUP is an SQL keyword, and every statement here uses the
        // backquoted name.
        return "INSERT OR REPLACE INTO `group` (`id`,`channel_id`,`updated_at`,`description`,`manager_ids`,`title`,`scope`,`icon`,`live_meet_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GroupEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUpdatedAt());
        }
        bindNullable(statement, 4, entity.getDescription());
        // If the converter returns null for the list, bindNullable stores manager_ids as SQL NULL.
        bindNullable(statement, 5, __stringListConverter.encodeStringList(entity.getManagerIds()));
        bindNullable(statement, 6, entity.getTitle());
        // scope is stored by constant name and must be non-null. readGroups turns it back with
        // Group.Scope.valueOf, which throws for a name that matches no constant.
        statement.bindString(7, entity.getScope().name());
        bindNullable(statement, 8, entity.getIcon());
        bindNullable(statement, 9, entity.getLiveMeetId());
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group` WHERE id = ? AND channel_id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Column indexes are looked up once per cursor, then every row is mapped. The caller owns the
   * cursor and closes it.
   */
  private List<GroupEntity> readGroups(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channel_id");
    final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
    final int description = CursorUtil.getColumnIndexOrThrow(c, "description");
    final int managerIds = CursorUtil.getColumnIndexOrThrow(c, "manager_ids");
    final int title = CursorUtil.getColumnIndexOrThrow(c, "title");
    final int scope = CursorUtil.getColumnIndexOrThrow(c, "scope");
    final int icon = CursorUtil.getColumnIndexOrThrow(c, "icon");
    final int liveMeetId = CursorUtil.getColumnIndexOrThrow(c, "live_meet_id");
    final List<GroupEntity> result = new ArrayList<GroupEntity>(c.getCount());
    while (c.moveToNext()) {
      result.add(new GroupEntity(
          c.getString(id),
          c.getString(channelId),
          c.isNull(updatedAt) ? null : c.getLong(updatedAt),
          c.isNull(description) ? null : c.getString(description),
          __stringListConverter.decodeStringList(c.isNull(managerIds) ? null : c.getString(managerIds)),
          c.isNull(title) ? null : c.getString(title),
          Group.Scope.valueOf(c.getString(scope)),
          c.isNull(icon) ? null : c.getString(icon),
          c.isNull(liveMeetId) ? null : c.getString(liveMeetId)));
    }
    return result;
  }

  /**
   * single picks the shape of the result: false emits the full list, and true emits its first
   * element, or null when no row matches. The unchecked cast relies on each caller passing the
   * flag that matches its declared Flow type.
   */
  private <T> Flow<T> observe(final String sql, final String[] args, final boolean single) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    // Every query watches the whole group table, so a change in any channel makes it run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group"}, new Callable<T>() {
      @Override
      @SuppressWarnings("unchecked")
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GroupEntity> groups = readGroups(_cursor);
          return (T) (single ? (groups.isEmpty() ? null : groups.get(0)) : groups);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is bound once and reused each time the query runs again, so it is freed
        // only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * work runs inside a transaction. An exception skips setTransactionSuccessful, so endTransaction
   * rolls the change back.
   */
  private Object write(final Runnable work, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          work.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<GroupEntity>> observeGroups(final String channelId) {
    // id DESC sorts by the text of the id, not by time, and LIMIT caps each emission at 1000
    // groups.
    return observe("SELECT * FROM `group` WHERE channel_id = ? ORDER BY id DESC LIMIT 1000", new String[] {channelId}, false);
  }

  @Override
  public Flow<GroupEntity> observeGroup(final String channelId, final String chatId) {
    // The arguments follow the placeholder order, chatId for id and then channelId for channel_id,
    // which is the reverse of the parameter order.
    return observe("SELECT * FROM `group` WHERE id = ? AND channel_id = ?", new String[] {chatId, channelId}, true);
  }

  @Override
  public Object insert(final GroupEntity group, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfGroupEntity.insert(group), $completion);
  }

  @Override
  public Object insertAll(final List<GroupEntity> groups, final Continuation<? super Unit> $completion) {
    // All groups are inserted in one transaction, so if any insert throws, none of the list is
    // kept.
    return write(() -> __insertionAdapterOfGroupEntity.insert(groups), $completion);
  }

  @Override
  public Object deleteGroup(final String channelId, final String id, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // The shared statement is acquired and released around each use so that it can be reused. id
      // goes to position 1 and channelId to position 2 to match the query, even though the method
      // takes channelId first.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
      _stmt.bindString(1, id);
      _stmt.bindString(2, channelId);
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteGroup.release(_stmt);
      }
    }, $completion);
  }
}
