/*
 * Stores and loads chat message rows in the SQLite table `messages`, turning each MessageEntity
 * into 42 column values and back. Writes go through one shared insertion adapter whose INSERT OR
 * REPLACE statement is bound field by field. Nested objects and lists are stored as JSON text by
 * per-field converter instances, and the two enums are stored as their constant names. Reads run
 * `SELECT * ... LIMIT 1` and rebuild the entity from the first row, either once as a suspending
 * call or again after every change to the table as a Flow. Both writes wrap the adapter in an
 * explicit transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chat.json.BlockListConverter;
import app.chat.json.ButtonListConverter;
import app.chat.json.FormCodec;
import app.chat.json.IvrCodec;
import app.chat.json.LogCodec;
import app.chat.json.MessageAlfCodec;
import app.chat.json.MessageAlfProgressCodec;
import app.chat.json.MessageAlfThreadCodec;
import app.chat.json.MessageMeetCodec;
import app.chat.json.ReactionListJsonConverter;
import app.chat.json.RemoteAttachmentListJsonConverter;
import app.chat.json.StringListConverter;
import app.chat.json.ThreadConverter;
import app.chat.json.WebPageConverter;

import app.entity.MessageEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.channel.desk.android.domain.enumerate.ChatType;
import io.channel.desk.android.domain.enumerate.WritingType;
import io.channel.desk.android.domain.model.Block;
import io.channel.desk.android.domain.model.Button;
import io.channel.desk.android.domain.model.Ivr;
import io.channel.desk.android.domain.model.Log;
import io.channel.desk.android.domain.model.MessageAlf;
import io.channel.desk.android.domain.model.MessageAlfProgress;
import io.channel.desk.android.domain.model.MessageAlfThread;
import io.channel.desk.android.domain.model.MessageMeet;
import io.channel.desk.android.domain.model.Reaction;
import io.channel.desk.android.domain.model.RemoteAttachment;
import io.channel.desk.android.domain.model.WebPage;
import io.channel.desk.android.domain.model.form.Form;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDao against a RoomDatabase. The column list in the insert SQL, the placeholder
 * numbers in bind, the column names looked up by the readers and the MessageEntity constructor
 * order must all agree. Adding or renaming a column means changing all four together, or writes
 * land in the wrong column and reads throw or mismatch. The converter fields are plain instances
 * shared by every call on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  // The database every query, flow and transaction here runs against. Insertion statements,
  // cursors and change tracking for the flow all come from it, so one DAO instance is tied to one
  // database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll. It compiles the INSERT OR
  // REPLACE statement and calls bind for each entity, so per-entity work is only the binding of 42
  // values.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Each converter below is used in both directions: its encode or toJson call in bind writes a
  // column, and its decode or fromJson call in the readers rebuilds the same field. A change in a
  // converter's text format therefore also affects rows already stored in the table.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final ButtonListConverter __buttonListConverter = new ButtonListConverter();

  private final RemoteAttachmentListJsonConverter __remoteAttachmentListConverter = new RemoteAttachmentListJsonConverter();

  private final FormCodec __formCodec = new FormCodec();

  private final BlockListConverter __blockListConverter = new BlockListConverter();

  private final WebPageConverter __webPageConverter = new WebPageConverter();

  private final LogCodec __logCodec = new LogCodec();

  private final MessageAlfCodec __messageAlfCodec = new MessageAlfCodec();

  private final ReactionListJsonConverter __reactionListJsonConverter = new ReactionListJsonConverter();

  private final ThreadConverter __threadConverter = new ThreadConverter();

  private final MessageMeetCodec __messageMeetCodec = new MessageMeetCodec();

  private final IvrCodec __ivrCodec = new IvrCodec();

  private final MessageAlfThreadCodec __messageAlfThreadCodec = new MessageAlfThreadCodec();

  private final MessageAlfProgressCodec __messageAlfProgressCodec = new MessageAlfProgressCodec();

  // Keeps the database and sets up the insertion adapter. Nothing touches the database here, so
  // building the DAO is cheap and every query runs only when a method is called.
  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose two callbacks supply the SQL text and fill its 42 placeholders for
    // one entity at a time.
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is deleted and the new
        // row written in its place, so inserting a message again overwrites it instead of failing.
        // The 42 placeholders are filled by position, so the Nth name in the column list receives
        // the value bound at index N in bind.
        return "INSERT OR REPLACE INTO `messages` (`id`,`messageId`,`channelId`,`chatType`,`chatId`,`chatKey`,`personType`,`personId`,`broadcastedMsg`,`threadMsg`,`meetMsg`,`threadRoot`,`meetRoot`,`rootMessageId`,`version`,`plainText`,`createdAt`,`updatedAt`,`editedAt`,`editorKey`,`requestId`,`language`,`state`,`options`,`buttons`,`files`,`workflowButton`,`form`,`blocks`,`webPage`,`log`,`alf`,`reactions`,`thread`,`meet`,`ivr`,`removedByWriter`,`alfThread`,`alfProgress`,`alfThreadMsg`,`alfThreadRoot`,`writingType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 42 in the same order as the column list. Every nullable field
      // binds SQL NULL when absent; the three primitive booleans always bind 0 or 1. An exception
      // thrown by a converter or by the enum switch aborts the insert, and the surrounding
      // transaction then rolls back.
      @Override
      public void bind(SupportSQLiteStatement st, MessageEntity value) {
        // Nullable text fields follow one rule: a null getter result binds NULL, any other value
        // binds as text. An empty string is stored as an empty string, not as NULL.
        if (value.getId() == null) {
          st.bindNull(1);
        } else {
          st.bindString(1, value.getId());
        }
        if (value.getMessageId() == null) {
          st.bindNull(2);
        } else {
          st.bindString(2, value.getMessageId());
        }
        if (value.getChannelId() == null) {
          st.bindNull(3);
        } else {
          st.bindString(3, value.getChannelId());
        }
        // The enum is stored as its constant name through __ChatType_enumToString, so
        // ChatType.DirectChat becomes the text "DirectChat". A constant missing from that switch
        // throws and the insert fails.
        if (value.getChatType() == null) {
          st.bindNull(4);
        } else {
          final String _tmp = __ChatType_enumToString(value.getChatType());
          st.bindString(4, _tmp);
        }
        if (value.getChatId() == null) {
          st.bindNull(5);
        } else {
          st.bindString(5, value.getChatId());
        }
        if (value.getChatKey() == null) {
          st.bindNull(6);
        } else {
          st.bindString(6, value.getChatKey());
        }
        if (value.getPersonType() == null) {
          st.bindNull(7);
        } else {
          st.bindString(7, value.getPersonType());
        }
        if (value.getPersonId() == null) {
          st.bindNull(8);
        } else {
          st.bindString(8, value.getPersonId());
        }
        // Nullable Boolean fields keep three states by going through an Integer: Boolean.TRUE
        // binds 1, Boolean.FALSE binds 0 and null binds NULL. Readers turn NULL back into null and
        // any non-zero value into true, so a stored 2 would also read as true.
        final Integer _tmp_1;
        final Boolean _tmp_2 = value.getBroadcastedMsg();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_1 == null) {
          st.bindNull(9);
        } else {
          st.bindLong(9, _tmp_1);
        }
        final Integer _tmp_3;
        final Boolean _tmp_4 = value.getThreadMsg();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          st.bindNull(10);
        } else {
          st.bindLong(10, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getMeetMsg();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          st.bindNull(11);
        } else {
          st.bindLong(11, _tmp_5);
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.getThreadRoot();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          st.bindNull(12);
        } else {
          st.bindLong(12, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.getMeetRoot();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          st.bindNull(13);
        } else {
          st.bindLong(13, _tmp_9);
        }
        if (value.getRootMessageId() == null) {
          st.bindNull(14);
        } else {
          st.bindString(14, value.getRootMessageId());
        }
        // Long fields such as version bind as SQLite integers. NULL stays distinct from 0, and
        // readers give back a null Long for it.
        if (value.getVersion() == null) {
          st.bindNull(15);
        } else {
          st.bindLong(15, value.getVersion());
        }
        if (value.getPlainText() == null) {
          st.bindNull(16);
        } else {
          st.bindString(16, value.getPlainText());
        }
        // The three timestamps are bound as plain integers with no unit conversion. Whatever unit
        // the entity holds is what the table holds.
        if (value.getCreatedAt() == null) {
          st.bindNull(17);
        } else {
          st.bindLong(17, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          st.bindNull(18);
        } else {
          st.bindLong(18, value.getUpdatedAt());
        }
        if (value.getEditedAt() == null) {
          st.bindNull(19);
        } else {
          st.bindLong(19, value.getEditedAt());
        }
        if (value.getEditorKey() == null) {
          st.bindNull(20);
        } else {
          st.bindString(20, value.getEditorKey());
        }
        if (value.getRequestId() == null) {
          st.bindNull(21);
        } else {
          st.bindString(21, value.getRequestId());
        }
        if (value.getLanguage() == null) {
          st.bindNull(22);
        } else {
          st.bindString(22, value.getLanguage());
        }
        if (value.getState() == null) {
          st.bindNull(23);
        } else {
          st.bindString(23, value.getState());
        }
        // The options list is turned into a single string by the string-list converter. A null
        // result from that converter binds NULL and the reader passes NULL straight back to
        // decodeStringList, so how an empty or null list round-trips is decided by that converter
        // alone.
        final String _tmp_11 = __stringListConverter.encodeStringList(value.getOptions());
        if (_tmp_11 == null) {
          st.bindNull(24);
        } else {
          st.bindString(24, _tmp_11);
        }
        // Buttons and the later structured fields are serialised to JSON text. A null result binds
        // NULL; otherwise the whole JSON string is stored in one column and parsed again on every
        // read.
        final String _tmp_12 = __buttonListConverter.toJson(value.getButtons());
        if (_tmp_12 == null) {
          st.bindNull(25);
        } else {
          st.bindString(25, _tmp_12);
        }
        final String _tmp_13 = __remoteAttachmentListConverter.toJson(value.getFiles());
        if (_tmp_13 == null) {
          st.bindNull(26);
        } else {
          st.bindString(26, _tmp_13);
        }
        // Same three-state encoding as the other nullable Booleans, at placeholder 27.
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.getWorkflowButton();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          st.bindNull(27);
        } else {
          st.bindLong(27, _tmp_14);
        }
        final String _tmp_16 = __formCodec.toJson(value.getForm());
        if (_tmp_16 == null) {
          st.bindNull(28);
        } else {
          st.bindString(28, _tmp_16);
        }
        final String _tmp_17 = __blockListConverter.toJson(value.getBlocks());
        if (_tmp_17 == null) {
          st.bindNull(29);
        } else {
          st.bindString(29, _tmp_17);
        }
        final String _tmp_18 = __webPageConverter.toJson(value.getWebPage());
        if (_tmp_18 == null) {
          st.bindNull(30);
        } else {
          st.bindString(30, _tmp_18);
        }
        final String _tmp_19 = __logCodec.toJson(value.getLog());
        if (_tmp_19 == null) {
          st.bindNull(31);
        } else {
          st.bindString(31, _tmp_19);
        }
        final String _tmp_20 = __messageAlfCodec.toJson(value.getAlf());
        if (_tmp_20 == null) {
          st.bindNull(32);
        } else {
          st.bindString(32, _tmp_20);
        }
        final String _tmp_21 = __reactionListJsonConverter.toJson(value.getReactions());
        if (_tmp_21 == null) {
          st.bindNull(33);
        } else {
          st.bindString(33, _tmp_21);
        }
        final String _tmp_22 = __threadConverter.toJson(value.getThread());
        if (_tmp_22 == null) {
          st.bindNull(34);
        } else {
          st.bindString(34, _tmp_22);
        }
        final String _tmp_23 = __messageMeetCodec.toJson(value.getMeet());
        if (_tmp_23 == null) {
          st.bindNull(35);
        } else {
          st.bindString(35, _tmp_23);
        }
        final String _tmp_24 = __ivrCodec.toJson(value.getIvr());
        if (_tmp_24 == null) {
          st.bindNull(36);
        } else {
          st.bindString(36, _tmp_24);
        }
        // Unlike the earlier flags, this getter returns a primitive boolean, so there is no null
        // branch and the column always receives 0 or 1.
        final int _tmp_25 = value.getRemovedByWriter() ? 1 : 0;
        st.bindLong(37, _tmp_25);
        final String _tmp_26 = __messageAlfThreadCodec.toJson(value.getAlfThread());
        if (_tmp_26 == null) {
          st.bindNull(38);
        } else {
          st.bindString(38, _tmp_26);
        }
        final String _tmp_27 = __messageAlfProgressCodec.toJson(value.getAlfProgress());
        if (_tmp_27 == null) {
          st.bindNull(39);
        } else {
          st.bindString(39, _tmp_27);
        }
        // Both flags are primitive booleans as well and always bind 0 or 1, at placeholders 40 and
        // 41.
        final int _tmp_28 = value.getAlfThreadMsg() ? 1 : 0;
        st.bindLong(40, _tmp_28);
        final int _tmp_29 = value.getAlfThreadRoot() ? 1 : 0;
        st.bindLong(41, _tmp_29);
        // WritingType is stored by name, for example WritingType.Email becomes "Email". It is the
        // last placeholder, 42, matching the last name in the column list.
        if (value.getWritingType() == null) {
          st.bindNull(42);
        } else {
          final String _tmp_30 = __WritingType_enumToString(value.getWritingType());
          st.bindString(42, _tmp_30);
        }
      }
    };
  }

  // Maps each ChatType constant to the exact text stored in the table. Null maps to null so the
  // caller can bind NULL, and any constant not listed throws IllegalArgumentException. This switch
  // and __ChatType_stringToEnum must stay mirror images, or values written by one cannot be read
  // by the other.
  private String __ChatType_enumToString(final ChatType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Group: return "Group";
      case DirectChat: return "DirectChat";
      case UserChat: return "UserChat";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __ChatType_enumToString. Matching is exact and case-sensitive, so "group" or any
  // unlisted text throws IllegalArgumentException and the whole read fails. A null input returns
  // null.
  private ChatType __ChatType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Group": return ChatType.Group;
      case "DirectChat": return ChatType.DirectChat;
      case "UserChat": return ChatType.UserChat;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Same scheme for WritingType: constant name out, null for null, IllegalArgumentException for an
  // unlisted constant.
  private String __WritingType_enumToString(final WritingType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Standard: return "Standard";
      case Custom: return "Custom";
      case Email: return "Email";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __WritingType_enumToString, with exact, case-sensitive matching. A stored value
  // outside "Standard", "Custom" and "Email" makes the read throw instead of yielding null.
  private WritingType __WritingType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Standard": return WritingType.Standard;
      case "Custom": return WritingType.Custom;
      case "Email": return WritingType.Email;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reports that this DAO needs no converter objects supplied from outside. All converters it uses
  // are created as fields of this class.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspending lookup of one message by its messageId. The query runs off the caller's thread
  // through CoroutinesRoom.execute, and the result is delivered through $completion as the entity
  // of the first matching row, or null when no row matches.
  @Override
  public Object getById(final String messageId,
      final Continuation<? super MessageEntity> $completion) {
    final String _sql = "SELECT * FROM messages WHERE messageId = ? LIMIT 1";
    // A pooled statement with one argument slot. It is released in the finally block after the
    // single run, which returns it to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because `messageId = NULL` is never true in SQL, that query
    // matches no row and the method yields null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction; it is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // Runs the bound statement and returns a cursor that must be closed. The finally block
        // below always closes it, whether the row is found, missing or fails to convert.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in `SELECT *` does not matter. A column
          // missing from the table makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfBroadcastedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedMsg");
          final int _cursorIndexOfThreadMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "threadMsg");
          final int _cursorIndexOfMeetMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "meetMsg");
          final int _cursorIndexOfThreadRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "threadRoot");
          final int _cursorIndexOfMeetRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "meetRoot");
          final int _cursorIndexOfRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootMessageId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfEditorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "editorKey");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "buttons");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfWorkflowButton = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowButton");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          final int _cursorIndexOfWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "webPage");
          final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
          final int _cursorIndexOfAlf = CursorUtil.getColumnIndexOrThrow(_cursor, "alf");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfThread = CursorUtil.getColumnIndexOrThrow(_cursor, "thread");
          final int _cursorIndexOfMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "meet");
          final int _cursorIndexOfIvr = CursorUtil.getColumnIndexOrThrow(_cursor, "ivr");
          final int _cursorIndexOfRemovedByWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "removedByWriter");
          final int _cursorIndexOfAlfThread = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThread");
          final int _cursorIndexOfAlfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "alfProgress");
          final int _cursorIndexOfAlfThreadMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThreadMsg");
          final int _cursorIndexOfAlfThreadRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThreadRoot");
          final int _cursorIndexOfWritingType = CursorUtil.getColumnIndexOrThrow(_cursor, "writingType");
          final MessageEntity _result;
          // LIMIT 1 leaves at most one row. When moveToFirst finds none, the result is null rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            // chatType has no isNull guard: the cursor's string is passed straight to
            // __ChatType_stringToEnum, which returns null for null input and throws for unknown
            // text.
            final ChatType _tmpChatType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChatType);
            _tmpChatType = __ChatType_stringToEnum(_tmp);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpChatKey;
            if (_cursor.isNull(_cursorIndexOfChatKey)) {
              _tmpChatKey = null;
            } else {
              _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfPersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            }
            // Nullable flag read in two steps: NULL becomes a null Integer and then a null
            // Boolean, while a stored integer becomes true when non-zero. For example, 0 gives
            // false, 1 gives true and NULL gives null.
            final Boolean _tmpBroadcastedMsg;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBroadcastedMsg)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfBroadcastedMsg);
            }
            if (_tmp_1 == null) {
              _tmpBroadcastedMsg = null;
            } else {
              _tmpBroadcastedMsg = _tmp_1 != 0;
            }
            final Boolean _tmpThreadMsg;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfThreadMsg)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfThreadMsg);
            }
            if (_tmp_2 == null) {
              _tmpThreadMsg = null;
            } else {
              _tmpThreadMsg = _tmp_2 != 0;
            }
            final Boolean _tmpMeetMsg;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMeetMsg)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMeetMsg);
            }
            if (_tmp_3 == null) {
              _tmpMeetMsg = null;
            } else {
              _tmpMeetMsg = _tmp_3 != 0;
            }
            final Boolean _tmpThreadRoot;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThreadRoot)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfThreadRoot);
            }
            if (_tmp_4 == null) {
              _tmpThreadRoot = null;
            } else {
              _tmpThreadRoot = _tmp_4 != 0;
            }
            final Boolean _tmpMeetRoot;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeetRoot)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfMeetRoot);
            }
            if (_tmp_5 == null) {
              _tmpMeetRoot = null;
            } else {
              _tmpMeetRoot = _tmp_5 != 0;
            }
            final String _tmpRootMessageId;
            if (_cursor.isNull(_cursorIndexOfRootMessageId)) {
              _tmpRootMessageId = null;
            } else {
              _tmpRootMessageId = _cursor.getString(_cursorIndexOfRootMessageId);
            }
            // Integers come back as Long with NULL kept as null, matching how version and the
            // timestamps were bound.
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final String _tmpPlainText;
            if (_cursor.isNull(_cursorIndexOfPlainText)) {
              _tmpPlainText = null;
            } else {
              _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            final String _tmpEditorKey;
            if (_cursor.isNull(_cursorIndexOfEditorKey)) {
              _tmpEditorKey = null;
            } else {
              _tmpEditorKey = _cursor.getString(_cursorIndexOfEditorKey);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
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
            // NULL is passed on as null text rather than skipped, so decodeStringList decides what
            // a missing options column becomes.
            final List<String> _tmpOptions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOptions);
            }
            // Parses the stored text back into the options list. Any parse failure inside the
            // converter propagates out of call and fails the whole lookup.
            _tmpOptions = __stringListConverter.decodeStringList(_tmp_6);
            final List<Button> _tmpButtons;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfButtons)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfButtons);
            }
            _tmpButtons = __buttonListConverter.fromJson(_tmp_7);
            final List<RemoteAttachment> _tmpFiles;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFiles);
            }
            _tmpFiles = __remoteAttachmentListConverter.fromJson(_tmp_8);
            final Boolean _tmpWorkflowButton;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWorkflowButton)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWorkflowButton);
            }
            if (_tmp_9 == null) {
              _tmpWorkflowButton = null;
            } else {
              _tmpWorkflowButton = _tmp_9 != 0;
            }
            final Form _tmpForm;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfForm);
            }
            _tmpForm = __formCodec.fromJson(_tmp_10);
            final List<Block> _tmpBlocks;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfBlocks);
            }
            _tmpBlocks = __blockListConverter.fromJson(_tmp_11);
            final WebPage _tmpWebPage;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfWebPage)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfWebPage);
            }
            _tmpWebPage = __webPageConverter.fromJson(_tmp_12);
            final Log _tmpLog;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLog)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLog);
            }
            _tmpLog = __logCodec.fromJson(_tmp_13);
            final MessageAlf _tmpAlf;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfAlf)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAlf);
            }
            _tmpAlf = __messageAlfCodec.fromJson(_tmp_14);
            final List<Reaction> _tmpReactions;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __reactionListJsonConverter.fromJson(_tmp_15);
            final io.channel.desk.android.domain.model.Thread _tmpThread;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfThread)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfThread);
            }
            _tmpThread = __threadConverter.fromJson(_tmp_16);
            final MessageMeet _tmpMeet;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfMeet)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfMeet);
            }
            _tmpMeet = __messageMeetCodec.fromJson(_tmp_17);
            final Ivr _tmpIvr;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIvr)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfIvr);
            }
            _tmpIvr = __ivrCodec.fromJson(_tmp_18);
            // removedByWriter is read with getInt and no isNull check, and any non-zero value
            // gives true. This matches bind, which always writes 0 or 1 for this field.
            final boolean _tmpRemovedByWriter;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfRemovedByWriter);
            _tmpRemovedByWriter = _tmp_19 != 0;
            final MessageAlfThread _tmpAlfThread;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfAlfThread)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfAlfThread);
            }
            _tmpAlfThread = __messageAlfThreadCodec.fromJson(_tmp_20);
            final MessageAlfProgress _tmpAlfProgress;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAlfProgress)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfAlfProgress);
            }
            _tmpAlfProgress = __messageAlfProgressCodec.fromJson(_tmp_21);
            final boolean _tmpAlfThreadMsg;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfAlfThreadMsg);
            _tmpAlfThreadMsg = _tmp_22 != 0;
            final boolean _tmpAlfThreadRoot;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfAlfThreadRoot);
            _tmpAlfThreadRoot = _tmp_23 != 0;
            // Read without a null guard; __WritingType_stringToEnum returns null for null text and
            // throws for an unknown name.
            final WritingType _tmpWritingType;
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfWritingType);
            _tmpWritingType = __WritingType_stringToEnum(_tmp_24);
            // Arguments must follow the MessageEntity constructor order exactly. Many are Strings
            // or Booleans next to each other, so a swap would still compile and silently put
            // values in the wrong fields.
            _result = new MessageEntity(_tmpId,_tmpMessageId,_tmpChannelId,_tmpChatType,_tmpChatId,_tmpChatKey,_tmpPersonType,_tmpPersonId,_tmpBroadcastedMsg,_tmpThreadMsg,_tmpMeetMsg,_tmpThreadRoot,_tmpMeetRoot,_tmpRootMessageId,_tmpVersion,_tmpPlainText,_tmpCreatedAt,_tmpUpdatedAt,_tmpEditedAt,_tmpEditorKey,_tmpRequestId,_tmpLanguage,_tmpState,_tmpOptions,_tmpButtons,_tmpFiles,_tmpWorkflowButton,_tmpForm,_tmpBlocks,_tmpWebPage,_tmpLog,_tmpAlf,_tmpReactions,_tmpThread,_tmpMeet,_tmpIvr,_tmpRemovedByWriter,_tmpAlfThread,_tmpAlfProgress,_tmpAlfThreadMsg,_tmpAlfThreadRoot,_tmpWritingType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally ensures both happen even
          // when a converter or enum lookup throws. The statement is used once here, so releasing
          // it at the end of the call is safe.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending batch insert. All entities are written inside one transaction, so either every row
  // is inserted or replaced, or none is. An empty list commits an empty transaction.
  @Override
  public Object insertAll(final List<MessageEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the block as a transactional write for Room's coroutine executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if every insert succeeds. If any bind or write
        // throws, the finally block ends the transaction without that mark, which rolls back the
        // rows already written in this batch.
        __db.beginTransaction();
        try {
          // The adapter binds and runs its statement once per entity in list order. With OR
          // REPLACE, a later entity that clashes with an earlier one in the same list wins.
          __insertionAdapterOfMessageEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the same single-row lookup as getById, again whenever the `messages`
  // table changes. Each run emits the current entity or null, so a deleted or not-yet-inserted
  // message shows up as null.
  @Override
  public Flow<MessageEntity> observeById(final String messageId) {
    final String _sql = "SELECT * FROM messages WHERE messageId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Watches the table named "messages". Any write to that table, including ones for other
    // message ids, triggers a new query and a new emission even if this row did not change. The
    // false flag keeps each query out of a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // A fresh cursor is opened each time the flow re-runs this callable, and the same bound
        // statement is reused, so the id argument stays fixed for the life of the flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfBroadcastedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedMsg");
          final int _cursorIndexOfThreadMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "threadMsg");
          final int _cursorIndexOfMeetMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "meetMsg");
          final int _cursorIndexOfThreadRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "threadRoot");
          final int _cursorIndexOfMeetRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "meetRoot");
          final int _cursorIndexOfRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootMessageId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "plainText");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfEditorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "editorKey");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "buttons");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfWorkflowButton = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowButton");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          final int _cursorIndexOfWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "webPage");
          final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
          final int _cursorIndexOfAlf = CursorUtil.getColumnIndexOrThrow(_cursor, "alf");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfThread = CursorUtil.getColumnIndexOrThrow(_cursor, "thread");
          final int _cursorIndexOfMeet = CursorUtil.getColumnIndexOrThrow(_cursor, "meet");
          final int _cursorIndexOfIvr = CursorUtil.getColumnIndexOrThrow(_cursor, "ivr");
          final int _cursorIndexOfRemovedByWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "removedByWriter");
          final int _cursorIndexOfAlfThread = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThread");
          final int _cursorIndexOfAlfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "alfProgress");
          final int _cursorIndexOfAlfThreadMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThreadMsg");
          final int _cursorIndexOfAlfThreadRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "alfThreadRoot");
          final int _cursorIndexOfWritingType = CursorUtil.getColumnIndexOrThrow(_cursor, "writingType");
          final MessageEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final ChatType _tmpChatType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChatType);
            _tmpChatType = __ChatType_stringToEnum(_tmp);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpChatKey;
            if (_cursor.isNull(_cursorIndexOfChatKey)) {
              _tmpChatKey = null;
            } else {
              _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfPersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            }
            final Boolean _tmpBroadcastedMsg;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBroadcastedMsg)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfBroadcastedMsg);
            }
            if (_tmp_1 == null) {
              _tmpBroadcastedMsg = null;
            } else {
              _tmpBroadcastedMsg = _tmp_1 != 0;
            }
            final Boolean _tmpThreadMsg;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfThreadMsg)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfThreadMsg);
            }
            if (_tmp_2 == null) {
              _tmpThreadMsg = null;
            } else {
              _tmpThreadMsg = _tmp_2 != 0;
            }
            final Boolean _tmpMeetMsg;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMeetMsg)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMeetMsg);
            }
            if (_tmp_3 == null) {
              _tmpMeetMsg = null;
            } else {
              _tmpMeetMsg = _tmp_3 != 0;
            }
            final Boolean _tmpThreadRoot;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThreadRoot)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfThreadRoot);
            }
            if (_tmp_4 == null) {
              _tmpThreadRoot = null;
            } else {
              _tmpThreadRoot = _tmp_4 != 0;
            }
            final Boolean _tmpMeetRoot;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeetRoot)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfMeetRoot);
            }
            if (_tmp_5 == null) {
              _tmpMeetRoot = null;
            } else {
              _tmpMeetRoot = _tmp_5 != 0;
            }
            final String _tmpRootMessageId;
            if (_cursor.isNull(_cursorIndexOfRootMessageId)) {
              _tmpRootMessageId = null;
            } else {
              _tmpRootMessageId = _cursor.getString(_cursorIndexOfRootMessageId);
            }
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final String _tmpPlainText;
            if (_cursor.isNull(_cursorIndexOfPlainText)) {
              _tmpPlainText = null;
            } else {
              _tmpPlainText = _cursor.getString(_cursorIndexOfPlainText);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            final String _tmpEditorKey;
            if (_cursor.isNull(_cursorIndexOfEditorKey)) {
              _tmpEditorKey = null;
            } else {
              _tmpEditorKey = _cursor.getString(_cursorIndexOfEditorKey);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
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
            final List<String> _tmpOptions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOptions);
            }
            _tmpOptions = __stringListConverter.decodeStringList(_tmp_6);
            final List<Button> _tmpButtons;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfButtons)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfButtons);
            }
            _tmpButtons = __buttonListConverter.fromJson(_tmp_7);
            final List<RemoteAttachment> _tmpFiles;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFiles);
            }
            _tmpFiles = __remoteAttachmentListConverter.fromJson(_tmp_8);
            final Boolean _tmpWorkflowButton;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWorkflowButton)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWorkflowButton);
            }
            if (_tmp_9 == null) {
              _tmpWorkflowButton = null;
            } else {
              _tmpWorkflowButton = _tmp_9 != 0;
            }
            final Form _tmpForm;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfForm);
            }
            _tmpForm = __formCodec.fromJson(_tmp_10);
            final List<Block> _tmpBlocks;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfBlocks);
            }
            _tmpBlocks = __blockListConverter.fromJson(_tmp_11);
            final WebPage _tmpWebPage;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfWebPage)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfWebPage);
            }
            _tmpWebPage = __webPageConverter.fromJson(_tmp_12);
            final Log _tmpLog;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLog)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLog);
            }
            _tmpLog = __logCodec.fromJson(_tmp_13);
            final MessageAlf _tmpAlf;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfAlf)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAlf);
            }
            _tmpAlf = __messageAlfCodec.fromJson(_tmp_14);
            final List<Reaction> _tmpReactions;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __reactionListJsonConverter.fromJson(_tmp_15);
            final io.channel.desk.android.domain.model.Thread _tmpThread;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfThread)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfThread);
            }
            _tmpThread = __threadConverter.fromJson(_tmp_16);
            final MessageMeet _tmpMeet;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfMeet)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfMeet);
            }
            _tmpMeet = __messageMeetCodec.fromJson(_tmp_17);
            final Ivr _tmpIvr;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIvr)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfIvr);
            }
            _tmpIvr = __ivrCodec.fromJson(_tmp_18);
            final boolean _tmpRemovedByWriter;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfRemovedByWriter);
            _tmpRemovedByWriter = _tmp_19 != 0;
            final MessageAlfThread _tmpAlfThread;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfAlfThread)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfAlfThread);
            }
            _tmpAlfThread = __messageAlfThreadCodec.fromJson(_tmp_20);
            final MessageAlfProgress _tmpAlfProgress;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAlfProgress)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfAlfProgress);
            }
            _tmpAlfProgress = __messageAlfProgressCodec.fromJson(_tmp_21);
            final boolean _tmpAlfThreadMsg;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfAlfThreadMsg);
            _tmpAlfThreadMsg = _tmp_22 != 0;
            final boolean _tmpAlfThreadRoot;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfAlfThreadRoot);
            _tmpAlfThreadRoot = _tmp_23 != 0;
            final WritingType _tmpWritingType;
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfWritingType);
            _tmpWritingType = __WritingType_stringToEnum(_tmp_24);
            _result = new MessageEntity(_tmpId,_tmpMessageId,_tmpChannelId,_tmpChatType,_tmpChatId,_tmpChatKey,_tmpPersonType,_tmpPersonId,_tmpBroadcastedMsg,_tmpThreadMsg,_tmpMeetMsg,_tmpThreadRoot,_tmpMeetRoot,_tmpRootMessageId,_tmpVersion,_tmpPlainText,_tmpCreatedAt,_tmpUpdatedAt,_tmpEditedAt,_tmpEditorKey,_tmpRequestId,_tmpLanguage,_tmpState,_tmpOptions,_tmpButtons,_tmpFiles,_tmpWorkflowButton,_tmpForm,_tmpBlocks,_tmpWebPage,_tmpLog,_tmpAlf,_tmpReactions,_tmpThread,_tmpMeet,_tmpIvr,_tmpRemovedByWriter,_tmpAlfThread,_tmpAlfProgress,_tmpAlfThreadMsg,_tmpAlfThreadRoot,_tmpWritingType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must survive for the next
          // re-query, so it is not released here.
          _cursor.close();
        }
      }

      // The statement is shared by every run of this callable, so it is released only when the
      // callable itself is finalized. Releasing it in the finally block would hand it back to the
      // pool while the flow could still run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending insert of one entity, using the same INSERT OR REPLACE adapter as insertAll. An
  // existing row that clashes on a key or unique constraint is replaced.
  @Override
  public Object insert(final MessageEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A single insert still runs in an explicit transaction. A failure while binding rolls
        // back and propagates to the caller through $completion instead of leaving a partial
        // write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
