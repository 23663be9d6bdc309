/*
 * Stores, deletes and reads chat records in the user_chats table through Room, one row per
 * UserChatEntity spread over 39 columns. Writes use an INSERT OR REPLACE adapter whose bind step
 * flattens the entity into positional parameters: lists, maps, source and handling objects become
 * text through the converter fields, and enums become their constant names through the private
 * switch helpers. Reads select by id and rebuild the entity by reversing each mapping column by
 * column. getUserChat answers once, while observeUserChat returns a Flow that queries again
 * whenever user_chats changes. Deletion removes every row of one channel through one shared,
 * reusable statement, and both writes wrap their SQL in an explicit transaction.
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

import app.chat.json.AnyMapConverter;
import app.chat.json.StringListConverter;
import app.chat.json.UserChatHandlingConverter;
import app.chat.json.UserChatSourceConverter;
import app.entity.UserChatEntity;

import io.channel.desk.android.domain.enumerate.GoalState;
import io.channel.desk.android.domain.enumerate.MediumType;
import io.channel.desk.android.domain.enumerate.MissedReason;
import io.channel.desk.android.domain.enumerate.UserChatPriority;
import io.channel.desk.android.domain.enumerate.UserChatState;
import io.channel.desk.android.domain.model.AnyMap;
import io.channel.desk.android.domain.model.UserChatHandling;
import io.channel.desk.android.domain.model.UserChatSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO over a single RoomDatabase. The converter instances, the insert adapter and the
 * shared delete statement are created once per DAO and reused by every call, so all methods share
 * the same encoding rules for each column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserChatDaoImpl extends UserChatDao {
  // Database that every query, transaction and statement in this class runs against; the insert
  // adapter and the shared delete statement are tied to it in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE for user_chats and rebinds it for each entity that saveUserChat
  // passes in.
  private final EntityInsertionAdapter<UserChatEntity> __insertionAdapterOfUserChatEntity;

  // Holds the channel-wide DELETE. deleteUserChats pairs each acquire with a release so the same
  // compiled statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserChats;

  // Turns managerIds and tags into one text column each and back again; the same instance serves
  // the bind step and both read paths, so the two directions always agree.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Encodes the profile and mediumProfile maps to text on write and decodes them on read.
  private final AnyMapConverter __anyMapConverter = new AnyMapConverter();

  // Serializes source to JSON for column 32 and parses it back when a row is read.
  private final UserChatSourceConverter __userChatSourceConverter = new UserChatSourceConverter();

  // Serializes handling to JSON for column 37 and parses it back when a row is read.
  private final UserChatHandlingConverter __userChatHandlingConverter = new UserChatHandlingConverter();

  // Captures the database and defines the SQL for the insert adapter and the delete statement; no
  // row is read or written until one of the DAO methods runs.
  public UserChatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserChatEntity = new EntityInsertionAdapter<UserChatEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 39 placeholders must stay in the same order as the bind indexes
        // below, because placeholder n receives the value bound at index n. On a primary key or
        // unique conflict SQLite deletes the old row and inserts this one, so saving a chat that
        // already exists replaces every column, including columns that are now null.
        return "INSERT OR REPLACE INTO `user_chats` (`id`,`channelId`,`managerIds`,`title`,`userId`,`state`,`deskMessageId`,`deskUpdatedAt`,`openedAt`,`resolutionTime`,`description`,`assigneeId`,`firstOpenedAt`,`waitingTime`,`avgReplyTime`,`operationWaitingTime`,`operationAvgReplyTime`,`operationResolutionTime`,`managed`,`teamId`,`tags`,`goalCheckedAt`,`goalState`,`goalEventName`,`subtextType`,`liveMeetId`,`missedReason`,`closedAt`,`priority`,`profile`,`alfStateKey`,`source`,`mediumType`,`mediumId`,`mediumKey`,`mediumProfile`,`handling`,`xerId`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatEntity value) {
        // Index 1 is id. The same null-or-text pattern repeats for every plain string column
        // further down.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannelId());
        }
        // managerIds is flattened to one string by the list converter. When the converter yields
        // null the column stores NULL, so a missing list and any list the converter maps to null
        // cannot be told apart when read back.
        final String _tmp = __stringListConverter.encodeStringList(value.getManagerIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        // Enums are stored as their constant names, for example UserChatState.Opened becomes the
        // text Opened; the read path needs exactly the same spelling to map it back.
        if (value.getState() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __UserChatState_stateToString(value.getState()));
        }
        if (value.getDeskMessageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDeskMessageId());
        }
        // The Long is unboxed into bindLong only after the null check, since unboxing a null Long
        // would throw a NullPointerException and abort the insert.
        if (value.getDeskUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getDeskUpdatedAt());
        }
        if (value.getOpenedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getOpenedAt());
        }
        if (value.getResolutionTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getResolutionTime());
        }
        if (value.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDescription());
        }
        if (value.getAssigneeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAssigneeId());
        }
        if (value.getFirstOpenedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getFirstOpenedAt());
        }
        if (value.getWaitingTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getWaitingTime());
        }
        if (value.getAvgReplyTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getAvgReplyTime());
        }
        if (value.getOperationWaitingTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getOperationWaitingTime());
        }
        if (value.getOperationAvgReplyTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getOperationAvgReplyTime());
        }
        if (value.getOperationResolutionTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getOperationResolutionTime());
        }
        // managed is a nullable Boolean stored as an integer: true binds 1, false binds 0 and null
        // binds NULL. The temporary keeps these three cases apart before the single bind below.
        final Integer _tmp_1;
        if (value.getManaged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getManaged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
        if (value.getTeamId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getTeamId());
        }
        // tags uses the same list converter as managerIds and lands at index 21.
        final String _tmp_2 = __stringListConverter.encodeStringList(value.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_2);
        }
        if (value.getGoalCheckedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getGoalCheckedAt());
        }
        if (value.getGoalState() == null) {
          statement.bindNull(23);
        } else {
          // goalState goes through the goal-state helper, so GoalState.Waiting is stored as the
          // text Waiting.
          statement.bindString(23, __GoalState_goalStateToString(value.getGoalState()));
        }
        if (value.getGoalEventName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getGoalEventName());
        }
        if (value.getSubtextType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getSubtextType());
        }
        if (value.getLiveMeetId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getLiveMeetId());
        }
        if (value.getMissedReason() == null) {
          statement.bindNull(27);
        } else {
          // missedReason is stored as its constant name. A constant missing from the helper's
          // switch would throw IllegalArgumentException here and abort the whole insert.
          statement.bindString(27, __MissedReason_missedReasonToString(value.getMissedReason()));
        }
        if (value.getClosedAt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getClosedAt());
        }
        if (value.getPriority() == null) {
          statement.bindNull(29);
        } else {
          // priority is stored as the text Low, Medium or High.
          statement.bindString(29, __UserChatPriority_priorityToString(value.getPriority()));
        }
        // The profile map is encoded to text at index 30; a null result from the converter binds
        // NULL.
        final String _tmp_profile = __anyMapConverter.encodeAnyMap(value.getProfile());
        if (_tmp_profile == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_profile);
        }
        if (value.getAlfStateKey() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getAlfStateKey());
        }
        // source is written as JSON at index 32; reading it back relies on the converter's
        // fromJson accepting exactly what toJson produced here.
        final String _tmp_3 = __userChatSourceConverter.toJson(value.getSource());
        if (_tmp_3 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_3);
        }
        if (value.getMediumType() == null) {
          statement.bindNull(33);
        } else {
          // mediumType is stored as Native, Email, Phone or App.
          statement.bindString(33, __MediumType_mediumTypeToString(value.getMediumType()));
        }
        if (value.getMediumId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getMediumId());
        }
        // mediumKey binds as text at index 35, or as NULL when absent.
        final String _tmp_4 = value.getMediumKey() == null ? null : value.getMediumKey();
        if (_tmp_4 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_4);
        }
        // mediumProfile shares the AnyMap converter with profile and lands at index 36.
        final String _tmp_5 = __anyMapConverter.encodeAnyMap(value.getMediumProfile());
        if (_tmp_5 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_5);
        }
        // handling is written as JSON at index 37 through its own converter.
        final String _tmp_6 = __userChatHandlingConverter.toJson(value.getHandling());
        if (_tmp_6 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_6);
        }
        if (value.getXerId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getXerId());
        }
        // version is the last placeholder, index 39. Adding a column means extending the column
        // list, the placeholder count, this bind sequence, both read mappings and the entity
        // constructor call together.
        if (value.getVersion() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, value.getVersion());
        }
      }
    };
    // One compiled DELETE reused across calls; each call acquires it, binds the channel and
    // releases it instead of rebuilding the SQL.
    this.__preparedStmtOfDeleteUserChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chat of one channel, whether that is many rows, one or none. A NULL
        // parameter never equals anything in SQL, so a null channelId deletes nothing.
        final String _query = "DELETE FROM user_chats WHERE channelId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveUserChat(final UserChatEntity userChat, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order begin, insert, mark successful, end matters: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserChatEntity.insert(userChat);
          __db.setTransactionSuccessful();
          // Unit is the suspend result, so callers only learn that the write completed.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteUserChats(final String channelId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire hands out the shared compiled statement, which the finally block below gives
        // back with release even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserChats.acquire();
        // The single parameter is bound at index 1 before the transaction begins.
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete runs the DELETE and returns the changed row count, which this
          // method ignores.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, and both happen whether the
          // delete succeeded or threw.
          __db.endTransaction();
          __preparedStmtOfDeleteUserChats.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object getUserChat(final String id, final Continuation<? super UserChatEntity> p1) {
    final String _sql = "SELECT * FROM user_chats WHERE id = ?";
    // Takes a query object from Room's pool, sized for one argument; it goes back to the pool in
    // the finally block once this single read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is handed to CoroutinesRoom so that cancelling the calling coroutine can
    // interrupt a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserChatEntity>() {
      @Override
      public UserChatEntity call() throws Exception {
        // The cursor is read in place rather than copied into memory first, and it stays open
        // until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, and a missing column throws
          // IllegalArgumentException rather than reading the wrong index. Because the SQL selects
          // every column, the mapping does not depend on the table's physical column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "managerIds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDeskMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "deskMessageId");
          final int _cursorIndexOfDeskUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deskUpdatedAt");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfResolutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
          final int _cursorIndexOfFirstOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOpenedAt");
          final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
          final int _cursorIndexOfAvgReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avgReplyTime");
          final int _cursorIndexOfOperationWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationWaitingTime");
          final int _cursorIndexOfOperationAvgReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationAvgReplyTime");
          final int _cursorIndexOfOperationResolutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationResolutionTime");
          final int _cursorIndexOfManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "managed");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoalCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCheckedAt");
          final int _cursorIndexOfGoalState = CursorUtil.getColumnIndexOrThrow(_cursor, "goalState");
          final int _cursorIndexOfGoalEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "goalEventName");
          final int _cursorIndexOfSubtextType = CursorUtil.getColumnIndexOrThrow(_cursor, "subtextType");
          final int _cursorIndexOfLiveMeetId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveMeetId");
          final int _cursorIndexOfMissedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "missedReason");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfAlfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "alfStateKey");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
          final int _cursorIndexOfMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumId");
          final int _cursorIndexOfMediumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumKey");
          final int _cursorIndexOfMediumProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumProfile");
          final int _cursorIndexOfHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "handling");
          final int _cursorIndexOfXerId = CursorUtil.getColumnIndexOrThrow(_cursor, "xerId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final UserChatEntity _result;
          // Only the first row is mapped; an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each nullable column is checked with isNull before reading, so SQL NULL reads back
            // as a Java null rather than an empty string or zero.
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
            final String _tmp_managerIds;
            if (_cursor.isNull(_cursorIndexOfManagerIds)) {
              _tmp_managerIds = null;
            } else {
              _tmp_managerIds = _cursor.getString(_cursorIndexOfManagerIds);
            }
            // The raw text, possibly null, goes to the list converter; whatever that converter
            // returns for null becomes managerIds.
            final List<String> _tmpManagerIds;
            _tmpManagerIds = __stringListConverter.decodeStringList(_tmp_managerIds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final UserChatState _tmpState;
            // State text is read without an isNull check and handed to the helper, which returns
            // null for a null string and throws IllegalArgumentException for an unknown name,
            // failing the whole read.
            _tmpState = __UserChatState_stringToState(_cursor.getString(_cursorIndexOfState));
            final String _tmpDeskMessageId;
            if (_cursor.isNull(_cursorIndexOfDeskMessageId)) {
              _tmpDeskMessageId = null;
            } else {
              _tmpDeskMessageId = _cursor.getString(_cursorIndexOfDeskMessageId);
            }
            // Integer columns such as timestamps and durations come back as boxed Long values via
            // getLong.
            final Long _tmpDeskUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfDeskUpdatedAt)) {
              _tmpDeskUpdatedAt = null;
            } else {
              _tmpDeskUpdatedAt = _cursor.getLong(_cursorIndexOfDeskUpdatedAt);
            }
            final Long _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getLong(_cursorIndexOfOpenedAt);
            }
            final Long _tmpResolutionTime;
            if (_cursor.isNull(_cursorIndexOfResolutionTime)) {
              _tmpResolutionTime = null;
            } else {
              _tmpResolutionTime = _cursor.getLong(_cursorIndexOfResolutionTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssigneeId;
            if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
              _tmpAssigneeId = null;
            } else {
              _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            }
            final Long _tmpFirstOpenedAt;
            if (_cursor.isNull(_cursorIndexOfFirstOpenedAt)) {
              _tmpFirstOpenedAt = null;
            } else {
              _tmpFirstOpenedAt = _cursor.getLong(_cursorIndexOfFirstOpenedAt);
            }
            final Long _tmpWaitingTime;
            if (_cursor.isNull(_cursorIndexOfWaitingTime)) {
              _tmpWaitingTime = null;
            } else {
              _tmpWaitingTime = _cursor.getLong(_cursorIndexOfWaitingTime);
            }
            final Long _tmpAvgReplyTime;
            if (_cursor.isNull(_cursorIndexOfAvgReplyTime)) {
              _tmpAvgReplyTime = null;
            } else {
              _tmpAvgReplyTime = _cursor.getLong(_cursorIndexOfAvgReplyTime);
            }
            final Long _tmpOperationWaitingTime;
            if (_cursor.isNull(_cursorIndexOfOperationWaitingTime)) {
              _tmpOperationWaitingTime = null;
            } else {
              _tmpOperationWaitingTime = _cursor.getLong(_cursorIndexOfOperationWaitingTime);
            }
            final Long _tmpOperationAvgReplyTime;
            if (_cursor.isNull(_cursorIndexOfOperationAvgReplyTime)) {
              _tmpOperationAvgReplyTime = null;
            } else {
              _tmpOperationAvgReplyTime = _cursor.getLong(_cursorIndexOfOperationAvgReplyTime);
            }
            final Long _tmpOperationResolutionTime;
            if (_cursor.isNull(_cursorIndexOfOperationResolutionTime)) {
              _tmpOperationResolutionTime = null;
            } else {
              _tmpOperationResolutionTime = _cursor.getLong(_cursorIndexOfOperationResolutionTime);
            }
            final Integer _tmp_managed;
            if (_cursor.isNull(_cursorIndexOfManaged)) {
              _tmp_managed = null;
            } else {
              _tmp_managed = _cursor.getInt(_cursorIndexOfManaged);
            }
            // Reverses the managed encoding: 0 reads false, any other integer reads true (1 gives
            // true, and so would 2), and NULL reads null.
            final Boolean _tmpManaged;
            if (_tmp_managed == null) {
              _tmpManaged = null;
            } else {
              _tmpManaged = _tmp_managed != 0;
            }
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmp_tags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_tags = null;
            } else {
              _tmp_tags = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __stringListConverter.decodeStringList(_tmp_tags);
            final Long _tmpGoalCheckedAt;
            if (_cursor.isNull(_cursorIndexOfGoalCheckedAt)) {
              _tmpGoalCheckedAt = null;
            } else {
              _tmpGoalCheckedAt = _cursor.getLong(_cursorIndexOfGoalCheckedAt);
            }
            final GoalState _tmpGoalState;
            // GoalState text maps back by exact, case-sensitive name, for example Achieved gives
            // GoalState.Achieved.
            _tmpGoalState = __GoalState_stringToGoalState(_cursor.getString(_cursorIndexOfGoalState));
            final String _tmpGoalEventName;
            if (_cursor.isNull(_cursorIndexOfGoalEventName)) {
              _tmpGoalEventName = null;
            } else {
              _tmpGoalEventName = _cursor.getString(_cursorIndexOfGoalEventName);
            }
            final String _tmpSubtextType;
            if (_cursor.isNull(_cursorIndexOfSubtextType)) {
              _tmpSubtextType = null;
            } else {
              _tmpSubtextType = _cursor.getString(_cursorIndexOfSubtextType);
            }
            final String _tmpLiveMeetId;
            if (_cursor.isNull(_cursorIndexOfLiveMeetId)) {
              _tmpLiveMeetId = null;
            } else {
              _tmpLiveMeetId = _cursor.getString(_cursorIndexOfLiveMeetId);
            }
            final MissedReason _tmpMissedReason;
            // MissedReason is read back by name; a stored name missing from the helper's switch
            // throws here and the chat cannot be loaded.
            _tmpMissedReason = __MissedReason_stringToMissedReason(_cursor.getString(_cursorIndexOfMissedReason));
            final Long _tmpClosedAt;
            if (_cursor.isNull(_cursorIndexOfClosedAt)) {
              _tmpClosedAt = null;
            } else {
              _tmpClosedAt = _cursor.getLong(_cursorIndexOfClosedAt);
            }
            final UserChatPriority _tmpPriority;
            _tmpPriority = __UserChatPriority_stringToPriority(_cursor.getString(_cursorIndexOfPriority));
            final String _tmp_profile;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_profile = null;
            } else {
              _tmp_profile = _cursor.getString(_cursorIndexOfProfile);
            }
            final AnyMap _tmpProfile;
            // profile text decodes back to an AnyMap through the same converter instance that
            // encoded it.
            _tmpProfile = __anyMapConverter.decodeAnyMap(_tmp_profile);
            final String _tmpAlfStateKey;
            if (_cursor.isNull(_cursorIndexOfAlfStateKey)) {
              _tmpAlfStateKey = null;
            } else {
              _tmpAlfStateKey = _cursor.getString(_cursorIndexOfAlfStateKey);
            }
            final String _tmp_source;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp_source = null;
            } else {
              _tmp_source = _cursor.getString(_cursorIndexOfSource);
            }
            final UserChatSource _tmpSource;
            // source JSON parses back into a UserChatSource through the converter's fromJson.
            _tmpSource = __userChatSourceConverter.fromJson(_tmp_source);
            final MediumType _tmpMediumType;
            // mediumType text maps back through the MediumType helper, with the same null and
            // unknown-name rules as the other enums.
            _tmpMediumType = __MediumType_stringToMediumType(_cursor.getString(_cursorIndexOfMediumType));
            final String _tmpMediumId;
            if (_cursor.isNull(_cursorIndexOfMediumId)) {
              _tmpMediumId = null;
            } else {
              _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
            }
            final String _tmpMediumKey;
            if (_cursor.isNull(_cursorIndexOfMediumKey)) {
              _tmpMediumKey = null;
            } else {
              _tmpMediumKey = _cursor.getString(_cursorIndexOfMediumKey);
            }
            final String _tmp_mediumProfile;
            if (_cursor.isNull(_cursorIndexOfMediumProfile)) {
              _tmp_mediumProfile = null;
            } else {
              _tmp_mediumProfile = _cursor.getString(_cursorIndexOfMediumProfile);
            }
            final AnyMap _tmpMediumProfile;
            _tmpMediumProfile = __anyMapConverter.decodeAnyMap(_tmp_mediumProfile);
            final String _tmp_handling;
            if (_cursor.isNull(_cursorIndexOfHandling)) {
              _tmp_handling = null;
            } else {
              _tmp_handling = _cursor.getString(_cursorIndexOfHandling);
            }
            final UserChatHandling _tmpHandling;
            // handling JSON parses back into a UserChatHandling through its converter.
            _tmpHandling = __userChatHandlingConverter.fromJson(_tmp_handling);
            final String _tmpXerId;
            if (_cursor.isNull(_cursorIndexOfXerId)) {
              _tmpXerId = null;
            } else {
              _tmpXerId = _cursor.getString(_cursorIndexOfXerId);
            }
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            // Arguments are positional and must follow the entity constructor's parameter order;
            // swapping two values of the same type, such as two Long durations, would still
            // compile and silently mix them up.
            _result = new UserChatEntity(_tmpId,_tmpChannelId,_tmpManagerIds,_tmpTitle,_tmpUserId,_tmpState,_tmpDeskMessageId,_tmpDeskUpdatedAt,_tmpOpenedAt,_tmpResolutionTime,_tmpDescription,_tmpAssigneeId,_tmpFirstOpenedAt,_tmpWaitingTime,_tmpAvgReplyTime,_tmpOperationWaitingTime,_tmpOperationAvgReplyTime,_tmpOperationResolutionTime,_tmpManaged,_tmpTeamId,_tmpTags,_tmpGoalCheckedAt,_tmpGoalState,_tmpGoalEventName,_tmpSubtextType,_tmpLiveMeetId,_tmpMissedReason,_tmpClosedAt,_tmpPriority,_tmpProfile,_tmpAlfStateKey,_tmpSource,_tmpMediumType,_tmpMediumId,_tmpMediumKey,_tmpMediumProfile,_tmpHandling,_tmpXerId,_tmpVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Flow<UserChatEntity> observeUserChat(final String id) {
    final String _sql = "SELECT * FROM user_chats WHERE id = ?";
    // Bound once here and reused by every query the Flow runs, so the statement must outlive each
    // individual run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list tells Room which invalidations trigger another run of the callable. Any write
    // to user_chats, even to another chat's row, causes a fresh query and a new emission, which
    // may equal the previous one. false runs each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_chats"}, new Callable<UserChatEntity>() {
      @Override
      public UserChatEntity call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as in getUserChat; any change to the row mapping must be
          // made in both copies.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfManagerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "managerIds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDeskMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "deskMessageId");
          final int _cursorIndexOfDeskUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deskUpdatedAt");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfResolutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
          final int _cursorIndexOfFirstOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOpenedAt");
          final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
          final int _cursorIndexOfAvgReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avgReplyTime");
          final int _cursorIndexOfOperationWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationWaitingTime");
          final int _cursorIndexOfOperationAvgReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationAvgReplyTime");
          final int _cursorIndexOfOperationResolutionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationResolutionTime");
          final int _cursorIndexOfManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "managed");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoalCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCheckedAt");
          final int _cursorIndexOfGoalState = CursorUtil.getColumnIndexOrThrow(_cursor, "goalState");
          final int _cursorIndexOfGoalEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "goalEventName");
          final int _cursorIndexOfSubtextType = CursorUtil.getColumnIndexOrThrow(_cursor, "subtextType");
          final int _cursorIndexOfLiveMeetId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveMeetId");
          final int _cursorIndexOfMissedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "missedReason");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfAlfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "alfStateKey");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
          final int _cursorIndexOfMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumId");
          final int _cursorIndexOfMediumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumKey");
          final int _cursorIndexOfMediumProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumProfile");
          final int _cursorIndexOfHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "handling");
          final int _cursorIndexOfXerId = CursorUtil.getColumnIndexOrThrow(_cursor, "xerId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final UserChatEntity _result;
          // An empty result emits null rather than ending the Flow, so a chat that is deleted and
          // later saved again shows up again.
          if (_cursor.moveToFirst()) {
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
            final String _tmp_managerIds;
            if (_cursor.isNull(_cursorIndexOfManagerIds)) {
              _tmp_managerIds = null;
            } else {
              _tmp_managerIds = _cursor.getString(_cursorIndexOfManagerIds);
            }
            final List<String> _tmpManagerIds;
            _tmpManagerIds = __stringListConverter.decodeStringList(_tmp_managerIds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final UserChatState _tmpState;
            // An unknown state name throws inside the Flow and fails its collector.
            _tmpState = __UserChatState_stringToState(_cursor.getString(_cursorIndexOfState));
            final String _tmpDeskMessageId;
            if (_cursor.isNull(_cursorIndexOfDeskMessageId)) {
              _tmpDeskMessageId = null;
            } else {
              _tmpDeskMessageId = _cursor.getString(_cursorIndexOfDeskMessageId);
            }
            final Long _tmpDeskUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfDeskUpdatedAt)) {
              _tmpDeskUpdatedAt = null;
            } else {
              _tmpDeskUpdatedAt = _cursor.getLong(_cursorIndexOfDeskUpdatedAt);
            }
            final Long _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getLong(_cursorIndexOfOpenedAt);
            }
            final Long _tmpResolutionTime;
            if (_cursor.isNull(_cursorIndexOfResolutionTime)) {
              _tmpResolutionTime = null;
            } else {
              _tmpResolutionTime = _cursor.getLong(_cursorIndexOfResolutionTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssigneeId;
            if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
              _tmpAssigneeId = null;
            } else {
              _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            }
            final Long _tmpFirstOpenedAt;
            if (_cursor.isNull(_cursorIndexOfFirstOpenedAt)) {
              _tmpFirstOpenedAt = null;
            } else {
              _tmpFirstOpenedAt = _cursor.getLong(_cursorIndexOfFirstOpenedAt);
            }
            final Long _tmpWaitingTime;
            if (_cursor.isNull(_cursorIndexOfWaitingTime)) {
              _tmpWaitingTime = null;
            } else {
              _tmpWaitingTime = _cursor.getLong(_cursorIndexOfWaitingTime);
            }
            final Long _tmpAvgReplyTime;
            if (_cursor.isNull(_cursorIndexOfAvgReplyTime)) {
              _tmpAvgReplyTime = null;
            } else {
              _tmpAvgReplyTime = _cursor.getLong(_cursorIndexOfAvgReplyTime);
            }
            final Long _tmpOperationWaitingTime;
            if (_cursor.isNull(_cursorIndexOfOperationWaitingTime)) {
              _tmpOperationWaitingTime = null;
            } else {
              _tmpOperationWaitingTime = _cursor.getLong(_cursorIndexOfOperationWaitingTime);
            }
            final Long _tmpOperationAvgReplyTime;
            if (_cursor.isNull(_cursorIndexOfOperationAvgReplyTime)) {
              _tmpOperationAvgReplyTime = null;
            } else {
              _tmpOperationAvgReplyTime = _cursor.getLong(_cursorIndexOfOperationAvgReplyTime);
            }
            final Long _tmpOperationResolutionTime;
            if (_cursor.isNull(_cursorIndexOfOperationResolutionTime)) {
              _tmpOperationResolutionTime = null;
            } else {
              _tmpOperationResolutionTime = _cursor.getLong(_cursorIndexOfOperationResolutionTime);
            }
            final Integer _tmp_managed;
            if (_cursor.isNull(_cursorIndexOfManaged)) {
              _tmp_managed = null;
            } else {
              _tmp_managed = _cursor.getInt(_cursorIndexOfManaged);
            }
            final Boolean _tmpManaged;
            if (_tmp_managed == null) {
              _tmpManaged = null;
            } else {
              // Same decoding as in getUserChat: 0 is false, nonzero is true, NULL is null.
              _tmpManaged = _tmp_managed != 0;
            }
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmp_tags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_tags = null;
            } else {
              _tmp_tags = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __stringListConverter.decodeStringList(_tmp_tags);
            final Long _tmpGoalCheckedAt;
            if (_cursor.isNull(_cursorIndexOfGoalCheckedAt)) {
              _tmpGoalCheckedAt = null;
            } else {
              _tmpGoalCheckedAt = _cursor.getLong(_cursorIndexOfGoalCheckedAt);
            }
            final GoalState _tmpGoalState;
            _tmpGoalState = __GoalState_stringToGoalState(_cursor.getString(_cursorIndexOfGoalState));
            final String _tmpGoalEventName;
            if (_cursor.isNull(_cursorIndexOfGoalEventName)) {
              _tmpGoalEventName = null;
            } else {
              _tmpGoalEventName = _cursor.getString(_cursorIndexOfGoalEventName);
            }
            final String _tmpSubtextType;
            if (_cursor.isNull(_cursorIndexOfSubtextType)) {
              _tmpSubtextType = null;
            } else {
              _tmpSubtextType = _cursor.getString(_cursorIndexOfSubtextType);
            }
            final String _tmpLiveMeetId;
            if (_cursor.isNull(_cursorIndexOfLiveMeetId)) {
              _tmpLiveMeetId = null;
            } else {
              _tmpLiveMeetId = _cursor.getString(_cursorIndexOfLiveMeetId);
            }
            final MissedReason _tmpMissedReason;
            _tmpMissedReason = __MissedReason_stringToMissedReason(_cursor.getString(_cursorIndexOfMissedReason));
            final Long _tmpClosedAt;
            if (_cursor.isNull(_cursorIndexOfClosedAt)) {
              _tmpClosedAt = null;
            } else {
              _tmpClosedAt = _cursor.getLong(_cursorIndexOfClosedAt);
            }
            final UserChatPriority _tmpPriority;
            _tmpPriority = __UserChatPriority_stringToPriority(_cursor.getString(_cursorIndexOfPriority));
            final String _tmp_profile;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_profile = null;
            } else {
              _tmp_profile = _cursor.getString(_cursorIndexOfProfile);
            }
            final AnyMap _tmpProfile;
            _tmpProfile = __anyMapConverter.decodeAnyMap(_tmp_profile);
            final String _tmpAlfStateKey;
            if (_cursor.isNull(_cursorIndexOfAlfStateKey)) {
              _tmpAlfStateKey = null;
            } else {
              _tmpAlfStateKey = _cursor.getString(_cursorIndexOfAlfStateKey);
            }
            final String _tmp_source;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp_source = null;
            } else {
              _tmp_source = _cursor.getString(_cursorIndexOfSource);
            }
            final UserChatSource _tmpSource;
            _tmpSource = __userChatSourceConverter.fromJson(_tmp_source);
            final MediumType _tmpMediumType;
            _tmpMediumType = __MediumType_stringToMediumType(_cursor.getString(_cursorIndexOfMediumType));
            final String _tmpMediumId;
            if (_cursor.isNull(_cursorIndexOfMediumId)) {
              _tmpMediumId = null;
            } else {
              _tmpMediumId = _cursor.getString(_cursorIndexOfMediumId);
            }
            final String _tmpMediumKey;
            if (_cursor.isNull(_cursorIndexOfMediumKey)) {
              _tmpMediumKey = null;
            } else {
              _tmpMediumKey = _cursor.getString(_cursorIndexOfMediumKey);
            }
            final String _tmp_mediumProfile;
            if (_cursor.isNull(_cursorIndexOfMediumProfile)) {
              _tmp_mediumProfile = null;
            } else {
              _tmp_mediumProfile = _cursor.getString(_cursorIndexOfMediumProfile);
            }
            final AnyMap _tmpMediumProfile;
            _tmpMediumProfile = __anyMapConverter.decodeAnyMap(_tmp_mediumProfile);
            final String _tmp_handling;
            if (_cursor.isNull(_cursorIndexOfHandling)) {
              _tmp_handling = null;
            } else {
              _tmp_handling = _cursor.getString(_cursorIndexOfHandling);
            }
            final UserChatHandling _tmpHandling;
            _tmpHandling = __userChatHandlingConverter.fromJson(_tmp_handling);
            final String _tmpXerId;
            if (_cursor.isNull(_cursorIndexOfXerId)) {
              _tmpXerId = null;
            } else {
              _tmpXerId = _cursor.getString(_cursorIndexOfXerId);
            }
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            // Same positional constructor call as in getUserChat, with the same order requirement.
            _result = new UserChatEntity(_tmpId,_tmpChannelId,_tmpManagerIds,_tmpTitle,_tmpUserId,_tmpState,_tmpDeskMessageId,_tmpDeskUpdatedAt,_tmpOpenedAt,_tmpResolutionTime,_tmpDescription,_tmpAssigneeId,_tmpFirstOpenedAt,_tmpWaitingTime,_tmpAvgReplyTime,_tmpOperationWaitingTime,_tmpOperationAvgReplyTime,_tmpOperationResolutionTime,_tmpManaged,_tmpTeamId,_tmpTags,_tmpGoalCheckedAt,_tmpGoalState,_tmpGoalEventName,_tmpSubtextType,_tmpLiveMeetId,_tmpMissedReason,_tmpClosedAt,_tmpPriority,_tmpProfile,_tmpAlfStateKey,_tmpSource,_tmpMediumType,_tmpMediumId,_tmpMediumKey,_tmpMediumProfile,_tmpHandling,_tmpXerId,_tmpVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound statement is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps each MissedReason to its exact constant name for storage, and passes null through so the
  // caller can bind NULL. The default branch throws IllegalArgumentException for any value this
  // switch does not list.
  private String __MissedReason_missedReasonToString(final MissedReason _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NotInOperation: return "NotInOperation";
      case UserLeft: return "UserLeft";
      case RingTimeOver: return "RingTimeOver";
      case NoOperator: return "NoOperator";
      case ExceededQueue: return "ExceededQueue";
      case AbandonedInQueue: return "AbandonedInQueue";
      case RateLimit: return "RateLimit";
      case InboundRateLimit: return "InboundRateLimit";
      case Workflow: return "Workflow";
      case NoFallbackClient: return "NoFallbackClient";
      case RejectedByOperator: return "RejectedByOperator";
      case UserLeftInGreeting: return "UserLeftInGreeting";
      case UserLeftInIvrWithoutInput: return "UserLeftInIvrWithoutInput";
      case UserLeftInIvr: return "UserLeftInIvr";
      case UserLeftInQueued: return "UserLeftInQueued";
      case UserLeftInWaitingManager: return "UserLeftInWaitingManager";
      case WfInputTimeout: return "WfInputTimeout";
      case WfVoiceMail: return "WfVoiceMail";
      case WfEndCall: return "WfEndCall";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above: stored text must match a case label exactly, for example
  // RingTimeOver. Null returns null, and any other text, such as ringtimeover or an empty string,
  // throws IllegalArgumentException.
  private MissedReason __MissedReason_stringToMissedReason(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NotInOperation": return MissedReason.NotInOperation;
      case "UserLeft": return MissedReason.UserLeft;
      case "RingTimeOver": return MissedReason.RingTimeOver;
      case "NoOperator": return MissedReason.NoOperator;
      case "ExceededQueue": return MissedReason.ExceededQueue;
      case "AbandonedInQueue": return MissedReason.AbandonedInQueue;
      case "RateLimit": return MissedReason.RateLimit;
      case "InboundRateLimit": return MissedReason.InboundRateLimit;
      case "Workflow": return MissedReason.Workflow;
      case "NoFallbackClient": return MissedReason.NoFallbackClient;
      case "RejectedByOperator": return MissedReason.RejectedByOperator;
      case "UserLeftInGreeting": return MissedReason.UserLeftInGreeting;
      case "UserLeftInIvrWithoutInput": return MissedReason.UserLeftInIvrWithoutInput;
      case "UserLeftInIvr": return MissedReason.UserLeftInIvr;
      case "UserLeftInQueued": return MissedReason.UserLeftInQueued;
      case "UserLeftInWaitingManager": return MissedReason.UserLeftInWaitingManager;
      case "WfInputTimeout": return MissedReason.WfInputTimeout;
      case "WfVoiceMail": return MissedReason.WfVoiceMail;
      case "WfEndCall": return MissedReason.WfEndCall;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes priority as Low, Medium or High; a null priority stays null.
  private String __UserChatPriority_priorityToString(final UserChatPriority _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Low: return "Low";
      case Medium: return "Medium";
      case High: return "High";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads priority text back; matching is case-sensitive, so the text high would throw.
  private UserChatPriority __UserChatPriority_stringToPriority(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Low": return UserChatPriority.Low;
      case "Medium": return UserChatPriority.Medium;
      case "High": return UserChatPriority.High;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores the six UserChatState values by name. Renaming a constant changes the stored text, and
  // rows written before the rename would then throw in the reverse helper.
  private String __UserChatState_stateToString(final UserChatState _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Initial: return "Initial";
      case Opened: return "Opened";
      case Snoozed: return "Snoozed";
      case Closed: return "Closed";
      case Queued: return "Queued";
      case Missed: return "Missed";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Parses state text; null yields null, and any name not in the six cases throws.
  private UserChatState __UserChatState_stringToState(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Initial": return UserChatState.Initial;
      case "Opened": return UserChatState.Opened;
      case "Snoozed": return UserChatState.Snoozed;
      case "Closed": return UserChatState.Closed;
      case "Queued": return UserChatState.Queued;
      case "Missed": return UserChatState.Missed;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // GoalState to text. GoalState.None is stored as the text None, which stays distinct from the
  // SQL NULL written for a null goalState.
  private String __GoalState_goalStateToString(final GoalState _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Achieved: return "Achieved";
      case NotAchieved: return "NotAchieved";
      case Waiting: return "Waiting";
      case None: return "None";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Text back to GoalState: the text None gives GoalState.None, while a NULL column gives null.
  private GoalState __GoalState_stringToGoalState(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Achieved": return GoalState.Achieved;
      case "NotAchieved": return GoalState.NotAchieved;
      case "Waiting": return GoalState.Waiting;
      case "None": return GoalState.None;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // MediumType to its constant name for the mediumType column.
  private String __MediumType_mediumTypeToString(final MediumType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Native: return "Native";
      case Email: return "Email";
      case Phone: return "Phone";
      case App: return "App";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // mediumType text back to the enum, with an exact-name match required.
  private MediumType __MediumType_stringToMediumType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Native": return MediumType.Native;
      case "Email": return MediumType.Email;
      case "Phone": return MediumType.Phone;
      case "App": return MediumType.App;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reports no converter classes that must be supplied from outside; the four converters used here
  // are created directly in this DAO's fields.
  public static List<Class<?>> requiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
