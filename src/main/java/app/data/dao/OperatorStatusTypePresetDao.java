/*
 * Keeps operator status type presets in a table whose state and types columns hold JSON text.
 * saveStatusTypes writes entities through a shared INSERT OR REPLACE adapter, deleteStatusTypes
 * empties the table, and getStatusTypes reads every row back in a single run. stateConverter and
 * typeConverter turn the State and the Type list into text on write and back into objects on read,
 * so those converters own the stored format. Saving never removes a row that is missing from the
 * new list; only deleteStatusTypes does.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import io.channel.desk.android.domain.model.OperatorStatusType;

import app.chat.json.OperatorStatusStateJsonConverter;
import app.chat.json.OperatorStatusTypeListJsonConverter;
import app.entity.OperatorStatusTypePresetEntity;




import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OperatorStatusTypePresetDao implements OperatorStatusTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OperatorStatusTypePresetEntity> __insertionAdapterOfOperatorStatusTypePresetEntity;

  /**
   * Shared by the insert adapter and getStatusTypes, so the same converter instance both writes
   * and reads the state column.
   */
  private final OperatorStatusStateJsonConverter stateConverter = new OperatorStatusStateJsonConverter();

  /**
   * Plays the same role for the types column that stateConverter plays for state.
   */
  private final OperatorStatusTypeListJsonConverter typeConverter = new OperatorStatusTypeListJsonConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusTypes;

  public OperatorStatusTypePresetDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperatorStatusTypePresetEntity = new EntityInsertionAdapter<OperatorStatusTypePresetEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders map in order: 1 stateValue, 2 the state as JSON, 3 the types list as JSON.
        return "INSERT OR REPLACE INTO `operator_status_type_presets` (`stateValue`,`state`,`types`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OperatorStatusTypePresetEntity entity) {
        if (entity.getStateValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStateValue());
        }
        // For both JSON columns the null check runs on the converter's output, not on the entity
        // field, so the converter decides whether a column takes the H1 branch.
        final String _tmp = stateConverter.toJson(entity.getState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = typeConverter.toJson(entity.getTypes());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteStatusTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every preset row is removed.
        return "DELETE FROM operator_status_type_presets";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveStatusTypes(final List<OperatorStatusTypePresetEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go through j() between e() and D(). i() in the finally runs even if the
          // insert throws.
          __insertionAdapterOfOperatorStatusTypePresetEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStatusTypes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL has no placeholders, so nothing is bound before the statement runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusTypes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // h() runs after i() in the same finally, so the statement goes back to the shared
          // holder whether the delete succeeds or throws.
          __preparedStmtOfDeleteStatusTypes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStatusTypes(
      final Continuation<? super List<OperatorStatusTypePresetEntity>> $completion) {
    final String _sql = "SELECT * FROM operator_status_type_presets";
    // The argument count is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OperatorStatusTypePresetEntity>>() {
      @Override
      public List<OperatorStatusTypePresetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stateValue");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final List<OperatorStatusTypePresetEntity> _result = new ArrayList<OperatorStatusTypePresetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpStateValue;
            if (_cursor.isNull(_cursorIndexOfStateValue)) {
              _tmpStateValue = null;
            } else {
              _tmpStateValue = _cursor.getString(_cursorIndexOfStateValue);
            }
            final OperatorStatusType.State _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = stateConverter.fromJson(_tmp);
            // If fromJson gives null for a row's state text, the whole read stops with
            // IllegalStateException and no partial list is returned. The types column has no such
            // check, so whatever typeConverter returns, null included, goes into the entity as it
            // is.
            if (_tmpState == null) {
              throw new IllegalStateException("Expected non-null io.channel.desk.android.domain.model.OperatorStatusType.State, but it was null.");
            }
            final List<OperatorStatusType.Type> _tmpTypes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTypes);
            }
            _tmpTypes = typeConverter.fromJson(_tmp_1);
            final OperatorStatusTypePresetEntity _item = new OperatorStatusTypePresetEntity(_tmpStateValue,_tmpState,_tmpTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released in the same finally as the cursor, because this query object
          // serves only this one run.
          _statement.release();
        }
      }
    }, $completion);
  }
}
