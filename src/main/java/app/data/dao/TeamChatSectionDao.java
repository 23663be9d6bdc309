/*
 * Persists whether each team chat section is expanded, keyed by channel and manager, in the
 * team_chat_section_expand_states table. update writes a state with insert-or-replace inside a
 * transaction. observeExpandStates returns a Flow that re-reads the matching rows whenever that
 * table changes, so a state written through update reaches observers with no further calls.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.TeamChatSectionExpandStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeamChatSectionDao implements TeamChatSectionExpandStateDao {
  private final RoomDatabase database;
  /**
   * Built once in the constructor and reused by every update call.
   */
  private final EntityInsertionAdapter<TeamChatSectionExpandStateEntity> sectionStateInsertion;

  public TeamChatSectionDao(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.sectionStateInsertion = new EntityInsertionAdapter<TeamChatSectionExpandStateEntity>(roomDatabase) {
      @Override
      public String createQuery() {
        // Despite the method name update, this is INSERT OR REPLACE: a new row is added when
        // nothing conflicts on a key or unique constraint, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `team_chat_section_expand_states` (`id`,`channelId`,`managerId`,`teamChatSectionId`,`isExpanded`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TeamChatSectionExpandStateEntity entity) {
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
        if (entity.getManagerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getManagerId());
        }
        if (entity.getTeamChatSectionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTeamChatSectionId());
        }
        // SQLite has no boolean type, so isExpanded is stored as 1 or 0.
        statement.bindLong(5, entity.isExpanded() ? 1L : 0L);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<TeamChatSectionExpandStateEntity>> observeExpandStates(String channelId, String managerId) {
    // Arguments are bound once here, before the Flow exists, and every re-query reuses these same
    // bindings.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM team_chat_section_expand_states WHERE channelId = ? AND managerId = ?", 2);
    // A null argument binds NULL, and "channelId = NULL" is never true in SQL, so such a Flow only
    // ever emits empty lists.
    if (channelId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, channelId);
    }
    if (managerId == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, managerId);
    }
    // Any write to team_chat_section_expand_states re-runs the query, even one for another channel
    // or manager, and the unchanged list is emitted again.
    return CoroutinesRoom.createFlow(this.database, false, new String[]{"team_chat_section_expand_states"}, new Callable<List<TeamChatSectionExpandStateEntity>>() {
      @Override
      public List<TeamChatSectionExpandStateEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(TeamChatSectionDao.this.database, query, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
          int managerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
          int teamChatSectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatSectionId");
          int isExpandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
          ArrayList<TeamChatSectionExpandStateEntity> list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // The flag is read back with getInt != 0, so any nonzero stored integer counts as
            // expanded.
            list.add(new TeamChatSectionExpandStateEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex), cursor.isNull(managerIdIndex) ? null : cursor.getString(managerIdIndex), cursor.isNull(teamChatSectionIdIndex) ? null : cursor.getString(teamChatSectionIdIndex), cursor.getInt(isExpandedIndex) != 0));
          }
          return list;
        } finally {
          cursor.close();
        }
      }

      // The query stays in use for every emission of the flow, so it is released only here.
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Object update(final TeamChatSectionExpandStateEntity teamChatSectionExpandStateEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back before the exception reaches the caller.
        TeamChatSectionDao.this.database.beginTransaction();
        try {
          TeamChatSectionDao.this.sectionStateInsertion.insert(teamChatSectionExpandStateEntity);
          TeamChatSectionDao.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TeamChatSectionDao.this.database.endTransaction();
        }
      }
    }, continuation);
  }
}
