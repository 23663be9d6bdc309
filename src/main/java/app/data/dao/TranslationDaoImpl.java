/*
 * Caches message translations in the translations table, one row per message and language, and
 * keeps each translation's blocks as JSON text through BlockListConverter. Writes
 * (saveTranslations, deleteTranslations, trimTranslations) run inside callables passed to CoroutinesRoom.execute,
 * between __db.beginTransaction() and __db.setTransactionSuccessful(), with __db.endTransaction() in finally. Reads (getTranslations, getTranslation)
 * bind their statement on the calling thread, then pass CoroutinesRoom.execute a cursor-reading callable along with
 * a CancellationSignal from DBUtil.createCancellationSignal(). The one blockConverter instance serialises blocks on insert
 * and parses them on both reads, so stored and loaded JSON go through the same conversion. Only
 * getTranslations filters on the translated state.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.chat.json.BlockListConverter;
import app.entity.TranslationEntity;

import io.channel.desk.android.domain.model.Block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings("unchecked")
public final class TranslationDaoImpl extends MessageTranslationDao {
  private final RoomDatabase __db;

  /**
   * Built once; e() gives the four-column insert and i() binds a TranslationEntity into it.
   */
  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  /**
   * Reused statement for trimTranslations; it is taken through b() and returned through h().
   */
  private final SharedSQLiteStatement __deleteOldAdapter;

  /**
   * Shared by the insert binding (toJson) and both read paths (fromJson).
   */
  private final BlockListConverter blockConverter = new BlockListConverter();

  public TranslationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is replaced, so saving a translation
        // again for the same key overwrites its state and blocks.
        return "INSERT OR REPLACE INTO `translations` (`messageId`,`language`,`state`,`blocks`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TranslationEntity entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguage());
        }
        if (entity.getState() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getState());
        }
        final String _tmp;
        // Blocks are stored as one JSON string. When the converter returns null, column 4 takes
        // the H1 branch.
        _tmp = blockConverter.toJson(entity.getBlocks());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    // Keeps only the most recent rows, up to the bound limit.
    this.__deleteOldAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows with the highest rowids. With keep = 100 and 150 rows, the subquery picks
        // the top 100 and the other 50 are deleted. With keep = 0, every row is deleted. In SQLite
        // a negative LIMIT means no bound, so a negative keep deletes nothing.
        final String _query = "DELETE FROM translations WHERE rowid NOT IN (SELECT rowid FROM translations ORDER BY rowid DESC LIMIT ?)";
        return _query;
      }
    };
  }

  /**
   * The SQL is rebuilt on every call because the number of IN placeholders depends on
   * messageIds.size(). A null list throws a NullPointerException at size().
   */
  @Override
  public Object deleteTranslations(final List<String> messageIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM translations WHERE messageId IN (");
        final int _inputSize = messageIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call with __db.f, since its text varies with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Ids are bound in list order from index 1. For example, three ids fill arguments 1, 2 and
        // 3.
        int _argIndex = 1;
        for (String _item : messageIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Argument layout: message ids occupy indexes 1 to n and language sits at n + 1. With three ids,
   * _argCount is 4 and language is bound at 4.
   */
  @Override
  public Object getTranslations(final List<String> messageIds, final String language,
      final Continuation<? super List<TranslationEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM translations WHERE messageId IN (");
    final int _inputSize = messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language = ");
    _stringBuilder.append("?");
    // Only rows whose state is TRANSLATION_STATE_TRANSLATED are returned. Rows in any other state
    // are invisible to this method, though getTranslation still returns them.
    _stringBuilder.append(" AND state = \"TRANSLATION_STATE_TRANSLATED\"");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : messageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reset explicitly so that language lands right after the last id, whatever the loop left in
    // _argIndex.
    _argIndex = 1 + _inputSize;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslationEntity>>() {
      @Override
      public List<TranslationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          // Presized to the row count. When nothing matches, the caller gets an empty list, not
          // null.
          final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslationEntity _item_1;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final List<Block> _tmpBlocks;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlocks);
            }
            // A NULL blocks column is passed to fromJson as null, so what the entity receives in
            // that case depends on the converter.
            _tmpBlocks = blockConverter.fromJson(_tmp);
            _item_1 = new TranslationEntity(_tmpMessageId,_tmpLanguage,_tmpState,_tmpBlocks);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Each call builds its own statement, so it is released right after this single read.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one translation by message id and language, in any state, and completes with null
   * when no row matches.
   */
  @Override
  public Object getTranslation(final String messageId, final String language,
      final Continuation<? super TranslationEntity> $completion) {
    final String _sql = "SELECT * FROM translations WHERE messageId = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslationEntity>() {
      @Override
      public TranslationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          final TranslationEntity _result;
          // Only the first matching row is mapped. If more than one row matched, the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final List<Block> _tmpBlocks;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlocks);
            }
            _tmpBlocks = blockConverter.fromJson(_tmp);
            _result = new TranslationEntity(_tmpMessageId,_tmpLanguage,_tmpState,_tmpBlocks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * All entities go through the adapter's j() in a single call between __db.beginTransaction() and __db.setTransactionSuccessful(). Each
   * entity replaces any row it conflicts with.
   */
  @Override
  public Object saveTranslations(final List<TranslationEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTranslationEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * keep is bound as an integer to the LIMIT placeholder of the trim statement.
   */
  @Override
  public Object trimTranslations(final int keep, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteOldAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, keep);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Handing the statement back through h() is in finally, so it happens even when the
          // delete throws.
          __deleteOldAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Lists no external converters; the block JSON conversion is done through the blockConverter
   * field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
