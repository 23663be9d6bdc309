/*
 * Room implementation of TeamDao over the team table that TeamDatabase_Impl creates. The
 * auto-assign option is stored by constant name and the manager ids as StringListConverter's JSON.
 * Inserts replace a team whose id is already stored, as the DAO's strategy says, and replace deletes
 * the channel's teams and inserts the new ones in one transaction.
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

import app.chat.json.StringListConverter;
import app.entity.TeamEntity;
import io.channel.desk.android.domain.enumerate.AutoAssignOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TeamDaoImpl extends TeamDao {
  /**
   * Matches a team by both channel and id. observeTeam uses it, and observeTeamById through
   * observeTeam, while getById matches on id alone and so can return a team from any channel.
   */
  private static final String SELECT_ONE = "SELECT * FROM team WHERE channel_id = ? AND id = ?";

  /**
   * Every read, insert and transaction here runs against this database, and the insertion adapter
   * and shared delete statement are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the team INSERT OR REPLACE once and reuses that statement for every insert and
   * insertAll call.
   */
  private final EntityInsertionAdapter<TeamEntity> __insertionAdapterOfTeamEntity;

  /**
   * Reusable compiled delete. Each use must acquire it, bind the channel id and release it again,
   * so the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * One converter instance both encodes manager ids in bind and decodes them in query, so the JSON
   * written and the JSON read use the same format.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  public TeamDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamEntity = new EntityInsertionAdapter<TeamEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in this column order, which bind fills by position. Adding or moving a
        // column means changing both this list and the indexes in bind.
        return "INSERT OR REPLACE INTO `team` (`id`,`channel_id`,`name`,`icon`,`auto_assign_option`,`removed`,`created_at`,`manager_ids`,`channel_operation_id`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TeamEntity entity) {
        // Id, channel id, name, icon and channel operation id are bound with no null check, so the
        // entity has to supply each of them.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getIcon());
        // The option is stored by constant name and query turns it back with valueOf. A stored
        // name that no current constant has makes valueOf throw IllegalArgumentException for the
        // whole read.
        statement.bindString(5, entity.getAutoAssignOption().name());
        // True is stored as 1 and false as 0, and query reads any non-zero value back as true.
        statement.bindLong(6, entity.getRemoved() ? 1 : 0);
        // A missing creation time is written as SQL NULL rather than 0, so query can return null
        // for it again; updated_at below follows the same rule.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreatedAt());
        }
        // The list is encoded to JSON before binding. A null encoding sets column 8 to NULL, and
        // query then returns a null list without calling the decoder.
        final String managerIds = __stringListConverter.encodeStringList(entity.getManagerIds());
        if (managerIds == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, managerIds);
        }
        statement.bindString(9, entity.getChannelOperationId());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM team WHERE channel_id = ?";
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so no converter classes are reported; the converter
   * used here is created as a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs one SELECT synchronously and maps every row. Each string in args fills the next ? in
   * order, so SELECT_ONE with ("c1", "t9") binds c1 to channel_id and t9 to id.
   */
  private List<TeamEntity> query(final String sql, final String... args) {
    // Takes a pooled statement with one slot per argument and releases it in the finally block.
    // Flows that call query on every table change therefore acquire a fresh statement each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong one.
      final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
      final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channel_id");
      final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
      final int icon = CursorUtil.getColumnIndexOrThrow(c, "icon");
      final int autoAssignOption = CursorUtil.getColumnIndexOrThrow(c, "auto_assign_option");
      final int removed = CursorUtil.getColumnIndexOrThrow(c, "removed");
      final int createdAt = CursorUtil.getColumnIndexOrThrow(c, "created_at");
      final int managerIds = CursorUtil.getColumnIndexOrThrow(c, "manager_ids");
      final int channelOperationId = CursorUtil.getColumnIndexOrThrow(c, "channel_operation_id");
      final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
      // The row count only presizes the list, so no rows give an empty list, not null.
      final List<TeamEntity> result = new ArrayList<TeamEntity>(c.getCount());
      while (c.moveToNext()) {
        result.add(new TeamEntity(
            c.getString(id),
            c.getString(channelId),
            c.getString(name),
            c.getString(icon),
            AutoAssignOption.valueOf(c.getString(autoAssignOption)),
            c.getInt(removed) != 0,
            c.isNull(createdAt) ? null : c.getLong(createdAt),
            c.isNull(managerIds) ? null : __stringListConverter.decodeStringList(c.getString(managerIds)),
            c.getString(channelOperationId),
            c.isNull(updatedAt) ? null : c.getLong(updatedAt)));
      }
      return result;
    } finally {
      // Both calls run even when mapping a row throws, so neither the cursor nor the pooled
      // statement is left open.
      c.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row, or null when nothing matched, which the single-team reads pass on as a
   * missing team.
   */
  private static TeamEntity first(final List<TeamEntity> teams) {
    return teams.isEmpty() ? null : teams.get(0);
  }

  /**
   * Runs work in an explicit transaction on Room's write path and resumes the caller with Unit. If
   * work throws, setTransactionSuccessful is skipped and endTransaction rolls back, so insertAll
   * stores either every team or none.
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
  public Object getById(final String id, final Continuation<? super TeamEntity> $completion) {
    // A one-shot read off the caller's thread. The cancellation signal lets Room stop the query
    // when the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<TeamEntity>() {
      @Override
      public TeamEntity call() throws Exception {
        return first(query("SELECT * FROM team WHERE id = ?", id));
      }
    }, $completion);
  }

  @Override
  public Flow<TeamEntity> observeTeam(final String channelId, final String teamId) {
    // Room re-runs the callable whenever the team table changes and emits each result. That
    // includes null once the matching row is gone.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<TeamEntity>() {
      @Override
      public TeamEntity call() throws Exception {
        return first(query(SELECT_ONE, channelId, teamId));
      }
    });
  }

  @Override
  public Flow<List<TeamEntity>> observeByChannel(final String channelId) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        // Sorted by descending id, with no row limit, unlike getByChannel.
        return query("SELECT * FROM team WHERE channel_id = ? ORDER BY id DESC", channelId);
      }
    });
  }

  @Override
  public Flow<TeamEntity> observeTeamById(final String channelId, final String teamId) {
    // Same flow as observeTeam, so both the channel and the id must match.
    return observeTeam(channelId, teamId);
  }

  @Override
  public Object getByChannel(final String channelId, final Continuation<? super List<TeamEntity>> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        // Same order as observeByChannel but capped at 1000 rows, so a channel with more teams
        // returns only the 1000 highest ids.
        return query("SELECT * FROM team WHERE channel_id = ? ORDER BY id DESC LIMIT 1000", channelId);
      }
    }, $completion);
  }

  @Override
  public Object insert(final TeamEntity team, final Continuation<? super Unit> $completion) {
    // A single team uses the same transaction wrapper, so the call resumes only after the row is
    // committed.
    return write(() -> __insertionAdapterOfTeamEntity.insert(team), $completion);
  }

  @Override
  public Object insertAll(final List<TeamEntity> teams, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfTeamEntity.insert(teams), $completion);
  }

  @Override
  public Object deleteByChannel(final String channelId, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // The delete is acquired and bound inside write, so it runs in that transaction. The finally
      // block returns the statement even if the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
      _stmt.bindString(1, channelId);
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteByChannel.release(_stmt);
      }
    }, $completion);
  }

  // Calls the parent's replace; the override below wraps it in a transaction.
  private Object replaceInternal(final String channelId, final List<TeamEntity> teams,
      final Continuation<? super Unit> $completion) {
    // Runs TeamDao's own replace body. Calling it anywhere other than through the override below
    // would skip the transaction.
    return super.replace(channelId, teams, $completion);
  }

  @Override
  public Object replace(final String channelId, final List<TeamEntity> teams,
      final Continuation<? super Unit> $completion) {
    // withTransaction commits only after the parent's steps all finish. If a step throws, the rows
    // the channel had before are kept.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> replaceInternal(channelId, teams, __cont), $completion);
  }
}
