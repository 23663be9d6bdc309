/*
 * Stores and reads search history rows in the search_history table; each row is a
 * SearchHistoryEntity of id, channelId, searchType, query text and lastUpdated. An insert adapter
 * writes with replace-on-conflict, a delete adapter removes rows by id, and a shared statement
 * removes every row matching a channel, type and query text; each write runs through
 * CoroutinesRoom.execute on a Continuation. observeByType returns a Flow that re-runs its query
 * whenever search_history changes and lists the newest entries first.
 */
package app.data.dao;

import android.database.Cursor;

import app.entity.SearchHistoryEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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






import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao2 extends SearchHistoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> deleteAdapter;
    private final SharedSQLiteStatement deleteByQueryStatement;

    public SearchHistoryDao2(RoomDatabase roomDatabase) {
        database = roomDatabase;
        // Bind positions 1 to 5 follow the column list in the SQL below; INSERT OR REPLACE
        // replaces a row whose key already exists, so saving an entry again with the same key
        // refreshes it instead of failing.
        insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`id`,`channelId`,`searchType`,`query`,`lastUpdated`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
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
                if (entity.getSearchType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSearchType());
                }
                if (entity.getQuery() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getQuery());
                }
                // lastUpdated is a Long; the null check prevents unboxing null, and the early
                // return skips the bind below.
                if (entity.getLastUpdated() == null) {
                    statement.bindNull(5);
                    return;
                }
                statement.bindLong(5, entity.getLastUpdated());
            }
        };
        // Deletes by id alone, so only the entity's id needs to be set and its other fields are
        // ignored.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `search_history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                // A null id binds NULL, which matches no row, so nothing is deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                    return;
                }
                statement.bindString(1, entity.getId());
            }
        };
        // Removes every copy of a search whatever its id; `query` is written in backticks so the
        // column name is read as an identifier.
        deleteByQueryStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history WHERE channelId = ? AND searchType = ? AND `query` = ?";
            }
        };
    }

    /**
     * No converters are needed because every column is a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insert(SearchHistoryEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Writes one entity; D() is reached only if k returns without throwing, and
                    // i() runs either way.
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
    public Object delete(SearchHistoryEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle runs the id-based delete bound by the adapter above.
                    deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByQuery(String channelId, String searchType, String query, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The three values bind in the order channelId, searchType, query to match the
                // WHERE clause; a null argument makes its comparison never true, so the call then
                // deletes nothing.
                SupportSQLiteStatement statement = deleteByQueryStatement.acquire();
                if (channelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channelId);
                }
                if (searchType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, searchType);
                }
                if (query == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, query);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released in finally after i(), so the shared statement is handed back on
                    // failure too.
                    deleteByQueryStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SearchHistoryEntity>> observeByType(String channelId, String searchType) {
        // Bound once when the flow is built, so every re-run filters on these same two values.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE channelId = ? AND searchType = ? ORDER BY lastUpdated DESC LIMIT 13",
                2);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        if (searchType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, searchType);
        }
        // Results are ordered by lastUpdated descending, so the newest search comes first; rows
        // with a NULL lastUpdated sort last, because SQLite treats NULL as smaller than any value.
        return CoroutinesRoom.createFlow(database, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                List<SearchHistoryEntity> result;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int indexOfSearchType = CursorUtil.getColumnIndexOrThrow(cursor, "searchType");
                    int indexOfQuery = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int indexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    // An empty table or no matching row gives an empty list.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        String channelIdValue = cursor.isNull(indexOfChannelId) ? null : cursor.getString(indexOfChannelId);
                        String searchTypeValue = cursor.isNull(indexOfSearchType) ? null : cursor.getString(indexOfSearchType);
                        // This local holds the row's query text and is unrelated to the bound
                        // statement.
                        String query = cursor.isNull(indexOfQuery) ? null : cursor.getString(indexOfQuery);
                        Long lastUpdated = cursor.isNull(indexOfLastUpdated) ? null : Long.valueOf(cursor.getLong(indexOfLastUpdated));
                        result.add(new SearchHistoryEntity(id, channelIdValue, searchTypeValue, query, lastUpdated));
                    }
                } finally {
                    // Only the cursor is closed on each run; the statement stays bound for later
                    // runs.
                    cursor.close();
                }
                return result;
            }

            // The query stays bound for every emission of the flow and is released only with the callable.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
