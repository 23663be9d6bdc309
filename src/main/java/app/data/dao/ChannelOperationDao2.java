/*
 * Persists and reads channel operation records in the channel_operations SQLite table through
 * Room. Writes flatten each entity into twenty bound columns: booleans become 1 or 0, enums become
 * their constant names, and list or object fields become text through the converter fields. Reads
 * run the same mapping backwards, column by column, to rebuild the entity. Suspending writes and
 * the one-shot lookup run through CoroutinesRoom.execute. The observe methods return Flows that
 * run their query again each time the table is invalidated. Every path shares one RoomDatabase and
 * one set of converter instances, so a value is decoded by the same codec that encoded it.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.channel.desk.android.domain.enumerate.AwayOption;
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay;
import io.channel.desk.android.domain.model.ChannelHoliday;
import io.channel.desk.android.domain.model.HolidayInfo;
import io.channel.desk.android.domain.model.WeekTimeRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.json.HolidayCustomListCodec;
import app.chat.json.HolidayInfoCodec;
import app.chat.json.StringListConverter;
import app.chat.json.WeekTimeRangeListConverter;
import app.entity.ChannelOperationEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

/**
 * Implements ChannelOperationDao on top of one RoomDatabase. The insertion adapter and the shared
 * delete statement are built once in the constructor and are tied to that database for the life of
 * the object.
 */
public final class ChannelOperationDao2 implements ChannelOperationDao {
  /**
   * Every query, transaction and prepared statement in this class runs against this database.
   * Flows also watch this database's invalidation tracker for changes to channel_operations.
   */
  private final RoomDatabase __db;

  /**
   * Turns the teamIds list into one text column on write and back into a List<String> on read. The
   * bind path and all three read paths use this same instance.
   */
  private final StringListConverter __stringlist = new StringListConverter();

  /**
   * Codec for the single holidayInfo object. On write, toJson turns it into text for column 14; on
   * read, fromJson turns that text back into a HolidayInfo.
   */
  private final HolidayInfoCodec __holidayinfocodec_1 = new HolidayInfoCodec();

  /**
   * Converts the list of WeekTimeRange values to and from the text stored in the
   * operationTimeRanges column (placeholder 11).
   */
  private final WeekTimeRangeListConverter __weektimerangelist = new WeekTimeRangeListConverter();

  /**
   * Converts the list of ChannelHoliday.Custom values to and from the text held in the holidays
   * column (placeholder 13).
   */
  private final HolidayCustomListCodec __holidaycustomlistcodec = new HolidayCustomListCodec();

  /**
   * Builds the INSERT OR REPLACE statement and binds one entity's twenty fields to it. insert()
   * passes whole lists through this adapter.
   */
  private final EntityInsertionAdapter<ChannelOperationEntity> __insertionAdapterOfChannelOperationEntity;

  /**
   * Holds the compiled DELETE by id. deleteById reuses it on every call instead of compiling the
   * SQL again. It must be acquired before binding and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Takes the database the DAO will use and builds both statement holders against it. No SQL runs
   * here; statements are compiled only when first acquired.
   */
  public ChannelOperationDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelOperationEntity = new EntityInsertionAdapter<ChannelOperationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing key deletes the old row
        // and takes its place, instead of failing. The twenty placeholders follow the column list
        // in order, and bind() below must fill them in the same positions.
        return "INSERT OR REPLACE INTO `channel_operations` (`id`,`name`,`channelId`,`inOperation`,`defaultOperation`,`timeZone`,`utcOffset`,`customExpectedResponseDelay`,`expectedResponseDelay`,`operationTimeScheduling`,`operationTimeRanges`,`awayOption`,`holidays`,`holidayInfo`,`todayHoliday`,`customBlockReplyingAfterClosed`,`blockReplyingAfterClosed`,`blockReplyingAfterClosedTime`,`teamIds`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelOperationEntity entity) {
        // Each nullable String is bound as SQL NULL when absent. Calling bindString with null is
        // avoided here, so every position gets a value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChannelId());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The read paths treat
        // any nonzero value as true.
        final int _tmp = entity.getInOperation() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getDefaultOperation() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getTimeZone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTimeZone());
        }
        if (entity.getUtcOffset() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUtcOffset());
        }
        final int _tmp_2 = entity.getCustomExpectedResponseDelay() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // The enum is stored as its constant name; for example, Delayed is written as the text
        // "Delayed". A null enum comes back as null and is bound as NULL.
        final String _tmp_3 = __ExpectedResponseDelay_enumToString(entity.getExpectedResponseDelay());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final int _tmp_4 = entity.getOperationTimeScheduling() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        // The time-range list is stored as the text the converter produces. If the converter
        // returns null, the column is set to NULL.
        final String _tmp_5 = __weektimerangelist.toJson(entity.getOperationTimeRanges());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        // Same enum-to-name mapping as above: Active becomes "Active" and Disabled becomes
        // "Disabled". A null awayOption is bound as NULL.
        final String _tmp_6 = __AwayOption_enumToString(entity.getAwayOption());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        // The custom holiday list is encoded by its codec and written to placeholder 13. Reads
        // decode it with the same codec's fromJson.
        final String _tmp_7 = __holidaycustomlistcodec.toJson(entity.getHolidays());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        // The holidayInfo object is encoded to text for placeholder 14. A null encoding leaves the
        // column NULL.
        final String _tmp_8 = __holidayinfocodec_1.toJson(entity.getHolidayInfo());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        final int _tmp_9 = entity.getTodayHoliday() ? 1 : 0;
        statement.bindLong(15, _tmp_9);
        final int _tmp_10 = entity.getCustomBlockReplyingAfterClosed() ? 1 : 0;
        statement.bindLong(16, _tmp_10);
        final int _tmp_11 = entity.getBlockReplyingAfterClosed() ? 1 : 0;
        statement.bindLong(17, _tmp_11);
        if (entity.getBlockReplyingAfterClosedTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBlockReplyingAfterClosedTime());
        }
        // The teamIds list is packed into one string by encodeStringList. decodeStringList
        // reverses this in the read paths.
        final String _tmp_12 = __stringlist.encodeStringList(entity.getTeamIds());
        if (_tmp_12 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_12);
        }
        // updatedAt is a nullable Long. It is bound as an integer when present and as NULL when
        // absent, so the difference between "no timestamp" and zero is kept.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getUpdatedAt());
        }
      }
    };
    // One shared statement for deleting by id. SharedSQLiteStatement hands back the same compiled
    // statement when it is free, which avoids compiling the SQL again on each delete.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel_operations WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Maps each AwayOption constant to the fixed text stored in the table and passes null through.
   * Any constant not listed here throws IllegalArgumentException, so adding a constant to the enum
   * also requires a case here.
   */
  private String __AwayOption_enumToString(final AwayOption _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Active:
        return "Active";
      case Disabled:
        return "Disabled";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of the mapping above. The stored text must match a case exactly, including letter
   * case, so a value such as "active" throws instead of mapping. Null text yields a null enum.
   */
  private AwayOption __AwayOption_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Disabled":
        return AwayOption.Disabled;
      case "Active":
        return AwayOption.Active;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes each ExpectedResponseDelay as its own name: Instant, Normal or Delayed. Null passes
   * through as null, and any other constant throws.
   */
  private String __ExpectedResponseDelay_enumToString(final ExpectedResponseDelay _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Instant:
        return "Instant";
      case Normal:
        return "Normal";
      case Delayed:
        return "Delayed";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Parses the stored delay text back into the enum. Text that matches none of the three names
   * throws IllegalArgumentException and aborts the read of that row.
   */
  private ExpectedResponseDelay __ExpectedResponseDelay_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Normal":
        return ExpectedResponseDelay.Normal;
      case "Delayed":
        return ExpectedResponseDelay.Delayed;
      case "Instant":
        return ExpectedResponseDelay.Instant;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list: this DAO declares no other classes it depends on.
   */
  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }

  /**
   * Suspending bulk upsert that writes all items in one transaction. The Continuation is the
   * coroutine callback, and the return value follows Room's suspend convention.
   */
  @Override
  public Object saveOperation(final ChannelOperationEntity item,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelOperationEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object saveOperations(final List<ChannelOperationEntity> items,
      final Continuation<? super Unit> arg1) {
    // The true flag tells CoroutinesRoom this work runs in a transaction, so Room runs it on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One explicit transaction covers the whole list, so either every row is written or none
        // is. A failure on the third item, for example, rolls back the first two.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelOperationEntity.insert(items);
          // Marks the transaction to commit. If insert throws before this line, endTransaction in
          // the finally block rolls back instead.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always closes the transaction, committing or rolling back, even when an exception
          // escapes.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Watches the channel's default operation. The Flow emits the first matching row, or null when
   * none matches, and emits again whenever channel_operations changes.
   */
  @Override
  public Flow<ChannelOperationEntity> observeOperations(final String channelId) {
    // Only rows with defaultOperation stored as 1 qualify. Because booleans are written as 1 or 0,
    // this selects entities whose defaultOperation was true.
    final String _sql = "SELECT * FROM channel_operations WHERE channelId = ? AND defaultOperation = 1";
    // Takes a query object with room for one argument. It stays bound for as long as the Flow
    // lives, so each rerun reuses the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelId binds NULL. In SQL, channelId = NULL is never true, so the Flow then emits
    // null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The table array lists what Room watches. Any write to channel_operations, including this
    // DAO's own inserts and deletes, triggers the callable again. The false flag means the read
    // runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_operations"}, new Callable<ChannelOperationEntity>() {
      @Override
      public ChannelOperationEntity call() throws Exception {
        // Runs the bound query. The false argument skips copying the cursor into memory, and the
        // null argument passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not assumed from SELECT order. A
          // missing column throws here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfInOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "inOperation");
          final int _cursorIndexOfDefaultOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultOperation");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOffset");
          final int _cursorIndexOfCustomExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "customExpectedResponseDelay");
          final int _cursorIndexOfExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedResponseDelay");
          final int _cursorIndexOfOperationTimeScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeScheduling");
          final int _cursorIndexOfOperationTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeRanges");
          final int _cursorIndexOfAwayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "awayOption");
          final int _cursorIndexOfHolidays = CursorUtil.getColumnIndexOrThrow(_cursor, "holidays");
          final int _cursorIndexOfHolidayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayInfo");
          final int _cursorIndexOfTodayHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "todayHoliday");
          final int _cursorIndexOfCustomBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "customBlockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosedTime");
          final int _cursorIndexOfTeamIds = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIds");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ChannelOperationEntity _result;
          // Only the first row is used; if several rows match, the rest are ignored. An empty
          // cursor makes the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpInOperation;
            final int _tmp;
            // Rebuilds the boolean from its integer: 0 gives false and any other value gives true,
            // so a stored 1 reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfInOperation);
            _tmpInOperation = _tmp != 0;
            final boolean _tmpDefaultOperation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultOperation);
            _tmpDefaultOperation = _tmp_1 != 0;
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpUtcOffset;
            if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
              _tmpUtcOffset = null;
            } else {
              _tmpUtcOffset = _cursor.getString(_cursorIndexOfUtcOffset);
            }
            final boolean _tmpCustomExpectedResponseDelay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomExpectedResponseDelay);
            _tmpCustomExpectedResponseDelay = _tmp_2 != 0;
            final ExpectedResponseDelay _tmpExpectedResponseDelay;
            final String _tmp_3;
            // The delay enum is read through the string converter. If the column holds text not
            // among the known names, this row's read throws.
            _tmp_3 = _cursor.getString(_cursorIndexOfExpectedResponseDelay);
            _tmpExpectedResponseDelay = __ExpectedResponseDelay_stringToEnum(_tmp_3);
            final boolean _tmpOperationTimeScheduling;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOperationTimeScheduling);
            _tmpOperationTimeScheduling = _tmp_4 != 0;
            final String _tmpOperationTimeRanges;
            if (_cursor.isNull(_cursorIndexOfOperationTimeRanges)) {
              _tmpOperationTimeRanges = null;
            } else {
              _tmpOperationTimeRanges = _cursor.getString(_cursorIndexOfOperationTimeRanges);
            }
            final List<WeekTimeRange> _tmpOperationTimeRanges_1;
            // Decodes the stored text into the time-range list. A NULL column reaches the
            // converter as null.
            _tmpOperationTimeRanges_1 = __weektimerangelist.fromJson(_tmpOperationTimeRanges);
            final AwayOption _tmpAwayOption;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAwayOption);
            // The away option goes through the same strict string-to-enum mapping. Unknown text
            // throws IllegalArgumentException.
            _tmpAwayOption = __AwayOption_stringToEnum(_tmp_5);
            final String _tmpHolidays;
            if (_cursor.isNull(_cursorIndexOfHolidays)) {
              _tmpHolidays = null;
            } else {
              _tmpHolidays = _cursor.getString(_cursorIndexOfHolidays);
            }
            final List<ChannelHoliday.Custom> _tmpHolidays_1;
            // Decodes the holidays text into the custom holiday list with the same codec used in
            // bind().
            _tmpHolidays_1 = __holidaycustomlistcodec.fromJson(_tmpHolidays);
            final String _tmpHolidayInfo;
            if (_cursor.isNull(_cursorIndexOfHolidayInfo)) {
              _tmpHolidayInfo = null;
            } else {
              _tmpHolidayInfo = _cursor.getString(_cursorIndexOfHolidayInfo);
            }
            final HolidayInfo _tmpHolidayInfo_1;
            _tmpHolidayInfo_1 = __holidayinfocodec_1.fromJson(_tmpHolidayInfo);
            final boolean _tmpTodayHoliday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTodayHoliday);
            _tmpTodayHoliday = _tmp_6 != 0;
            final boolean _tmpCustomBlockReplyingAfterClosed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCustomBlockReplyingAfterClosed);
            _tmpCustomBlockReplyingAfterClosed = _tmp_7 != 0;
            final boolean _tmpBlockReplyingAfterClosed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfBlockReplyingAfterClosed);
            _tmpBlockReplyingAfterClosed = _tmp_8 != 0;
            final String _tmpBlockReplyingAfterClosedTime;
            if (_cursor.isNull(_cursorIndexOfBlockReplyingAfterClosedTime)) {
              _tmpBlockReplyingAfterClosedTime = null;
            } else {
              _tmpBlockReplyingAfterClosedTime = _cursor.getString(_cursorIndexOfBlockReplyingAfterClosedTime);
            }
            final String _tmpTeamIds;
            if (_cursor.isNull(_cursorIndexOfTeamIds)) {
              _tmpTeamIds = null;
            } else {
              _tmpTeamIds = _cursor.getString(_cursorIndexOfTeamIds);
            }
            final List<String> _tmpTeamIds_1;
            // Unpacks the stored teamIds string into a list, mirroring encodeStringList on the
            // write path.
            _tmpTeamIds_1 = __stringlist.decodeStringList(_tmpTeamIds);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // The constructor arguments follow the column order of the table. Adding a column
            // means changing this call, the INSERT column list and bind() together.
            _result = new ChannelOperationEntity(_tmpId,_tmpName,_tmpChannelId,_tmpInOperation,_tmpDefaultOperation,_tmpTimeZone,_tmpUtcOffset,_tmpCustomExpectedResponseDelay,_tmpExpectedResponseDelay,_tmpOperationTimeScheduling,_tmpOperationTimeRanges_1,_tmpAwayOption,_tmpHolidays_1,_tmpHolidayInfo_1,_tmpTodayHoliday,_tmpCustomBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosedTime,_tmpTeamIds_1,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even on a conversion error. The query object
          // itself stays bound for later reruns of the Flow.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage collected. The Flow can
      // run the query again at any time, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public Object delete(final ChannelOperationEntity entity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (entity.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, entity.getId());
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Suspending delete of every row whose id equals the given value. If no row matches, nothing
   * changes and no error is raised.
   */
  @Override
  public Object deleteOperation(final String id, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement; it must be handed back with release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL. id = NULL never matches in SQL, so the call then deletes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The delete runs inside its own transaction, so Room's invalidation tracker sees the
        // change when it commits and active Flows re-query.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which this method discards and
          // returns Unit instead.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared holder only after the transaction ends, whether
          // the delete succeeded or threw.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Watches every operation of one channel. The Flow emits the full list on each change to
   * channel_operations, and emits an empty list when nothing matches, including when channelId is
   * null.
   */
  @Override
  public Flow<List<ChannelOperationEntity>> observeOperationList(final String channelId) {
    final String _sql = "SELECT * FROM channel_operations WHERE channelId = ?";
    // Single-argument query, kept bound for the lifetime of the Flow like the one in
    // observeOperations.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_operations"}, new Callable<List<ChannelOperationEntity>>() {
      @Override
      public List<ChannelOperationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfInOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "inOperation");
          final int _cursorIndexOfDefaultOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultOperation");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOffset");
          final int _cursorIndexOfCustomExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "customExpectedResponseDelay");
          final int _cursorIndexOfExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedResponseDelay");
          final int _cursorIndexOfOperationTimeScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeScheduling");
          final int _cursorIndexOfOperationTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeRanges");
          final int _cursorIndexOfAwayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "awayOption");
          final int _cursorIndexOfHolidays = CursorUtil.getColumnIndexOrThrow(_cursor, "holidays");
          final int _cursorIndexOfHolidayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayInfo");
          final int _cursorIndexOfTodayHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "todayHoliday");
          final int _cursorIndexOfCustomBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "customBlockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosedTime");
          final int _cursorIndexOfTeamIds = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIds");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is pre-sized from the cursor's row count; for example, three matching rows
          // allocate room for three entries.
          final List<ChannelOperationEntity> _result = new ArrayList<ChannelOperationEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in order and
          // the loop stops after the last.
          while (_cursor.moveToNext()) {
            final ChannelOperationEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpInOperation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInOperation);
            _tmpInOperation = _tmp != 0;
            final boolean _tmpDefaultOperation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultOperation);
            _tmpDefaultOperation = _tmp_1 != 0;
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpUtcOffset;
            if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
              _tmpUtcOffset = null;
            } else {
              _tmpUtcOffset = _cursor.getString(_cursorIndexOfUtcOffset);
            }
            final boolean _tmpCustomExpectedResponseDelay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomExpectedResponseDelay);
            _tmpCustomExpectedResponseDelay = _tmp_2 != 0;
            final ExpectedResponseDelay _tmpExpectedResponseDelay;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfExpectedResponseDelay);
            // Same strict enum parsing as in the single-row read. One row with unknown text fails
            // the whole emission, not just that row.
            _tmpExpectedResponseDelay = __ExpectedResponseDelay_stringToEnum(_tmp_3);
            final boolean _tmpOperationTimeScheduling;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOperationTimeScheduling);
            _tmpOperationTimeScheduling = _tmp_4 != 0;
            final String _tmpOperationTimeRanges;
            if (_cursor.isNull(_cursorIndexOfOperationTimeRanges)) {
              _tmpOperationTimeRanges = null;
            } else {
              _tmpOperationTimeRanges = _cursor.getString(_cursorIndexOfOperationTimeRanges);
            }
            final List<WeekTimeRange> _tmpOperationTimeRanges_1;
            _tmpOperationTimeRanges_1 = __weektimerangelist.fromJson(_tmpOperationTimeRanges);
            final AwayOption _tmpAwayOption;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAwayOption);
            _tmpAwayOption = __AwayOption_stringToEnum(_tmp_5);
            final String _tmpHolidays;
            if (_cursor.isNull(_cursorIndexOfHolidays)) {
              _tmpHolidays = null;
            } else {
              _tmpHolidays = _cursor.getString(_cursorIndexOfHolidays);
            }
            final List<ChannelHoliday.Custom> _tmpHolidays_1;
            _tmpHolidays_1 = __holidaycustomlistcodec.fromJson(_tmpHolidays);
            final String _tmpHolidayInfo;
            if (_cursor.isNull(_cursorIndexOfHolidayInfo)) {
              _tmpHolidayInfo = null;
            } else {
              _tmpHolidayInfo = _cursor.getString(_cursorIndexOfHolidayInfo);
            }
            final HolidayInfo _tmpHolidayInfo_1;
            _tmpHolidayInfo_1 = __holidayinfocodec_1.fromJson(_tmpHolidayInfo);
            final boolean _tmpTodayHoliday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTodayHoliday);
            _tmpTodayHoliday = _tmp_6 != 0;
            final boolean _tmpCustomBlockReplyingAfterClosed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCustomBlockReplyingAfterClosed);
            _tmpCustomBlockReplyingAfterClosed = _tmp_7 != 0;
            final boolean _tmpBlockReplyingAfterClosed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfBlockReplyingAfterClosed);
            _tmpBlockReplyingAfterClosed = _tmp_8 != 0;
            final String _tmpBlockReplyingAfterClosedTime;
            if (_cursor.isNull(_cursorIndexOfBlockReplyingAfterClosedTime)) {
              _tmpBlockReplyingAfterClosedTime = null;
            } else {
              _tmpBlockReplyingAfterClosedTime = _cursor.getString(_cursorIndexOfBlockReplyingAfterClosedTime);
            }
            final String _tmpTeamIds;
            if (_cursor.isNull(_cursorIndexOfTeamIds)) {
              _tmpTeamIds = null;
            } else {
              _tmpTeamIds = _cursor.getString(_cursorIndexOfTeamIds);
            }
            final List<String> _tmpTeamIds_1;
            _tmpTeamIds_1 = __stringlist.decodeStringList(_tmpTeamIds);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // Each row becomes a new entity, built in the same argument order as the single-row
            // read.
            _item = new ChannelOperationEntity(_tmpId,_tmpName,_tmpChannelId,_tmpInOperation,_tmpDefaultOperation,_tmpTimeZone,_tmpUtcOffset,_tmpCustomExpectedResponseDelay,_tmpExpectedResponseDelay,_tmpOperationTimeScheduling,_tmpOperationTimeRanges_1,_tmpAwayOption,_tmpHolidays_1,_tmpHolidayInfo_1,_tmpTodayHoliday,_tmpCustomBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosedTime,_tmpTeamIds_1,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each emission. The query object stays in use until this
          // callable is finalized.
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool when the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending lookup by channel and id. It returns the first matching row, or null when
   * none exists or when either argument is null.
   */
  @Override
  public Object findOperation(final String channelId, final String id,
      final Continuation<? super ChannelOperationEntity> arg2) {
    final String _sql = "SELECT * FROM channel_operations WHERE channelId = ? AND id = ?";
    // Two argument slots: channelId in position 1 and id in position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The slots are filled in the order of the ? marks in the SQL: channelId first, then id.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets Room stop the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. The signal ties cancellation of the
    // query to the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelOperationEntity>() {
      @Override
      public ChannelOperationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfInOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "inOperation");
          final int _cursorIndexOfDefaultOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultOperation");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utcOffset");
          final int _cursorIndexOfCustomExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "customExpectedResponseDelay");
          final int _cursorIndexOfExpectedResponseDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedResponseDelay");
          final int _cursorIndexOfOperationTimeScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeScheduling");
          final int _cursorIndexOfOperationTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTimeRanges");
          final int _cursorIndexOfAwayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "awayOption");
          final int _cursorIndexOfHolidays = CursorUtil.getColumnIndexOrThrow(_cursor, "holidays");
          final int _cursorIndexOfHolidayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayInfo");
          final int _cursorIndexOfTodayHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "todayHoliday");
          final int _cursorIndexOfCustomBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "customBlockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosed");
          final int _cursorIndexOfBlockReplyingAfterClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReplyingAfterClosedTime");
          final int _cursorIndexOfTeamIds = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIds");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ChannelOperationEntity _result;
          // Takes the first row only. With an empty cursor the method returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpInOperation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInOperation);
            _tmpInOperation = _tmp != 0;
            final boolean _tmpDefaultOperation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultOperation);
            _tmpDefaultOperation = _tmp_1 != 0;
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpUtcOffset;
            if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
              _tmpUtcOffset = null;
            } else {
              _tmpUtcOffset = _cursor.getString(_cursorIndexOfUtcOffset);
            }
            final boolean _tmpCustomExpectedResponseDelay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomExpectedResponseDelay);
            _tmpCustomExpectedResponseDelay = _tmp_2 != 0;
            final ExpectedResponseDelay _tmpExpectedResponseDelay;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfExpectedResponseDelay);
            // An unknown delay name in the stored row throws here, and that exception reaches the
            // suspended caller.
            _tmpExpectedResponseDelay = __ExpectedResponseDelay_stringToEnum(_tmp_3);
            final boolean _tmpOperationTimeScheduling;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOperationTimeScheduling);
            _tmpOperationTimeScheduling = _tmp_4 != 0;
            final String _tmpOperationTimeRanges;
            if (_cursor.isNull(_cursorIndexOfOperationTimeRanges)) {
              _tmpOperationTimeRanges = null;
            } else {
              _tmpOperationTimeRanges = _cursor.getString(_cursorIndexOfOperationTimeRanges);
            }
            final List<WeekTimeRange> _tmpOperationTimeRanges_1;
            _tmpOperationTimeRanges_1 = __weektimerangelist.fromJson(_tmpOperationTimeRanges);
            final AwayOption _tmpAwayOption;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAwayOption);
            _tmpAwayOption = __AwayOption_stringToEnum(_tmp_5);
            final String _tmpHolidays;
            if (_cursor.isNull(_cursorIndexOfHolidays)) {
              _tmpHolidays = null;
            } else {
              _tmpHolidays = _cursor.getString(_cursorIndexOfHolidays);
            }
            final List<ChannelHoliday.Custom> _tmpHolidays_1;
            _tmpHolidays_1 = __holidaycustomlistcodec.fromJson(_tmpHolidays);
            final String _tmpHolidayInfo;
            if (_cursor.isNull(_cursorIndexOfHolidayInfo)) {
              _tmpHolidayInfo = null;
            } else {
              _tmpHolidayInfo = _cursor.getString(_cursorIndexOfHolidayInfo);
            }
            final HolidayInfo _tmpHolidayInfo_1;
            _tmpHolidayInfo_1 = __holidayinfocodec_1.fromJson(_tmpHolidayInfo);
            final boolean _tmpTodayHoliday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTodayHoliday);
            _tmpTodayHoliday = _tmp_6 != 0;
            final boolean _tmpCustomBlockReplyingAfterClosed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCustomBlockReplyingAfterClosed);
            _tmpCustomBlockReplyingAfterClosed = _tmp_7 != 0;
            final boolean _tmpBlockReplyingAfterClosed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfBlockReplyingAfterClosed);
            _tmpBlockReplyingAfterClosed = _tmp_8 != 0;
            final String _tmpBlockReplyingAfterClosedTime;
            if (_cursor.isNull(_cursorIndexOfBlockReplyingAfterClosedTime)) {
              _tmpBlockReplyingAfterClosedTime = null;
            } else {
              _tmpBlockReplyingAfterClosedTime = _cursor.getString(_cursorIndexOfBlockReplyingAfterClosedTime);
            }
            final String _tmpTeamIds;
            if (_cursor.isNull(_cursorIndexOfTeamIds)) {
              _tmpTeamIds = null;
            } else {
              _tmpTeamIds = _cursor.getString(_cursorIndexOfTeamIds);
            }
            final List<String> _tmpTeamIds_1;
            _tmpTeamIds_1 = __stringlist.decodeStringList(_tmpTeamIds);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // Builds the entity with the same twenty arguments, in the same order, as the two
            // observe paths.
            _result = new ChannelOperationEntity(_tmpId,_tmpName,_tmpChannelId,_tmpInOperation,_tmpDefaultOperation,_tmpTimeZone,_tmpUtcOffset,_tmpCustomExpectedResponseDelay,_tmpExpectedResponseDelay,_tmpOperationTimeScheduling,_tmpOperationTimeRanges_1,_tmpAwayOption,_tmpHolidays_1,_tmpHolidayInfo_1,_tmpTodayHoliday,_tmpCustomBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosed,_tmpBlockReplyingAfterClosedTime,_tmpTeamIds_1,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the query object is released right after the cursor closes
          // instead of waiting for finalize.
          _statement.release();
        }
      }
    }, arg2);
  }
}
