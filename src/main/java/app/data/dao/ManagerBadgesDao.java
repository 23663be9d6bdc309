/*
 * Implements the manager badge data methods against the manager_badges table of a Room database,
 * mapping each row to a ManagerBadgeEntity with twelve columns. Writes use a prepared insert
 * adapter and two reusable delete statements, each run through CoroutinesRoom.execute so callers
 * suspend on a Continuation instead of blocking. Reads either run once (getByManager) or return
 * a Flow that re-runs its query whenever manager_badges changes. replace and replaceAll wrap the
 * parent class's own implementations in a single Room transaction, so the calls they make commit
 * or fail together.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.ManagerBadgeEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;






import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database, one insert adapter and two delete statements, all created once in the
 * constructor and shared by every call; the statements are reused across calls and handed back
 * after each use.
 */
public final class ManagerBadgesDao extends ManagerBadgeDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ManagerBadgeEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteByManagerIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public ManagerBadgesDao(RoomDatabase roomDatabase) {
        database = roomDatabase;
        // Binds entity fields to the twelve placeholders in the same order as the column list in
        // the SQL below; changing the column list or a bind index on its own would shift values
        // into the wrong columns.
        insertionAdapter = new EntityInsertionAdapter<ManagerBadgeEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes and replaces a row that clashes on a unique or primary
                // key, so inserting an entity whose key already exists overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `manager_badges` (`id`,`teamChatAlert`,`teamChatUnread`,`teamChatThreadAlert`,`teamChatThreadUnread`,`userChatAlert`,`userChatUnread`,`managerId`,`unread`,`alert`,`updatedAt`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ManagerBadgeEntity entity) {
                // Every field is nullable, so each one is checked before binding, because unboxing
                // a null Integer or Long would throw NullPointerException; nulls are stored as SQL
                // NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTeamChatAlert() == null) {
                    statement.bindNull(2);
                } else {
                    // Integer counters are widened to long for binding; for example, an alert
                    // count of 3 is stored as the integer 3.
                    statement.bindLong(2, entity.getTeamChatAlert().intValue());
                }
                if (entity.getTeamChatUnread() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getTeamChatUnread().intValue());
                }
                if (entity.getTeamChatThreadAlert() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTeamChatThreadAlert().intValue());
                }
                if (entity.getTeamChatThreadUnread() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getTeamChatThreadUnread().intValue());
                }
                if (entity.getUserChatAlert() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getUserChatAlert().intValue());
                }
                if (entity.getUserChatUnread() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getUserChatUnread().intValue());
                }
                if (entity.getManagerId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getManagerId());
                }
                if (entity.getUnread() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getUnread().intValue());
                }
                if (entity.getAlert() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAlert().intValue());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(11);
                } else {
                    // updatedAt and version are Long values bound directly through unboxing, so
                    // they keep their full 64-bit range.
                    statement.bindLong(11, entity.getUpdatedAt());
                }
                // The last field returns early on null to skip the bind below; both branches end
                // the method.
                if (entity.getVersion() == null) {
                    statement.bindNull(12);
                    return;
                }
                statement.bindLong(12, entity.getVersion());
            }
        };
        // Reusable delete statement with one placeholder; it is taken before each use and released
        // afterwards.
        deleteByManagerIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Binding null here deletes nothing, because managerId = NULL is never true in
                // SQL.
                return "DELETE FROM manager_badges WHERE managerId = ?";
            }
        };
        // Clears the whole table and has no parameters to bind.
        deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM manager_badges";
            }
        };
    }

    /**
     * No type converters are needed because every column is a plain string or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Calls the parent class's replace, not the override below; calling this.replace here would
     * re-enter withTransaction and recurse without end.
     */
    private Object upsertInternal(String managerId, ManagerBadgeEntity entity, Continuation continuation) {
        return super.replace(managerId, entity, continuation);
    }

    /**
     * Reaches the parent's replaceAll in the same way, so the override can wrap it in a
     * transaction without calling itself.
     */
    private Object upsertAllInternal(List list, Continuation continuation) {
        return super.replaceAll(list, continuation);
    }

    @Override
    public Object deleteByManager(String managerId, Continuation<? super Unit> continuation) {
        // Runs the delete through CoroutinesRoom.execute so the caller suspends on the
        // continuation while the work runs.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken inside the callable and bound fresh on every call, so
                // values from an earlier call never carry into this one.
                SupportSQLiteStatement statement = deleteByManagerIdStatement.acquire();
                if (managerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, managerId);
                }
                // D() is reached only if e0() returns without throwing; the finally block runs
                // either way.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release comes after i() and sits in finally, so the shared statement is
                    // handed back on both success and failure.
                    deleteByManagerIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        // Same sequence as deleteByManager, with nothing to bind.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getByManager(String managerId, Continuation<? super ManagerBadgeEntity> continuation) {
        // LIMIT 1 returns at most one row even if several rows share a managerId; with no ORDER
        // BY, which of those rows comes back is not fixed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM manager_badges WHERE managerId = ? LIMIT 1", 1);
        // A null managerId is bound as NULL, which matches no row, so the result is then null.
        if (managerId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, managerId);
        }
        // The query is bound once on the calling thread before the callable runs, and the returned
        // CancellationSignal is passed to execute along with the callable.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<ManagerBadgeEntity>() {
            @Override
            public ManagerBadgeEntity call() throws Exception {
                ManagerBadgeEntity entity = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The twelve names read here match the columns listed in the insert statement,
                    // so renaming a column in one place means renaming it in the other.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfTeamChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatAlert");
                    int indexOfTeamChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatUnread");
                    int indexOfTeamChatThreadAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadAlert");
                    int indexOfTeamChatThreadUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadUnread");
                    int indexOfUserChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "userChatAlert");
                    int indexOfUserChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "userChatUnread");
                    int indexOfManagerId = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
                    int indexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
                    int indexOfAlert = CursorUtil.getColumnIndexOrThrow(cursor, "alert");
                    int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // moveToFirst returns false on an empty result and leaves entity null, so a
                    // caller asking for a missing manager receives null rather than an exception.
                    if (cursor.moveToFirst()) {
                        // Each column is checked with isNull first, so a NULL column becomes a
                        // null field instead of a number read from NULL.
                        String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        Integer teamChatAlert = cursor.isNull(indexOfTeamChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatAlert));
                        Integer teamChatUnread = cursor.isNull(indexOfTeamChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatUnread));
                        Integer teamChatThreadAlert = cursor.isNull(indexOfTeamChatThreadAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadAlert));
                        Integer teamChatThreadUnread = cursor.isNull(indexOfTeamChatThreadUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadUnread));
                        Integer userChatAlert = cursor.isNull(indexOfUserChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatAlert));
                        Integer userChatUnread = cursor.isNull(indexOfUserChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatUnread));
                        String managerIdValue = cursor.isNull(indexOfManagerId) ? null : cursor.getString(indexOfManagerId);
                        Integer unread = cursor.isNull(indexOfUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUnread));
                        Integer alert = cursor.isNull(indexOfAlert) ? null : Integer.valueOf(cursor.getInt(indexOfAlert));
                        Long updatedAt = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                        Long version = cursor.isNull(indexOfVersion) ? null : Long.valueOf(cursor.getLong(indexOfVersion));
                        // Argument order must match the entity constructor: id, the six chat
                        // counters, managerId, unread, alert, updatedAt, version.
                        entity = new ManagerBadgeEntity(id, teamChatAlert, teamChatUnread, teamChatThreadAlert,
                                teamChatThreadUnread, userChatAlert, userChatUnread, managerIdValue, unread, alert,
                                updatedAt, version);
                    }
                } finally {
                    cursor.close();
                    // The query is released right after its single read, unlike the flow methods
                    // below, which keep their queries bound.
                    query.release();
                }
                return entity;
            }
        }, continuation);
    }

    @Override
    public Flow<ManagerBadgeEntity> observeByManager(String managerId) {
        // The query is bound once here, before the flow is built, so every re-run of the callable
        // filters on this same managerId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM manager_badges WHERE managerId = ? LIMIT 1", 1);
        if (managerId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, managerId);
        }
        // Listing manager_badges makes the flow re-run the callable whenever that table changes,
        // including changes to rows of other managers.
        return CoroutinesRoom.createFlow(database, false, new String[]{"manager_badges"}, new Callable<ManagerBadgeEntity>() {
            @Override
            public ManagerBadgeEntity call() throws Exception {
                ManagerBadgeEntity entity = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfTeamChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatAlert");
                    int indexOfTeamChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatUnread");
                    int indexOfTeamChatThreadAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadAlert");
                    int indexOfTeamChatThreadUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadUnread");
                    int indexOfUserChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "userChatAlert");
                    int indexOfUserChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "userChatUnread");
                    int indexOfManagerId = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
                    int indexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
                    int indexOfAlert = CursorUtil.getColumnIndexOrThrow(cursor, "alert");
                    int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Uses the same row mapping as getByManager; when no row matches, the
                    // emitted value is null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        Integer teamChatAlert = cursor.isNull(indexOfTeamChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatAlert));
                        Integer teamChatUnread = cursor.isNull(indexOfTeamChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatUnread));
                        Integer teamChatThreadAlert = cursor.isNull(indexOfTeamChatThreadAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadAlert));
                        Integer teamChatThreadUnread = cursor.isNull(indexOfTeamChatThreadUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadUnread));
                        Integer userChatAlert = cursor.isNull(indexOfUserChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatAlert));
                        Integer userChatUnread = cursor.isNull(indexOfUserChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatUnread));
                        String managerIdValue = cursor.isNull(indexOfManagerId) ? null : cursor.getString(indexOfManagerId);
                        Integer unread = cursor.isNull(indexOfUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUnread));
                        Integer alert = cursor.isNull(indexOfAlert) ? null : Integer.valueOf(cursor.getInt(indexOfAlert));
                        Long updatedAt = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                        Long version = cursor.isNull(indexOfVersion) ? null : Long.valueOf(cursor.getLong(indexOfVersion));
                        entity = new ManagerBadgeEntity(id, teamChatAlert, teamChatUnread, teamChatThreadAlert,
                                teamChatThreadUnread, userChatAlert, userChatUnread, managerIdValue, unread, alert,
                                updatedAt, version);
                    }
                } finally {
                    // Closing only the cursor lets the next table change run the same bound query
                    // again.
                    cursor.close();
                }
                return entity;
            }

            // The query stays bound for every emission of the flow and is released only with the callable.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<ManagerBadgeEntity>> observeByManagers(List<String> managerIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM manager_badges WHERE managerId in (");
        // The placeholder count comes from the list size, and the same size is passed to acquire
        // so the SQL and the argument slots agree; for the list a, b, c the SQL ends in managerId
        // in (?,?,?) with three arguments.
        int size = managerIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        // SQL argument positions start at 1, so the loop binds list element k at position k+1.
        int argIndex = 1;
        for (String managerId : managerIds) {
            // A null element binds NULL, which matches nothing in an IN list; a duplicated id
            // still returns each matching row only once.
            if (managerId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, managerId);
            }
            argIndex++;
        }
        return CoroutinesRoom.createFlow(database, false, new String[]{"manager_badges"}, new Callable<List<ManagerBadgeEntity>>() {
            @Override
            public List<ManagerBadgeEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<ManagerBadgeEntity> result;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfTeamChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatAlert");
                    int indexOfTeamChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatUnread");
                    int indexOfTeamChatThreadAlert = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadAlert");
                    int indexOfTeamChatThreadUnread = CursorUtil.getColumnIndexOrThrow(cursor, "teamChatThreadUnread");
                    int indexOfUserChatAlert = CursorUtil.getColumnIndexOrThrow(cursor, "userChatAlert");
                    int indexOfUserChatUnread = CursorUtil.getColumnIndexOrThrow(cursor, "userChatUnread");
                    int indexOfManagerId = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
                    int indexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
                    int indexOfAlert = CursorUtil.getColumnIndexOrThrow(cursor, "alert");
                    int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Capacity is sized from the row count; an empty result gives an empty list,
                    // never null.
                    result = new ArrayList<>(cursor.getCount());
                    // Rows arrive in whatever order SQLite returns them because the query has no
                    // ORDER BY, so callers must not rely on the list following the order of
                    // managerIds.
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        Integer teamChatAlert = cursor.isNull(indexOfTeamChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatAlert));
                        Integer teamChatUnread = cursor.isNull(indexOfTeamChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatUnread));
                        Integer teamChatThreadAlert = cursor.isNull(indexOfTeamChatThreadAlert) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadAlert));
                        Integer teamChatThreadUnread = cursor.isNull(indexOfTeamChatThreadUnread) ? null : Integer.valueOf(cursor.getInt(indexOfTeamChatThreadUnread));
                        Integer userChatAlert = cursor.isNull(indexOfUserChatAlert) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatAlert));
                        Integer userChatUnread = cursor.isNull(indexOfUserChatUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUserChatUnread));
                        String managerIdValue = cursor.isNull(indexOfManagerId) ? null : cursor.getString(indexOfManagerId);
                        Integer unread = cursor.isNull(indexOfUnread) ? null : Integer.valueOf(cursor.getInt(indexOfUnread));
                        Integer alert = cursor.isNull(indexOfAlert) ? null : Integer.valueOf(cursor.getInt(indexOfAlert));
                        Long updatedAt = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                        Long version = cursor.isNull(indexOfVersion) ? null : Long.valueOf(cursor.getLong(indexOfVersion));
                        result.add(new ManagerBadgeEntity(id, teamChatAlert, teamChatUnread, teamChatThreadAlert,
                                teamChatThreadUnread, userChatAlert, userChatUnread, managerIdValue, unread, alert,
                                updatedAt, version));
                    }
                } finally {
                    // Only the cursor is closed on each run; the query stays bound for the next
                    // one.
                    cursor.close();
                }
                return result;
            }

            // The query stays bound for every emission of the flow and is released only with the callable.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insertAll(List<ManagerBadgeEntity> entities, Continuation<? super Unit> continuation) {
        // All entities go through one adapter call inside one e()/i() block; D() runs only if that
        // call returns without throwing.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Each entity is written with INSERT OR REPLACE, so an entity whose key is
                    // already stored replaces that row.
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(ManagerBadgeEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Single-entity counterpart of insertAll, with the same replace-on-conflict
                    // behavior.
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object replace(String managerId, ManagerBadgeEntity entity, Continuation<? super Unit> continuation) {
        // withTransaction runs the parent's replace in one database transaction and passes the
        // transaction's continuation to the helper, so the parent's suspending calls run inside
        // that transaction.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> upsertInternal(managerId, entity, transactionContinuation), continuation);
    }

    @Override
    public Object replaceAll(List<ManagerBadgeEntity> entities, Continuation<? super Unit> continuation) {
        // Wraps replaceAll the same way, so the whole replacement commits together or not at all.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> upsertAllInternal(entities, transactionContinuation), continuation);
    }
}
