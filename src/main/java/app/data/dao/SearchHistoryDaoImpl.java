/*
 * Room implementation of SearchHistoryDao over the search_history table that
 * SearchHistoryDatabase_Impl creates. Inserts replace the row with the same id, delete removes the
 * row with the entity's id, and observeByType re-reads whenever the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Extends SearchHistoryDao rather than implementing it, so that class may supply behaviour of its
 * own on top of the methods written here.
 */
public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

  /**
   * The statement behind deleteByQuery, acquired and released around each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column names are snake_case here, unlike the camelCase entity getters bound below.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`channel_id`,`search_type`,`query`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchHistoryEntity entity) {
        // Only id is required. Channel, type, query and timestamp may each be null and are then
        // stored as SQL NULL.
        statement.bindString(1, entity.getId());
        bindNullable(statement, 2, entity.getChannelId());
        bindNullable(statement, 3, entity.getSearchType());
        bindNullable(statement, 4, entity.getQuery());
        // The entity's lastUpdated is what goes into the updated_at column, which observeByType
        // sorts on.
        if (entity.getLastUpdated() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getLastUpdated());
        }
      }
    };
    this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchHistoryEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, an equality test against NULL is never true, so rows stored with a null channel,
        // type or query never match this delete. delete by entity id still removes them.
        return "DELETE FROM search_history WHERE channel_id = ? AND search_type = ? AND query = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes SQL NULL for a null value and the text otherwise, so optional columns round-trip as
   * null.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Every write runs in its own transaction. If the work throws, it is rolled back and the
   * exception reaches the caller.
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
  public Object insert(final SearchHistoryEntity searchHistory, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfSearchHistoryEntity.insert(searchHistory), $completion);
  }

  @Override
  public Object delete(final SearchHistoryEntity searchHistory, final Continuation<? super Unit> $completion) {
    return write(() -> __deletionAdapterOfSearchHistoryEntity.handle(searchHistory), $completion);
  }

  @Override
  public Object deleteByQuery(final String channelId, final String searchType, final String query,
      final Continuation<? super Unit> $completion) {
    // Removes every row whose channel, type and query all equal the given strings. This can be
    // several rows with different ids, or none.
    return write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuery.acquire();
      _stmt.bindString(1, channelId);
      _stmt.bindString(2, searchType);
      _stmt.bindString(3, query);
      try {
        _stmt.executeUpdateDelete();
      } finally {
        // The shared statement is handed back even when the delete throws.
        __preparedStmtOfDeleteByQuery.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Flow<List<SearchHistoryEntity>> observeByType(final String channelId, final String searchType) {
    // The query returns at most 13 rows, the most recent updated_at first. Older rows stay in the
    // table but are never emitted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE channel_id = ? AND search_type = ? ORDER BY updated_at DESC LIMIT 13", 2);
    _statement.bindString(1, channelId);
    _statement.bindString(2, searchType);
    // Re-runs whenever search_history changes, even for rows of another channel or type.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up anew on every emission, because each re-query opens a new
          // cursor.
          final int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int channel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int type = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
          final int query = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<SearchHistoryEntity> result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Every column except id may be null, matching what the insert adapter allows to be
            // written.
            result.add(new SearchHistoryEntity(
                _cursor.getString(id),
                _cursor.isNull(channel) ? null : _cursor.getString(channel),
                _cursor.isNull(type) ? null : _cursor.getString(type),
                _cursor.isNull(query) ? null : _cursor.getString(query),
                _cursor.isNull(updatedAt) ? null : _cursor.getLong(updatedAt)));
          }
          return result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because every re-query of the flow
        // reuses it.
        _statement.release();
      }
    });
  }
}
