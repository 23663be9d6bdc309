/*
 * Reads and writes rows of the onlines table, where each row links a channel to a person by type
 * and id, using Room's runtime helpers directly. The constructor prepares one insert adapter and
 * two reusable delete statements that all later writes share. Every write runs through
 * CoroutinesRoom.execute as a suspending call and wraps its SQL in a begin, mark-successful, end
 * sequence, so a failure rolls back. Reads bind their arguments into a pooled RoomSQLiteQuery and
 * map each cursor row by column name into an OnlineEntity, either once per call or as a Flow that
 * re-runs whenever onlines changes. Queries filtering by a list of person ids build their SQL at
 * call time with one placeholder per id, so argument positions shift with the list length.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import app.entity.OnlineEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the prepared objects below, all tied to one RoomDatabase; every method uses
 * that same database for its transactions and change tracking.
 */
public final class OnlineDao extends ChannelPersonDao {
    /**
     * Every statement, transaction and Flow below uses this database, so writes made here
     * invalidate the Flows returned by the observe methods.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every save, whether of one entity or a whole
     * list.
     */
    private final EntityInsertionAdapter<OnlineEntity> insertionAdapterOfOnline;
    /**
     * Reusable compiled delete; each user must acquire it, bind all three arguments and release it
     * afterwards so the next caller can reuse it.
     */
    private final SharedSQLiteStatement deletePersonStatement;
    private final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * Only prepares statements; no SQL runs until one of the methods below is called.
     */
    public OnlineDao(RoomDatabase database) {
        this.database = database;
        insertionAdapterOfOnline = new EntityInsertionAdapter<OnlineEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE turns a save into an upsert: a row that clashes with a
                // uniqueness constraint of the table is removed and the new one written, so saving
                // the same entity twice leaves one row. The column order here fixes the bind
                // positions used in bind.
                return "INSERT OR REPLACE INTO `onlines` (`id`,`channelId`,`personType`,`personId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnlineEntity entity) {
                // Each field binds to the placeholder matching its column position: id to 1,
                // channelId to 2, personType to 3, personId to 4. Nulls are bound explicitly
                // because bindString does not accept null.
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
                if (entity.getPersonType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPersonType());
                }
                if (entity.getPersonId() == null) {
                    statement.bindNull(4);
                    // Returns early only to skip the non-null bind; nothing follows it.
                    return;
                }
                statement.bindString(4, entity.getPersonId());
            }
        };
        // Used by deleteChannelPerson; the WHERE clause matches one exact person in one channel.
        deletePersonStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM onlines WHERE channelId = ? AND personType = ? AND personId = ?";
            }
        };
        // Used by deleteChannelPersons; it clears every person of one type from a channel
        // regardless of id.
        deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM onlines WHERE channelId = ? AND personType = ?";
            }
        };
    }

    /**
     * Reports that no type converters are needed, as every column maps to a plain String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteChannelPerson(String channelId, String personType, String personId,
                                      Continuation<? super Unit> continuation) {
        // The true flag selects Room's transaction dispatcher for the callable; the callable still
        // opens its own transaction below.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = deletePersonStatement.acquire();
                // A null argument binds SQL NULL, and since a comparison with NULL is never true,
                // a call with any null argument deletes nothing.
                if (channelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelId);
                }
                if (personType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, personType);
                }
                if (personId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, personId);
                }
                // Binding happens before the transaction; if executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release runs after the transaction ends, even on failure, so the shared
                    // statement is always handed back for the next caller.
                    deletePersonStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteChannelPersons(String channelId, String personType,
                                       Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same sequence as deleteChannelPerson with two arguments; a null channelId or
                // personType matches no rows.
                SupportSQLiteStatement statement = deleteByTypeStatement.acquire();
                if (channelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelId);
                }
                if (personType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, personType);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByTypeStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteManagers(String channelId, List<String> personIds,
                                 Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement text depends on the list size, so it is compiled fresh on each
                // call rather than taken from a shared statement. For example, three ids give
                // personId IN (?,?,?), with channelId at position 1 and the ids at 2, 3 and 4.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM onlines WHERE channelId = ");
                builder.append("?");
                // The type is fixed in the SQL text, so only rows of the manager type are removed
                // and only channelId and the ids are bound.
                builder.append(" AND personType = \"manager\" AND personId IN (");
                // personIds must not be null, since size() is read here; with an empty list no
                // placeholders are written.
                StringUtil.appendPlaceholders(builder, personIds.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                if (channelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelId);
                }
                // Ids start at position 2 because position 1 holds channelId; the list's iteration
                // order decides which placeholder each id fills.
                int index = 2;
                for (String personId : personIds) {
                    if (personId == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, personId);
                    }
                    index++;
                }
                // Commits like the other deletes; a thrown error skips setTransactionSuccessful
                // and the delete is rolled back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUsers(String channelId, List<String> personIds,
                                 Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same as deleteManagers but for the user type, with the same placeholder layout:
                // two ids give IN (?,?) at positions 2 and 3.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM onlines WHERE channelId = ");
                builder.append("?");
                builder.append(" AND personType = \"user\" AND personId IN (");
                StringUtil.appendPlaceholders(builder, personIds.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                if (channelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelId);
                }
                int index = 2;
                for (String personId : personIds) {
                    if (personId == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, personId);
                    }
                    index++;
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getChannelPerson(String channelId, String personType, String personId,
                                   Continuation<? super OnlineEntity> continuation) {
        // The query comes from Room's pool and is bound here on the calling thread before the
        // suspending read starts; the callable releases it once the read is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onlines WHERE channelId = ? AND personType = ? AND personId = ?", 3);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        if (personId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, personId);
        }
        // The signal is handed to execute so that cancelling the calling coroutine can also cancel
        // the running read.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false flag makes this a plain read, with no transaction and no transaction
        // dispatcher.
        return CoroutinesRoom.execute(database, false, signal, new Callable<OnlineEntity>() {
            @Override
            public OnlineEntity call() throws Exception {
                OnlineEntity result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the order
                    // in which SELECT * returns them; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    // Only the first matching row is read; with no match the result stays null,
                    // and the caller receives null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result = new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId);
                    }
                } finally {
                    // Cursor and pooled query are both freed in finally, so a failed mapping still
                    // returns the query to the pool; the query therefore serves this one read
                    // only.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<OnlineEntity> observeChannelPerson(String channelId, String personType, String personId) {
        // Unlike in getChannelPerson, the bound query outlives a single read, because the Flow
        // runs it again on every change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onlines WHERE channelId = ? AND personType = ? AND personId = ?", 3);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        if (personId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, personId);
        }
        // Registering the onlines table makes Room run the callable again after each change to
        // that table, including the saves and deletes in this class; when no row matches, the Flow
        // emits null.
        return CoroutinesRoom.createFlow(database, false, new String[]{"onlines"}, new Callable<OnlineEntity>() {
            @Override
            public OnlineEntity call() throws Exception {
                OnlineEntity result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result = new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId);
                    }
                } finally {
                    // Only the cursor is closed here; the query stays bound for the next emission.
                    cursor.close();
                }
                return result;
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getChannelPersons(String channelId, String personType,
                                    Continuation<? super List<OnlineEntity>> continuation) {
        // Returns every person of the given type in the channel, in the order the database yields
        // the rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onlines WHERE channelId = ? AND personType = ?", 2);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<OnlineEntity>>() {
            @Override
            public List<OnlineEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<OnlineEntity> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    // getCount presizes the list to the number of matching rows; an empty result
                    // gives an empty list, never null.
                    result = new ArrayList<>(cursor.getCount());
                    // Starting before the first row, moveToNext visits each row exactly once and
                    // stops after the last.
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result.add(new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object getChannelPersonsByIds(String channelId, String personType, List<String> personIds,
                                    Continuation<? super List<OnlineEntity>> continuation) {
        // The SQL and the argument count come from the list size. For example, two ids give IN
        // (?,?) and an argument count of 4, with channelId at 1, personType at 2 and the ids at 3
        // and 4.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM onlines WHERE channelId = ");
        builder.append("?");
        builder.append(" AND personType = ");
        builder.append("?");
        builder.append(" AND personId IN (");
        // personIds must not be null. Its size is read once and used both for the placeholders and
        // for the argument count, so the list must not change before the binding loop ends.
        int size = personIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // size + 2 must match the total number of placeholders, or binding the later ids fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 2);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        // Ids begin at position 3, after channelId and personType.
        int index = 3;
        for (String personId : personIds) {
            if (personId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, personId);
            }
            index++;
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<OnlineEntity>>() {
            @Override
            public List<OnlineEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<OnlineEntity> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result.add(new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<List<OnlineEntity>> observeChannelPersons(String channelId, String personType) {
        // Live form of the two-argument getChannelPersons; each emission is a freshly built list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onlines WHERE channelId = ? AND personType = ?", 2);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        // Tracking is per table, so a new list is emitted after any change to onlines, even one
        // that touched other channels or types.
        return CoroutinesRoom.createFlow(database, false, new String[]{"onlines"}, new Callable<List<OnlineEntity>>() {
            @Override
            public List<OnlineEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<OnlineEntity> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result.add(new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // Releasing here instead of after each read keeps the bound arguments available for
            // every re-run while the Flow is in use.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<OnlineEntity>> observeChannelPersonsByIds(String channelId, String personType, List<String> personIds) {
        // Same SQL shape and bind positions as the list form of getChannelPersons, but built once
        // when the Flow is created, so the id set is fixed for the Flow's lifetime and a different
        // set needs a new Flow.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM onlines WHERE channelId = ");
        builder.append("?");
        builder.append(" AND personType = ");
        builder.append("?");
        builder.append(" AND personId IN (");
        int size = personIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 2);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (personType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, personType);
        }
        int index = 3;
        for (String personId : personIds) {
            if (personId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, personId);
            }
            index++;
        }
        // Every re-run uses the same bound channel, type and ids.
        return CoroutinesRoom.createFlow(database, false, new String[]{"onlines"}, new Callable<List<OnlineEntity>>() {
            @Override
            public List<OnlineEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<OnlineEntity> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
                    int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String rowChannelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String rowPersonType = cursor.isNull(personTypeIndex) ? null : cursor.getString(personTypeIndex);
                        String rowPersonId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
                        result.add(new OnlineEntity(id, rowChannelId, rowPersonType, rowPersonId));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object saveChannelPersons(List<OnlineEntity> persons, Continuation<? super Unit> continuation) {
        // All entities are inserted in one transaction, so either every row is written or, if one
        // insert throws, none is.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Each entity is bound through the adapter and written with INSERT OR REPLACE;
                    // an empty list inserts nothing and still commits.
                    insertionAdapterOfOnline.insert(persons);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveChannelPerson(OnlineEntity person, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Single-row upsert under the same replace rule; the commit makes any
                    // observing Flow emit again.
                    insertionAdapterOfOnline.insert(person);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object replaceManagers(String channelId, List<String> personIds, List<OnlineEntity> newOnlines,
                                     Continuation<? super Unit> continuation) {
        // withTransaction suspends until the block finishes. The block receives a continuation
        // bound to the transaction, so Room calls the superclass makes through this database join
        // it, and an exception thrown from the block rolls all of them back.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> super.replaceManagers(channelId, personIds, newOnlines, transactionContinuation),
                continuation);
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object replaceUsers(String channelId, List<String> personIds, List<OnlineEntity> newOnlines,
                                       Continuation<? super Unit> continuation) {
        // Wraps the Tx variant the same way, so the superclass version also runs in one
        // transaction and rolls back as a whole on failure.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> super.replaceUsers(channelId, personIds, newOnlines, transactionContinuation),
                continuation);
    }
}
