/*
 * Stores and reads OperatorStatusEntity rows in the SQLite table operator_statuses, mapping each
 * entity to seven columns and back. All writes go through one shared insertion adapter whose
 * INSERT OR REPLACE statement overwrites any existing row that conflicts on a unique or primary
 * key. One-shot reads bind one key, walk a Cursor inside a Callable handed to CoroutinesRoom.execute, and rebuild
 * entities. Observe methods bind their query once and give CoroutinesRoom.createFlow a Callable that can run many
 * times. Every path shares the one __db and the one OperatorStatusJsonConverter, which turns the
 * status type into text on write and back on read. Any read throws IllegalStateException if a
 * stored type converts to null.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.entity.OperatorStatusEntity;
import app.chat.json.OperatorStatusJsonConverter;

import io.channel.desk.android.domain.model.OperatorStatusType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from the shared adapter and converter, instances keep no state between calls; each query
 * method creates and binds its own statement, so concurrent calls never share bound arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatorStatusDaoImpl implements OperatorStatusDao {
  // The same instance is handed to the insertion adapter, to CoroutinesRoom and to DBUtil, so writes and reads
  // always address one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; e() supplies the SQL text and i()
  // fills its seven slots for one entity, in the column order of that text.
  private final EntityInsertionAdapter<OperatorStatusEntity> __insertionAdapterOfOperatorStatusEntity;

  // Created with the DAO rather than passed in; the same instance serializes the type in i() and
  // parses it in every read, so the text written by toJson must come back non-null from fromJson
  // or reading that row throws.
  private final OperatorStatusJsonConverter converter = new OperatorStatusJsonConverter();

  public OperatorStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is an anonymous subclass so that i() can reach the outer converter field; field
    // initialisers run before this constructor body, so converter is already set when i() first
    // runs.
    this.__insertionAdapterOfOperatorStatusEntity = new EntityInsertionAdapter<OperatorStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 7 follow this column list, so adding or reordering a column means changing
        // both this text and the indices in i(). A conflicting row is replaced whole, so saving an
        // entity with an existing key overwrites every column, not only the ones that changed.
        return "INSERT OR REPLACE INTO `operator_statuses` (`id`,`channelId`,`managerId`,`operatorStatusType`,`createdAt`,`updatedAt`,`typeUpdatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OperatorStatusEntity entity) {
        // Each of the three text ids takes the H1 branch when null and f1 otherwise, so f1 is
        // never called with a null value.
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
        // The type passes through the converter first; its text, not the object, goes to slot 4,
        // and a null result takes the H1 branch like the ids.
        final String _tmp = converter.toJson(entity.getOperatorStatusType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The three timestamps go to slots 5, 6 and 7 through r1, with no null branch, unlike the
        // text columns.
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        statement.bindLong(7, entity.getTypeUpdatedAt());
      }
    };
  }

  // Returns an empty immutable list; the only converter this class uses is the one it creates
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes one entity through the shared adapter inside a Callable passed to CoroutinesRoom.execute with true; the
  // Object returned comes from CoroutinesRoom.execute, and the Callable yields Unit.INSTANCE once the insert is done.
  @Override
  public Object saveOperatorStatus(final OperatorStatusEntity status,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // e() is paired with i() in finally, so i() runs even when k throws; D() sits between the
        // insert and the return, so it is reached only after k completes without an exception.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOperatorStatusEntity.insert(status);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Same sequence as saveOperatorStatus, but j gets the whole list, so every entity is written
  // between a single e() and i() pair; if any entity throws, D() is skipped for the entire batch.
  @Override
  public Object saveOperatorStatuses(final List<OperatorStatusEntity> statuses,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list still runs e(), j, D() and i() in that order and returns Unit.INSTANCE.
          __insertionAdapterOfOperatorStatusEntity.insert(statuses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Reads one row by id and returns it as an entity, or null when nothing matches; LIMIT 1 caps
  // the read at one row even if several rows shared the id.
  @Override
  public Object getOperatorStatus(final String statusId,
      Continuation<? super OperatorStatusEntity> arg1) {
    final String _sql = "SELECT * FROM operator_statuses WHERE id = ? LIMIT 1";
    // The statement is created with one argument slot, matching the single ? in the SQL, and is
    // bound here, before CoroutinesRoom.execute runs the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (statusId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusId);
    }
    // A fresh CancellationSignal is made per call and passed to CoroutinesRoom.execute together with false and the
    // Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OperatorStatusEntity>() {
      @Override
      public OperatorStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          final OperatorStatusEntity _result;
          // moveToFirst returns false on an empty result, which leads to null rather than an
          // exception; an id with no stored row therefore returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            // _tmp may be null here and is still passed to fromJson; whatever fromJson returns
            // must be non-null, or the check below throws instead of building an entity.
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            // Timestamps are read with getLong and no isNull check, unlike the four text columns
            // above.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _result = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both on every path,
          // including the IllegalStateException thrown above.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Same read as getOperatorStatus but keyed on managerId; if several rows share a manager, LIMIT
  // 1 returns only one of them, and with no ORDER BY the SQL does not fix which.
  @Override
  public Object getManagerStatus(final String managerId,
      Continuation<? super OperatorStatusEntity> arg1) {
    final String _sql = "SELECT * FROM operator_statuses WHERE managerId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (managerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, managerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OperatorStatusEntity>() {
      @Override
      public OperatorStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          final OperatorStatusEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            // As in getOperatorStatus, a type that decodes to null fails the whole call rather
            // than skipping the row.
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _result = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
          } else {
            // A manager with no row yields null, so callers must handle a missing status.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns every row of one channel as a list; there is no LIMIT and no ORDER BY, so the list
  // follows whatever order the query yields.
  @Override
  public Object getChannelStatuses(final String channelId,
      Continuation<? super List<OperatorStatusEntity>> arg1) {
    final String _sql = "SELECT * FROM operator_statuses WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OperatorStatusEntity>>() {
      @Override
      public List<OperatorStatusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          // The list is presized to the cursor's row count; an empty result gives an empty list,
          // never null.
          final List<OperatorStatusEntity> _result = new ArrayList<OperatorStatusEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once; three
          // matching rows produce three entities in cursor order.
          while(_cursor.moveToNext()) {
            final OperatorStatusEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            // One row with a type that decodes to null throws out of the loop, so the caller gets
            // an exception, not a partial list.
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _item = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup sits in finally, so a throw in the middle of the loop still closes the cursor
          // and releases the statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the Flow built by CoroutinesRoom.createFlow from a Callable that reads the first matching row; the
  // managerId is bound once here, so every run of call() queries the same manager.
  @Override
  public Flow<OperatorStatusEntity> observeManagerStatus(final String managerId) {
    // Unlike getManagerStatus there is no LIMIT 1, but only the row under moveToFirst is read, so
    // extra matching rows are ignored.
    final String _sql = "SELECT * FROM operator_statuses WHERE managerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (managerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, managerId);
    }
    // operator_statuses is the only table named to CoroutinesRoom.createFlow, and it is the only table this query
    // reads.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"operator_statuses"}, new Callable<OperatorStatusEntity>() {
      @Override
      public OperatorStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          final OperatorStatusEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _result = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
          } else {
            // No matching row makes this run return null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // List counterpart of observeManagerStatus: channelId is bound once and call() rebuilds the
  // whole list on each run.
  @Override
  public Flow<List<OperatorStatusEntity>> observeChannelStatuses(final String channelId) {
    final String _sql = "SELECT * FROM operator_statuses WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"operator_statuses"}, new Callable<List<OperatorStatusEntity>>() {
      @Override
      public List<OperatorStatusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          // Each run builds a new list, so a list returned by an earlier run is never changed by
          // later runs.
          final List<OperatorStatusEntity> _result = new ArrayList<OperatorStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OperatorStatusEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            // A single undecodable type fails the whole run with IllegalStateException, not just
            // its own row.
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _item = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement keeps its bound channelId for later
          // runs and is released in finalize below.
          _cursor.close();
        }
      }

      // finalize runs only once the Callable is unreachable and the garbage collector reaches it,
      // so the time of this release is not tied to any call in this class.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds an IN query sized to statusIds at call time and binds the ids once, so changes made to
  // the list after this returns do not alter what later runs query; statusIds must not be null,
  // since size() is called on it directly.
  @Override
  public Flow<List<OperatorStatusEntity>> observeStatusesByIds(final List<String> statusIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM operator_statuses WHERE id in (");
    // _inputSize sets both the count given to StringUtil.appendPlaceholders and the statement's argument count, so the two
    // always match; for three ids _argCount is 3.
    final int _inputSize = statusIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at index 1 and advances once per element, so the k-th id lands at index k;
    // for the list a, null, c, index 2 takes the H1 branch and indices 1 and 3 take f1.
    int _argIndex = 1;
    for (String _item : statusIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Same table name as the other observe methods, since this query also reads only
    // operator_statuses.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"operator_statuses"}, new Callable<List<OperatorStatusEntity>>() {
      @Override
      public List<OperatorStatusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
          final int _cursorIndexOfOperatorStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTypeUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUpdatedAt");
          // Rows come back in query order, not the order of statusIds, and an id listed twice
          // still matches its row only once, because IN tests membership.
          final List<OperatorStatusEntity> _result = new ArrayList<OperatorStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OperatorStatusEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperatorStatusType);
            }
            // As in the other reads, one row whose type decodes to null throws and ends this run
            // with no list.
            final OperatorStatusType _tmpOperatorStatusType = converter.fromJson(_tmp);
            if (_tmpOperatorStatusType == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType, but it was null.");
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTypeUpdatedAt;
            _tmpTypeUpdatedAt = _cursor.getLong(_cursorIndexOfTypeUpdatedAt);
            _item_1 = new OperatorStatusEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpOperatorStatusType,_tmpCreatedAt,_tmpUpdatedAt,_tmpTypeUpdatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement with all its bound ids stays alive
          // for the next run.
          _cursor.close();
        }
      }

      // Releases the statement holding the bound ids; this is the last step of that statement's
      // life, after which it is never run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
