/*
 * Room implementation of SectionDao over the team_chat_section table that the entity declares and
 * TeamChatSectionDatabase_Impl creates; the DAO's queries name the table and its rank column as
 * section and priority, so here they read team_chat_section and rank. The section type is stored by
 * constant name. An insert replaces the section stored under the same id, as the DAO's strategy says.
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

import app.entity.TeamChatSectionEntity;
import io.channel.desk.android.domain.enumerate.TeamChatSectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SectionDaoImpl implements SectionDao {
  /**
   * Shared by observeByChannelAndManager and getByChannelAndManager. Sections come back smallest
   * rank first, and both the channel and the manager must match.
   */
  private static final String SELECT_BY_CHANNEL_AND_MANAGER = "SELECT * FROM team_chat_section WHERE channel_id = ? AND manager_id = ? ORDER BY rank ASC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamChatSectionEntity> __insertionAdapterOfTeamChatSectionEntity;

  /**
   * Deletes only the row where id, channel and manager all match, so a right id with the wrong
   * owner deletes nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamChatSectionEntity = new EntityInsertionAdapter<TeamChatSectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `team_chat_section` (`id`,`channel_id`,`manager_id`,`title`,`icon`,`rank`,`type`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TeamChatSectionEntity entity) {
        // id, channel, manager, title and icon are all bound with bindString without a null check.
        // Only updatedAt is optional and written as SQL NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getManagerId());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getIcon());
        statement.bindLong(6, entity.getRank());
        // The constant name is stored, and query reads it back with TeamChatSectionType.valueOf. A
        // name that matches no constant throws IllegalArgumentException there.
        statement.bindString(7, entity.getType().name());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM team_chat_section WHERE id = ? AND channel_id = ? AND manager_id = ?";
      }
    };
  }

  /**
   * Always an empty, immutable list: this DAO declares no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the statement and always closes the cursor it opened. Releasing the statement stays with
   * the caller, because the flow reuses its statement across re-queries. It must run on Room's
   * executor, as all its callers do.
   */
  private List<TeamChatSectionEntity> query(final RoomSQLiteQuery statement) {
    final Cursor c = DBUtil.query(__db, statement, false, null);
    try {
      final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
      final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channel_id");
      final int managerId = CursorUtil.getColumnIndexOrThrow(c, "manager_id");
      final int title = CursorUtil.getColumnIndexOrThrow(c, "title");
      final int icon = CursorUtil.getColumnIndexOrThrow(c, "icon");
      final int rank = CursorUtil.getColumnIndexOrThrow(c, "rank");
      final int type = CursorUtil.getColumnIndexOrThrow(c, "type");
      final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
      final List<TeamChatSectionEntity> result = new ArrayList<TeamChatSectionEntity>(c.getCount());
      while (c.moveToNext()) {
        result.add(new TeamChatSectionEntity(
            c.getString(id),
            c.getString(channelId),
            c.getString(managerId),
            c.getString(title),
            c.getString(icon),
            c.getLong(rank),
            TeamChatSectionType.valueOf(c.getString(type)),
            c.isNull(updatedAt) ? null : c.getLong(updatedAt)));
      }
      return result;
    } finally {
      c.close();
    }
  }

  /**
   * Binds the arguments in the order given, one per placeholder. For example, getById passes
   * section, channel and manager to match id, channel_id and manager_id.
   */
  private static RoomSQLiteQuery statement(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    return _statement;
  }

  /**
   * Wraps every write in one transaction that commits only after the work returns without
   * throwing.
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
  public Flow<List<TeamChatSectionEntity>> observeByChannelAndManager(final String channelId, final String managerId) {
    // Bound once, so each emission re-reads the same channel and manager whenever
    // team_chat_section changes.
    final RoomSQLiteQuery _statement = statement(SELECT_BY_CHANNEL_AND_MANAGER, channelId, managerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_chat_section"}, new Callable<List<TeamChatSectionEntity>>() {
      @Override
      public List<TeamChatSectionEntity> call() throws Exception {
        return query(_statement);
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since every re-query uses the
        // statement again.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByChannelAndManager(final String channelId, final String managerId,
      final Continuation<? super List<TeamChatSectionEntity>> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<TeamChatSectionEntity>>() {
      @Override
      public List<TeamChatSectionEntity> call() throws Exception {
        // Acquired inside the callable, so binding, querying and release all happen on the
        // executor thread for this one read.
        final RoomSQLiteQuery _statement = statement(SELECT_BY_CHANNEL_AND_MANAGER, channelId, managerId);
        try {
          return query(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String channelId, final String managerId, final String sectionId,
      final Continuation<? super TeamChatSectionEntity> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<TeamChatSectionEntity>() {
      @Override
      public TeamChatSectionEntity call() throws Exception {
        final RoomSQLiteQuery _statement = statement(
            "SELECT * FROM team_chat_section WHERE id = ? AND channel_id = ? AND manager_id = ?", sectionId, channelId, managerId);
        try {
          final List<TeamChatSectionEntity> sections = query(_statement);
          // Returns the first matching section, or null when no section has that id for this
          // channel and manager.
          return sections.isEmpty() ? null : sections.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final TeamChatSectionEntity section, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfTeamChatSectionEntity.insert(section), $completion);
  }

  @Override
  public Object insertAll(final List<TeamChatSectionEntity> sections, final Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction, so a failure part way keeps none of it.
    return write(() -> __insertionAdapterOfTeamChatSectionEntity.insert(sections), $completion);
  }

  @Override
  public Object delete(final String id, final String channelId, final String managerId,
      final Continuation<? super Unit> $completion) {
    return write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindString(1, id);
      _stmt.bindString(2, channelId);
      _stmt.bindString(3, managerId);
      try {
        // Matching no row is not an error: zero rows are deleted and the call completes normally.
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    }, $completion);
  }
}
