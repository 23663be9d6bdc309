/*
 * Room implementation of RoleDao over the roles table that RoleDatabase_Impl creates. The role
 * type is stored by constant name and the permissions as PermissionSetJsonConverter's JSON. Inserts
 * replace a role with the same id, update rewrites the row with the entity's id, and replace
 * deletes the channel's roles and inserts the new ones in one transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.PermissionSetJsonConverter;
import app.entity.RoleEntity;
import io.channel.desk.android.domain.enumerate.RoleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RoleDaoImpl extends RoleDao {
  /**
   * Shared by getRoles and observeRoles. Its single placeholder takes the channel id, and rows
   * come back ordered by id descending rather than by updatedAt.
   */
  private static final String SELECT_BY_CHANNEL = "SELECT * FROM roles WHERE channelId = ? ORDER BY id DESC";

  /**
   * Used only by readOne. Placeholder 1 takes the channel id and placeholder 2 the role id, so a
   * role is found only if both match.
   */
  private static final String SELECT_ONE = "SELECT * FROM roles WHERE channelId = ? AND id = ?";

  /**
   * Every adapter, shared statement and query in this class runs against this database, so all of
   * them share its transactions and table-invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. Room builds its statement from createQuery and fills it through
   * bindRole for each entity.
   */
  private final EntityInsertionAdapter<RoleEntity> __insertionAdapterOfRoleEntity;

  /**
   * Used by update. bindRole fills placeholders 1 to 7, and placeholder 8 feeds the WHERE clause.
   * Under UPDATE OR ABORT, a constraint conflict makes the statement throw; write then skips
   * setTransactionSuccessful, so the transaction rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<RoleEntity> __updateAdapterOfRoleEntity;

  /**
   * Shared by deleteByChannel. Each acquire is paired with a release in a finally block, so the
   * pooled statement is handed back even when the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * The same converter instance serialises permissions in bindRole and parses them back in
   * readRoles, so the stored JSON and the parsed set go through one format.
   */
  private final PermissionSetJsonConverter __permissionSetJsonConverter = new PermissionSetJsonConverter();

  public RoleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoleEntity = new EntityInsertionAdapter<RoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `roles` (`id`,`channelId`,`name`,`description`,`type`,`permissions`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RoleEntity entity) {
        // The insert query lists the seven columns in the same order that bindRole binds them.
        // Reordering either side silently stores values in the wrong columns.
        bindRole(statement, entity);
      }
    };
    this.__updateAdapterOfRoleEntity = new EntityDeletionOrUpdateAdapter<RoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `roles` SET `id` = ?,`channelId` = ?,`name` = ?,`description` = ?,`type` = ?,`permissions` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RoleEntity entity) {
        bindRole(statement, entity);
        // This fills the WHERE id = ? placeholder. Placeholder 1 also sets id to the same value,
        // so the row keeps its key and only the other columns change.
        statement.bindString(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM roles WHERE channelId = ?";
      }
    };
  }

  /**
   * Reports that this DAO needs no extra converter classes: it always returns an empty, immutable
   * list.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Binds placeholders 1 to 7 for both the insert and the update statement. Only description,
   * permissions and updatedAt may be null; they are written as SQL NULL.
   */
  private void bindRole(final SupportSQLiteStatement statement, final RoleEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getChannelId());
    statement.bindString(3, entity.getName());
    if (entity.getDescription() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getDescription());
    }
    // The enum constant's name is stored as text. readRoles turns it back with RoleType.valueOf,
    // which throws IllegalArgumentException for a stored name that no longer matches a constant.
    statement.bindString(5, entity.getType().name());
    final String permissions = __permissionSetJsonConverter.toJson(entity.getPermissions());
    // A null JSON result from the converter is bound as SQL NULL. readRoles passes that null back
    // into fromJson.
    if (permissions == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, permissions);
    }
    if (entity.getUpdatedAt() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getUpdatedAt());
    }
  }

  /**
   * Looks each column index up by name once, before the loop. getColumnIndexOrThrow throws if a
   * column is absent from the result. The caller owns the cursor and closes it, and an empty
   * cursor yields an empty list.
   */
  private List<RoleEntity> readRoles(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
    final int description = CursorUtil.getColumnIndexOrThrow(c, "description");
    final int type = CursorUtil.getColumnIndexOrThrow(c, "type");
    final int permissions = CursorUtil.getColumnIndexOrThrow(c, "permissions");
    final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
    // The list is presized to the cursor's row count, so adding the rows does not grow it.
    final List<RoleEntity> result = new ArrayList<RoleEntity>(c.getCount());
    while (c.moveToNext()) {
      result.add(new RoleEntity(
          c.getString(id),
          c.getString(channelId),
          c.getString(name),
          c.isNull(description) ? null : c.getString(description),
          RoleType.valueOf(c.getString(type)),
          __permissionSetJsonConverter.fromJson(c.isNull(permissions) ? null : c.getString(permissions)),
          c.isNull(updatedAt) ? null : c.getLong(updatedAt)));
    }
    return result;
  }

  /**
   * Runs the work through Room's coroutine executor, flagged as a transaction, between
   * beginTransaction and endTransaction. If work throws, setTransactionSuccessful is skipped,
   * endTransaction rolls everything back, and the exception reaches the suspended caller. The
   * Object result is the suspend function's value or its suspension marker.
   */
  private Object write(final Runnable work, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          work.run();
          // Marks the transaction for commit only after work has returned normally. endTransaction
          // in the finally block then commits or rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Binds each argument as a string at 1-based positions, so args must supply exactly one value
   * per placeholder in sql. The statement is acquired here and released by the callable after its
   * one query.
   */
  private Object read(final String sql, final String[] args, final Continuation<? super List<RoleEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute, so cancelling the calling
    // coroutine can cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoleEntity>>() {
      @Override
      public List<RoleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRoles(_cursor);
        } finally {
          _cursor.close();
          // Returns the statement to RoomSQLiteQuery's pool. It must not be touched after this
          // point.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final RoleEntity role, final Continuation<? super Unit> $completion) {
    // The single insert runs inside write's transaction like every other write here.
    return write(() -> __insertionAdapterOfRoleEntity.insert(role), $completion);
  }

  @Override
  public Object insertAll(final List<RoleEntity> roles, final Continuation<? super Unit> $completion) {
    // All roles go into one transaction, so if any insert throws, none of the list is kept.
    return write(() -> __insertionAdapterOfRoleEntity.insert(roles), $completion);
  }

  @Override
  public Object update(final RoleEntity role, final Continuation<? super Unit> $completion) {
    // handle reports how many rows changed, but that count is discarded. A role whose id has no
    // row changes nothing and raises no error.
    return write(() -> __updateAdapterOfRoleEntity.handle(role), $completion);
  }

  @Override
  public Object deleteByChannel(final String channelId, final Continuation<? super Unit> $completion) {
    // Removes every role of the channel. A channel with no roles deletes zero rows without error.
    return write(() -> {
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
  private Object replaceInternal(final String channelId, final List<RoleEntity> roles,
      final Continuation<? super Unit> $completion) {
    return super.replace(channelId, roles, $completion);
  }

  @Override
  public Object replace(final String channelId, final List<RoleEntity> roles,
      final Continuation<? super Unit> $completion) {
    // withTransaction hands the block a continuation that runs inside one database transaction. If
    // replaceInternal throws, the whole transaction is rolled back and the exception is rethrown
    // to the caller.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> replaceInternal(channelId, roles, __cont), $completion);
  }

  @Override
  public Object getRoles(final String channelId, final Continuation<? super List<RoleEntity>> $completion) {
    // Produces every role of the channel, largest id first, or an empty list when the channel has
    // none.
    return read(SELECT_BY_CHANNEL, new String[] {channelId}, $completion);
  }

  // The non-null lookup; a missing role ends in an exception the caller sees.
  @Override
  public Object getRole(final String channelId, final String roleId, final Continuation<? super RoleEntity> $completion) {
    // readOne runs inside this callable, so the lookup happens on Room's executor and not on the
    // calling thread.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<RoleEntity>() {
      @Override
      public RoleEntity call() throws Exception {
        final RoleEntity role = readOne(channelId, roleId);
        // Turning an empty result into an exception is what separates getRole from getRoleOrNull.
        // Both share readOne.
        if (role == null) {
          throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <app.entity.RoleEntity>.");
        }
        return role;
      }
    }, $completion);
  }

  @Override
  public Object getRoleOrNull(final String channelId, final String roleId, final Continuation<? super RoleEntity> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<RoleEntity>() {
      @Override
      public RoleEntity call() throws Exception {
        // Returns null when no role of that channel has that id.
        return readOne(channelId, roleId);
      }
    }, $completion);
  }

  /**
   * Runs synchronously on whatever thread calls it, so it must only be called from inside a
   * CoroutinesRoom callable. It returns the first row read, or null if there is none.
   */
  private RoleEntity readOne(final String channelId, final String roleId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 2);
    _statement.bindString(1, channelId);
    _statement.bindString(2, roleId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RoleEntity> roles = readRoles(_cursor);
      return roles.isEmpty() ? null : roles.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<RoleEntity>> observeRoles(final String channelId) {
    // The statement is bound once here and reused for every re-query of the flow, so channelId
    // stays fixed for the flow's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_CHANNEL, 1);
    _statement.bindString(1, channelId);
    // The flow re-runs call whenever Room reports the roles table as changed, including changes to
    // other channels' rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"roles"}, new Callable<List<RoleEntity>>() {
      @Override
      public List<RoleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRoles(_cursor);
        } finally {
          // Only the cursor is closed after each emission. The statement must stay open, because
          // the next re-query uses it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, not when
        // collection of the flow stops.
        _statement.release();
      }
    });
  }
}
