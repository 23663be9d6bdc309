/*
 * Room implementation of SearchCommandHistoryDao over the search_command_history table that
 * SearchCommandHistoryDatabase_Impl creates. The search type is stored as the text
 * SearchCommandHistoryConverter writes, the commands as SearchCommandListConverter's JSON. Reads
 * bind one placeholder per requested type and come newest first; an insert replaces the row with
 * the same id, and a delete removes the row with the entity's id.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.SearchCommandHistoryConverter;
import app.chat.json.SearchCommandListConverter;
import app.entity.SearchCommandHistoryEntity;
import io.channel.desk.android.domain.model.local.SearchCommandHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO interface directly, so every query and write of that interface is written out
 * in this class.
 */
public final class SearchCommandHistoryDaoImpl implements SearchCommandHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchCommandHistoryEntity> __insertionAdapterOfSearchCommandHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchCommandHistoryEntity> __deletionAdapterOfSearchCommandHistoryEntity;

  /**
   * Encodes a search type to text when binding rows and byTypes arguments, and decodes it when
   * reading. Stored values and filter values therefore use the same spelling.
   */
  private final SearchCommandHistoryConverter __typeConverter = new SearchCommandHistoryConverter();

  /**
   * Turns the command list into the text stored in searchCommands, and back again when reading.
   */
  private final SearchCommandListConverter __searchCommandListConverter = new SearchCommandListConverter();

  public SearchCommandHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchCommandHistoryEntity = new EntityInsertionAdapter<SearchCommandHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_command_history` (`id`,`channelId`,`searchType`,`query`,`searchCommands`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchCommandHistoryEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        // The encoded type is what byTypes later compares against with IN, so the same converter
        // must be used on both sides.
        statement.bindString(3, __typeConverter.encodeSearchCommandHistoryType(entity.getSearchType()));
        if (entity.getQuery() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuery());
        }
        statement.bindString(5, __searchCommandListConverter.encodeSearchCommands(entity.getSearchCommands()));
        // lastUpdated is a primitive long, and reads sort on it newest first. A larger value puts
        // a row earlier.
        statement.bindLong(6, entity.getLastUpdated());
      }
    };
    this.__deletionAdapterOfSearchCommandHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchCommandHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id matters here. Its other fields are ignored and may differ from the
        // stored row.
        return "DELETE FROM `search_command_history` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchCommandHistoryEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  /**
   * Always an empty, immutable list: this DAO declares no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds the per-type query with one placeholder per type, the channel id bound first.
  private RoomSQLiteQuery byTypes(final String channelId, final List<SearchCommandHistory.Type> types) {
    // Example: channel "c" with types [A, B] produces "... searchType IN(?,?) ORDER BY lastUpdated
    // DESC". "c" is bound at 1, A's text at 2 and B's at 3. An empty type list produces IN() with
    // only the channel bound.
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("SELECT * FROM search_command_history WHERE channelId = ? AND searchType IN(");
    StringUtil.appendPlaceholders(_sql, types.size());
    _sql.append(") ORDER BY lastUpdated DESC");
    // The argument count given to acquire must equal the placeholders just written: one for the
    // channel plus one per type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), 1 + types.size());
    _statement.bindString(1, channelId);
    int _argIndex = 2;
    for (SearchCommandHistory.Type type : types) {
      _statement.bindString(_argIndex++, __typeConverter.encodeSearchCommandHistoryType(type));
    }
    return _statement;
  }

  private List<SearchCommandHistoryEntity> readHistories(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int searchType = CursorUtil.getColumnIndexOrThrow(c, "searchType");
    final int query = CursorUtil.getColumnIndexOrThrow(c, "query");
    final int searchCommands = CursorUtil.getColumnIndexOrThrow(c, "searchCommands");
    final int lastUpdated = CursorUtil.getColumnIndexOrThrow(c, "lastUpdated");
    // Rows are read in the query's order, newest lastUpdated first, and an empty cursor gives an
    // empty list.
    final List<SearchCommandHistoryEntity> result = new ArrayList<SearchCommandHistoryEntity>(c.getCount());
    while (c.moveToNext()) {
      result.add(new SearchCommandHistoryEntity(
          c.getString(id),
          c.getString(channelId),
          __typeConverter.decodeSearchCommandHistoryType(c.getString(searchType)),
          c.isNull(query) ? null : c.getString(query),
          __searchCommandListConverter.decodeSearchCommands(c.getString(searchCommands)),
          c.getLong(lastUpdated)));
    }
    return result;
  }

  @Override
  public Object insert(final SearchCommandHistoryEntity searchCommandHistory, final Continuation<? super Unit> $completion) {
    // The flag true runs the insert on Room's transaction path, and the explicit begin and end
    // pair makes the insert commit or roll back as a unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchCommandHistoryEntity.insert(searchCommandHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SearchCommandHistoryEntity searchCommandHistory, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an entity whose id has no row removes nothing and raises no error.
          __deletionAdapterOfSearchCommandHistoryEntity.handle(searchCommandHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByTypes(final String channelId, final List<? extends SearchCommandHistory.Type> types,
      final Continuation<? super List<SearchCommandHistoryEntity>> $completion) {
    // The wildcard list is copied into a List<SearchCommandHistory.Type> to match byTypes'
    // parameter. The copy is read only while binding.
    final RoomSQLiteQuery _statement = byTypes(channelId, new ArrayList<SearchCommandHistory.Type>(types));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchCommandHistoryEntity>>() {
      @Override
      public List<SearchCommandHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readHistories(_cursor);
        } finally {
          _cursor.close();
          // This is a one-shot read, so the statement goes back to the pool right after the single
          // query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SearchCommandHistoryEntity>> observeByTypes(final String channelId,
      final List<? extends SearchCommandHistory.Type> types) {
    // Built and bound once. Every re-query of the flow reuses the same channel and types.
    final RoomSQLiteQuery _statement = byTypes(channelId, new ArrayList<SearchCommandHistory.Type>(types));
    // Re-emits whenever Room reports any change to search_command_history, including rows of other
    // channels or types.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"search_command_history"}, new Callable<List<SearchCommandHistoryEntity>>() {
      @Override
      public List<SearchCommandHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readHistories(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since each emission needs the
        // statement again.
        _statement.release();
      }
    });
  }
}
