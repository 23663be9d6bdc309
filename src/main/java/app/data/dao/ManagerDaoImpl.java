/*
 * Stores and reads manager records in the `managers` table of a Room database, converting each
 * 51-column row to a ManagerEntity and back. Writes use one insertion adapter whose bind method
 * copies entity getters into numbered placeholders; insert and insertAll run it inside a
 * transaction. Reads come in two shapes. Suspend lookups run one query on Room's executor and
 * release the pooled statement straight away. Flow observers rerun the same bound statement
 * whenever the table changes and release it only when their callable is finalized. Every read
 * decodes a row the same way: column indices by name, null checks, 0/1 to boolean, four JSON
 * converters and private enum/string switches that writes also use, so stored values round-trip.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.channel.desk.android.domain.enumerate.AssignableUserChatType;
import io.channel.desk.android.domain.enumerate.ChatAlertSound;
import io.channel.desk.android.domain.enumerate.MeetAlertSound;
import io.channel.desk.android.domain.enumerate.WatchType;
import io.channel.desk.android.domain.model.AnyMap;
import io.channel.desk.android.domain.model.NameDesc;
import io.channel.desk.android.domain.model.WeekTimeRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.chat.json.AnyMapConverter;
import app.chat.json.AssignableUserChatTypeListConverter;
import app.chat.json.NameDescMapCodec;
import app.chat.json.WeekTimeRangeListConverter;
import app.entity.ManagerEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO for the `managers` table; each overridden method fills in an abstract member of
 * ManagerDao. All state is final and set once in the constructor or field initialisers, so one
 * instance can serve every query. The converters and enum helpers are instance members rather than
 * static, and the same instances serve both the write path in bind and every read path, which
 * keeps the text format used for encoding identical to the one used for decoding.
 */
public final class ManagerDaoImpl extends ManagerDao {
  /**
   * The database every query, transaction and change notification goes through; adapters take it
   * so they can obtain statements from it, and createFlow uses it to watch the `managers` table
   * for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Builds and runs the INSERT OR REPLACE statement for ManagerEntity; both insert and insertAll
   * call it, and both wrap the call in an explicit transaction.
   */
  private final EntityInsertionAdapter<ManagerEntity> __insertionAdapterOfManagerEntity;

  /**
   * Turns the `profile` column into an AnyMap and back; the same instance encodes in bind
   * (position 28) and decodes in every read, so a change to its text format affects both paths
   * together.
   */
  private final AnyMapConverter anyMapConverter = new AnyMapConverter();

  private final EntityDeletionOrUpdateAdapter<ManagerEntity> __deletionAdapterOfManagerEntity;

  /**
   * Encodes and decodes the `nameDescI18nMap` column as text holding a map from key to NameDesc;
   * used at bind position 29 and in every row read.
   */
  private final NameDescMapCodec mapConverter = new NameDescMapCodec();

  /**
   * Converts the `operatorTimeRanges` column to and from a List of WeekTimeRange; bound at
   * position 37 and decoded in every row read.
   */
  private final WeekTimeRangeListConverter weekTimeRangeConverter = new WeekTimeRangeListConverter();

  /**
   * Converts the `assignableUserChatTypes` column to and from a List of AssignableUserChatType;
   * bound at position 48 and decoded in every row read.
   */
  private final AssignableUserChatTypeListConverter assignableTypesConverter = new AssignableUserChatTypeListConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

  /**
   * Receives the database from Room and builds the statement adapters once, so later calls only
   * bind values into them instead of rebuilding SQL text.
   */
  public ManagerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL in createQuery and the parameter binding in bind;
    // the base class reuses that statement for each entity it is handed.
    this.__insertionAdapterOfManagerEntity = new EntityInsertionAdapter<ManagerEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Lists 51 columns and 51 placeholders in matching order; the position of a column in this
        // list is the index bind must use, so adding or moving a column means updating both this
        // string and every bind index after it. OR REPLACE makes a row that conflicts on a unique
        // or primary key be removed and replaced, so a second insert of the same manager
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `managers` (`id`,`channelId`,`name`,`description`,`avatarUrl`,`originalAvatarUrl`,`roleId`,`accountId`,`email`,`mobileNumber`,`removed`,`updatedAt`,`receiveUnassignedAlert`,`receiveMissedChatAlert`,`receiveMobilePushWhenOnline`,`pcInboxMeetAlert`,`mobileInboxMeetAlert`,`phoneInboxMeetAlert`,`pcTeamChatMeetAlert`,`mobileTeamChatMeetAlert`,`operatorScore`,`operatorEmailReminder`,`displayAsChannel`,`showDescriptionToFront`,`showMobileNumberToFront`,`showEmailToFront`,`autoAssignCapacity`,`profile`,`nameDescI18nMap`,`defaultGroupWatch`,`defaultDirectChatWatch`,`defaultUserChatWatch`,`chatAlertSound`,`meetAlertSound`,`defaultAllMentionImportant`,`userMessageImportant`,`operatorTimeRanges`,`operatorScheduling`,`statusEmoji`,`statusText`,`statusClearAt`,`doNotDisturb`,`doNotDisturbClearAt`,`enableReactedMessageIndex`,`enableTeamMentionedMessageIndex`,`operator`,`operatorUpdatedAt`,`assignableUserChatTypes`,`operatorStatusId`,`enableAutoAssignOnSync`,`defaultUserChatLogFolded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the placeholders by number, 1 through 51. Nullable values become
      // SQL NULL, strings use bindString, whole numbers and booleans use bindLong, and the score
      // uses bindDouble. Structured values pass through their converter first and bind whatever
      // text it returns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagerEntity entity) {
        // Position 1 is `id`, the first column in the list above; a null id is stored as NULL
        // rather than skipped, so every position is always bound.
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAvatarUrl());
        }
        if (entity.getOriginalAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOriginalAvatarUrl());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRoleId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAccountId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEmail());
        }
        if (entity.getMobileNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMobileNumber());
        }
        // `removed` is a nullable Boolean with three stored states: true binds 1, false binds 0,
        // null binds NULL. Read queries filter with `removed = 0`, so only an explicit false
        // counts as not removed; a NULL row is treated like a removed one by that filter.
        final Integer _tmp;
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        // The Integer is null only when the Boolean was null, so this branch is what keeps
        // "unknown" distinct from false in the stored row.
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        // Timestamps are stored as integers through bindLong; a null updatedAt is kept as NULL
        // rather than 0, so readers can tell "never set" from a zero time.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUpdatedAt());
        }
        // Same three-state mapping as `removed`: null stays NULL, true becomes 1 and false becomes
        // 0 at position 13.
        final Integer _tmp_1;
        if (entity.getReceiveUnassignedAlert() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getReceiveUnassignedAlert() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // These getters return primitive boolean, so no null check is needed; each value is stored
        // as exactly 1 or 0, and the read side turns any non-zero value back into true.
        final int _tmp_2 = entity.getReceiveMissedChatAlert() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3 = entity.getReceiveMobilePushWhenOnline() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        final int _tmp_4 = entity.getPcInboxMeetAlert() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getMobileInboxMeetAlert() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.getPhoneInboxMeetAlert() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.getPcTeamChatMeetAlert() ? 1 : 0;
        statement.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.getMobileTeamChatMeetAlert() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        // The score is the only floating-point column and goes through bindDouble; a null score
        // stays NULL instead of becoming 0.0.
        if (entity.getOperatorScore() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getOperatorScore());
        }
        // Nullable flags at positions 22 to 26 all follow the same 1/0/NULL pattern, so a partly
        // known settings object keeps its unknown entries as NULL.
        final Integer _tmp_9;
        if (entity.getOperatorEmailReminder() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getOperatorEmailReminder() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.getDisplayAsChannel() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.getDisplayAsChannel() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getShowDescriptionToFront() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getShowDescriptionToFront() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_11);
        }
        final Integer _tmp_12;
        if (entity.getShowMobileNumberToFront() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getShowMobileNumberToFront() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.getShowEmailToFront() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.getShowEmailToFront() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_13);
        }
        // The Integer capacity widens to long for bindLong; null stays NULL, so an unset capacity
        // is distinct from a capacity of 0.
        if (entity.getAutoAssignCapacity() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getAutoAssignCapacity());
        }
        // The profile map is first turned into text by the converter; if the converter returns
        // null the column gets NULL, otherwise the encoded string is stored at position 28.
        final String _tmp_14 = anyMapConverter.encodeAnyMap(entity.getProfile());
        if (_tmp_14 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_14);
        }
        // The per-key name/description map is serialised to text and bound at 29; a null result
        // from the converter stores NULL.
        final String _tmp_15 = mapConverter.toJson(entity.getNameDescI18nMap());
        if (_tmp_15 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_15);
        }
        // The enum is stored by name through the private helper, reached through the enclosing
        // instance from inside this anonymous class. A null enum gives null and NULL is bound; an
        // enum constant the helper does not list throws IllegalArgumentException and the insert
        // fails.
        final String _tmp_16 = ManagerDaoImpl.this.__WatchType_enumToString(entity.getDefaultGroupWatch());
        if (_tmp_16 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_16);
        }
        // Direct-chat watch setting, stored by constant name at position 31 with the same null and
        // unknown-constant rules as the group setting above.
        final String _tmp_17 = ManagerDaoImpl.this.__WatchType_enumToString(entity.getDefaultDirectChatWatch());
        if (_tmp_17 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_17);
        }
        // User-chat watch setting at position 32; all three watch columns share one helper, so
        // they always use the same spelling.
        final String _tmp_18 = ManagerDaoImpl.this.__WatchType_enumToString(entity.getDefaultUserChatWatch());
        if (_tmp_18 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_18);
        }
        // Chat alert sound is stored as its constant name, for example Woody becomes "Woody"; the
        // read side matches those exact strings case-sensitively.
        final String _tmp_19 = ManagerDaoImpl.this.__ChatAlertSound_enumToString(entity.getChatAlertSound());
        if (_tmp_19 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_19);
        }
        // Meet alert sound at position 34; only Marimba, Cute, Basic and Gentle have a mapping,
        // and any other constant makes the helper throw.
        final String _tmp_20 = ManagerDaoImpl.this.__MeetAlertSound_enumToString(entity.getMeetAlertSound());
        if (_tmp_20 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_20);
        }
        // Two more nullable flags at positions 35 and 36, each kept as 1, 0 or NULL.
        final Integer _tmp_21;
        if (entity.getDefaultAllMentionImportant() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = entity.getDefaultAllMentionImportant() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_21);
        }
        final Integer _tmp_22;
        if (entity.getUserMessageImportant() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = entity.getUserMessageImportant() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_22);
        }
        // The list of weekly time ranges is turned into text; a null result from the converter
        // binds NULL at position 37.
        final String _tmp_23 = weekTimeRangeConverter.toJson(entity.getOperatorTimeRanges());
        if (_tmp_23 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_23);
        }
        // operatorScheduling keeps the three-state 1/0/NULL encoding at position 38.
        final Integer _tmp_24;
        if (entity.getOperatorScheduling() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = entity.getOperatorScheduling() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_24);
        }
        // Status emoji and text are plain strings at 39 and 40; an empty string is stored as such,
        // only null becomes NULL.
        if (entity.getStatusEmoji() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getStatusEmoji());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getStatusText());
        }
        // The two clear-at times (41 and 43) are integers, with the nullable doNotDisturb flag
        // between them at 42 using the 1/0/NULL encoding.
        if (entity.getStatusClearAt() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getStatusClearAt());
        }
        final Integer _tmp_25;
        if (entity.getDoNotDisturb() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = entity.getDoNotDisturb() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_25);
        }
        if (entity.getDoNotDisturbClearAt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getDoNotDisturbClearAt());
        }
        // Positions 44 to 46 come from primitive booleans, so they are always 1 or 0, never NULL.
        final int _tmp_26 = entity.getEnableReactedMessageIndex() ? 1 : 0;
        statement.bindLong(44, _tmp_26);
        final int _tmp_27 = entity.getEnableTeamMentionedMessageIndex() ? 1 : 0;
        statement.bindLong(45, _tmp_27);
        final int _tmp_28 = entity.getOperator() ? 1 : 0;
        statement.bindLong(46, _tmp_28);
        // operatorUpdatedAt is a nullable Long at 47; a missing value stays NULL rather than 0.
        if (entity.getOperatorUpdatedAt() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getOperatorUpdatedAt());
        }
        // The chat-type list is encoded by its converter; a null encoding binds NULL at position
        // 48.
        final String _tmp_29 = assignableTypesConverter.encodeAssignableUserChatTypes(entity.getAssignableUserChatTypes());
        if (_tmp_29 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmp_29);
        }
        // operatorStatusId is an optional string at 49.
        if (entity.getOperatorStatusId() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getOperatorStatusId());
        }
        // The last two placeholders, 50 and 51, are primitive booleans stored as 1 or 0; position
        // 51 must stay the final placeholder in the INSERT text above.
        final int _tmp_30 = entity.getEnableAutoAssignOnSync() ? 1 : 0;
        statement.bindLong(50, _tmp_30);
        final int _tmp_31 = entity.getDefaultUserChatLogFolded() ? 1 : 0;
        statement.bindLong(51, _tmp_31);
      }
    };
    this.__deletionAdapterOfManagerEntity = new EntityDeletionOrUpdateAdapter<ManagerEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `managers` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagerEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM managers WHERE accountId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: this class builds its four converters itself in its field initialisers,
   * so it asks for none to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps a ChatAlertSound to the exact text stored in `chatAlertSound`. Null passes through as
   * null so the caller binds NULL; for example Crystal gives "Crystal". The text must match
   * __ChatAlertSound_stringToEnum character for character, or a stored value could not be read
   * back.
   */
  private String __ChatAlertSound_enumToString(@Nullable final ChatAlertSound _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case None:
        return "None";
        case Drop:
        return "Drop";
        case Woody:
        return "Woody";
        case Bounce:
        return "Bounce";
        case Crystal:
        return "Crystal";
        case Xylo:
        return "Xylo";
        case QuickKnock:
        return "QuickKnock";
        case Candy:
        return "Candy";
        case Shine:
        return "Shine";
        // Reached only if ChatAlertSound gains a constant that is missing above; the write that
        // needed it then fails with IllegalArgumentException instead of storing an unreadable
        // value.
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Turns stored text back into a ChatAlertSound by exact, case-sensitive match: "Xylo" gives
   * Xylo, while "xylo" falls to the default branch. A null input returns null, which is also what
   * a NULL column produces.
   */
  private ChatAlertSound __ChatAlertSound_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "None":
        return ChatAlertSound.None;
        case "Drop":
        return ChatAlertSound.Drop;
        case "Woody":
        return ChatAlertSound.Woody;
        case "Bounce":
        return ChatAlertSound.Bounce;
        case "Crystal":
        return ChatAlertSound.Crystal;
        case "Xylo":
        return ChatAlertSound.Xylo;
        case "QuickKnock":
        return ChatAlertSound.QuickKnock;
        case "Candy":
        return ChatAlertSound.Candy;
        case "Shine":
        return ChatAlertSound.Shine;
        default:
        // Any text with no matching case, for example a spelling written by something other than
        // the write path here, throws IllegalArgumentException from inside the query callable, so
        // the whole lookup or Flow emission fails instead of returning a partial entity.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Maps a MeetAlertSound to its stored name, for example Gentle to "Gentle"; null stays null, and
   * a constant not listed here throws.
   */
  private String __MeetAlertSound_enumToString(@Nullable final MeetAlertSound _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Marimba:
        return "Marimba";
        case Cute:
        return "Cute";
        case Basic:
        return "Basic";
        case Gentle:
        return "Gentle";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reverse of the helper above: "Basic" gives MeetAlertSound.Basic and null gives null; any other
   * text throws when a row is decoded.
   */
  private MeetAlertSound __MeetAlertSound_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Marimba":
        return MeetAlertSound.Marimba;
        case "Cute":
        return MeetAlertSound.Cute;
        case "Basic":
        return MeetAlertSound.Basic;
        case "Gentle":
        return MeetAlertSound.Gentle;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Maps a WatchType to its stored name; shared by the three default-watch columns. For example
   * Info becomes "Info", and null stays null so NULL is bound.
   */
  private String __WatchType_enumToString(@Nullable final WatchType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Default:
        return "Default";
        case All:
        return "All";
        case Info:
        return "Info";
        // WatchType has its own None constant, separate from ChatAlertSound.None; both are stored
        // as the text "None", and only the column being read decides which enum it becomes.
        case None:
        return "None";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Decodes the three watch columns: "Default", "All", "Info" and "None" map to their constants,
   * null maps to null, and anything else throws IllegalArgumentException while the row is being
   * built.
   */
  private WatchType __WatchType_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Default":
        return WatchType.Default;
        case "All":
        return WatchType.All;
        case "Info":
        return WatchType.Info;
        case "None":
        return WatchType.None;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Looks up one manager by primary id as a Kotlin suspend function; seen from Java it takes a
   * Continuation and returns Object. Completes with the matching entity, or null when no row has
   * that id.
   */
  @Override
  public Object getById(final String id, final Continuation<? super ManagerEntity> $completion) {
    // LIMIT 1 stops the scan after the first match; with no match the cursor is empty and the
    // result is null.
    final String _sql = "SELECT * FROM managers WHERE id = ? LIMIT 1";
    // Takes a statement with one argument slot from Room's pool; the finally block at the end of
    // call() releases it, so it can be reused by later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; in SQL `id = NULL` is never true, so a null argument always
    // yields an empty cursor and a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means Room does not wrap the read in a transaction; the callable runs on
    // Room's executor and its return value resumes the caller through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagerEntity>() {
      @Override
      @Nullable
      public ManagerEntity call() throws Exception {
        // Opens the cursor over the bound statement; everything that follows reads from it until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the reads do
          // not depend on the order that SELECT * returns; a missing column throws here rather
          // than giving wrong data later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          // Stays unassigned until one of the two branches below sets it; declaring it final makes
          // the compiler check that both branches do.
          final ManagerEntity _result;
          // moveToFirst returns false on an empty cursor, which sends control to the null branch;
          // otherwise only this first row is decoded.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each string column is checked for NULL first and read only when present, so a NULL
            // becomes a Java null instead of relying on what getString returns.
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // `removed` goes through an Integer so NULL stays null; any non-zero number becomes
            // true, for example 1 gives true, 0 gives false and NULL gives null.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            // Nullable integer timestamp: NULL becomes null rather than 0L, matching how bind
            // stores a null updatedAt.
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_1 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_1 != 0;
            }
            // Primitive flags skip the isNull check: a NULL in these columns reads as 0 and so
            // becomes false rather than null, which suits the entity's non-null boolean fields.
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_2 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_3 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_4 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_7 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_8 != 0;
            // The score is read with getDouble only when present; NULL stays null, matching
            // bindDouble on write.
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_9 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_9 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_10 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_10 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_11 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_11 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_13 != 0;
            }
            // An unset capacity stays null; a stored 0 comes back as 0, so the two remain
            // distinct.
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // The profile text is read (or left null) and always handed to the converter, so the
            // converter alone decides what a NULL column becomes in the entity.
            final AnyMap _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_14);
            // Same pattern for the name/description map: raw text or null goes straight to
            // mapConverter.fromJson.
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_15);
            // Enum columns are read without an isNull check; a NULL column yields null from
            // getString, and the helper turns null into a null enum. Unknown text throws and
            // aborts the whole read.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_16);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_18);
            // The stored sound name is matched back to its constant; the string must be one the
            // write helper can produce, or the lookup throws.
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_19);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_20);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_21 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_21 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_22 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_22 != 0;
            }
            // Time ranges come back through the same converter instance that encoded them, keeping
            // the format symmetric.
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_23);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_24 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_24 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            // doNotDisturb uses the same Integer-then-Boolean steps as the other three-state
            // flags, so NULL stays null, 0 is false and anything else is true.
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_25 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_25 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_26 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_27 != 0;
            final boolean _tmpOperator;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_28 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            // The chat-type list is decoded from text, or from null when the column is NULL.
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_29);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_30 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_31 != 0;
            // Arguments are positional and must follow the ManagerEntity constructor's parameter
            // order, which here matches the column order of the INSERT; swapping two same-typed
            // neighbours, such as the two avatar URLs, would still compile but put the values in
            // the wrong fields.
            _result = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
          } else {
            // An empty cursor makes the suspend call complete with null, which is how callers
            // learn that no manager has this id.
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
   * Finds a manager by channel and account; includeRemoved controls whether rows marked removed
   * can match. Completes with the first matching entity, or null if none match.
   */
  @Override
  public Object getByChannelAndAccount(final String channelId, final String accountId,
      final boolean includeRemoved, final Continuation<? super ManagerEntity> $completion) {
    // The third placeholder switches the removed filter: binding 1 makes `? = 1` true for every
    // row, while binding 0 leaves only rows whose `removed` is exactly 0. A row with removed NULL
    // therefore appears only when includeRemoved is true.
    final String _sql = "SELECT * FROM managers WHERE channelId = ? AND accountId = ? AND (? = 1 OR removed = 0)";
    // Three slots, filled in order: channelId, accountId, then the includeRemoved flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null channelId or accountId binds NULL, and `= NULL` matches nothing, so such a call
    // returns null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 3;
    // The Kotlin boolean becomes 1 or 0 for the `? = 1` test; for example includeRemoved = false
    // binds 0 and the query keeps only rows with removed = 0.
    final int _tmp = includeRemoved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Cancelling the caller's coroutine can stop the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction on Room's executor and resumes the caller with the result through
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagerEntity>() {
      @Override
      @Nullable
      public ManagerEntity call() throws Exception {
        // The cursor may hold several rows, because this SQL has no LIMIT; only the first is used
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name, once per call, before any row is touched.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          final ManagerEntity _result;
          // Only the first row is decoded; the query has no ORDER BY, so when more than one row
          // matches, which one comes first is up to SQLite.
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // _tmp already holds the includeRemoved flag in this method, so the temporaries for
            // columns start at _tmp_1; that offset carries through to _tmp_32 below.
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_2 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_2 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_3 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_4 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_7 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_8 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_9 != 0;
            // The score stays null for NULL and is read with getDouble otherwise.
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_10 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_10 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_11 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_11 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_13 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_14 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_14 != 0;
            }
            // Capacity is kept as a nullable Integer, with NULL mapped to null rather than 0.
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            final AnyMap _tmpProfile;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_15);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_16);
            // The three watch columns reuse one helper; a stored "All" becomes WatchType.All for
            // each of them.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_18);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_19);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_20);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_21);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_22 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_22 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_23 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_23 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_24);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_25 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_25 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            // statusClearAt is a nullable integer timestamp; NULL comes back as null.
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_26 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_26 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_27 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_28 != 0;
            // The operator flag is a primitive column: NULL would read as 0 and become false.
            final boolean _tmpOperator;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_29 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_30);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_31 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_32 != 0;
            // Builds the entity from all 51 decoded values in constructor order.
            _result = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
          } else {
            // No matching row, or a null channel or account id, gives null.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the statement to the pool, also when decoding throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs the same SQL with the same three bindings as getByChannelAndAccount, so for equal
   * arguments it returns the same row; includeRemoved alone decides whether removed rows can
   * match.
   */
  @Override
  public Object getActiveByChannelAndAccount(final String channelId, final String accountId,
      final boolean includeRemoved, final Continuation<? super ManagerEntity> $completion) {
    // As above, binding 1 for the third placeholder admits every row and binding 0 keeps only rows
    // with removed = 0.
    final String _sql = "SELECT * FROM managers WHERE channelId = ? AND accountId = ? AND (? = 1 OR removed = 0)";
    // Three argument slots taken from the pool; released in the finally block at the end of
    // call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Position 3 carries the includeRemoved flag as 1 or 0.
    _argIndex = 3;
    final int _tmp = includeRemoved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Lets Room abort the read if the caller is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only callable run without a transaction; its return value completes the suspend call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagerEntity>() {
      @Override
      @Nullable
      public ManagerEntity call() throws Exception {
        // The cursor may contain more than one match; moveToFirst below takes only the first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          final ManagerEntity _result;
          // With no LIMIT in the SQL, only the row SQLite yields first is decoded; any further
          // matches are ignored.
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Temporaries begin at _tmp_1 because _tmp is the includeRemoved flag bound above.
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_2 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_2 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_3 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_4 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_7 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_8 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_9 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_10 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_10 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_11 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_11 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_13 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_14 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_14 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // Profile text, or null for NULL, is decoded by the shared AnyMap converter.
            final AnyMap _tmpProfile;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_15);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_16);
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_18);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_19);
            // Chat alert text is matched exactly; unknown text throws and makes the whole call
            // fail.
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_20);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_21);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_22 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_22 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_23 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_23 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_24);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_25 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_25 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            // The do-not-disturb flag keeps NULL as null, 0 as false and other numbers as true.
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_26 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_26 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_27 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_28 != 0;
            final boolean _tmpOperator;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_29 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            // The list of chat types is rebuilt by the same converter that encoded it on insert.
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_30);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_31 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_32 != 0;
            // Positional construction in the ManagerEntity parameter order.
            _result = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
          } else {
            // Null result when nothing matched the channel, account and removed filter.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether decoding finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the manager with this id, or null, and emits again after each change
   * to the `managers` table. The statement is bound once here and reused for every re-query.
   */
  @Override
  public Flow<ManagerEntity> observeById(final String id) {
    // LIMIT 1 keeps each emission to at most one row.
    final String _sql = "SELECT * FROM managers WHERE id = ? LIMIT 1";
    // This statement outlives any single query: it is kept for every rerun and released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so every emission of this Flow is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room reruns the callable whenever a write touches a table in this array; here only
    // `managers` is watched, so changes elsewhere do not trigger an emission. The false argument
    // means no transaction around each read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"managers"}, new Callable<ManagerEntity>() {
      @Override
      @Nullable
      public ManagerEntity call() throws Exception {
        // Each rerun opens a new cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          final ManagerEntity _result;
          // An empty cursor makes this emission null; a later insert of a row with this id
          // triggers a rerun that emits the entity.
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // `removed` keeps its three states here too, so an observer can tell false from
            // unknown.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_1 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_1 != 0;
            }
            // Primitive flags: a NULL column reads as 0 and becomes false.
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_2 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_3 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_4 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_7 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_8 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_9 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_9 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_10 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_10 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_11 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_11 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_13 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // Profile decoding is identical to the suspend lookups, so both paths give equal
            // entities for the same row.
            final AnyMap _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_14);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_15);
            // The watch columns are read without an isNull check; a NULL column gives null from
            // getString and the helper passes it through as null.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_16);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_18);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_19);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_20);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_21 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_21 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_22 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_22 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_23);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_24 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_24 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_25 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_25 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_26 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_27 != 0;
            final boolean _tmpOperator;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_28 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_29);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_30 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_31 != 0;
            // Builds a new entity per emission; nothing is cached between reruns.
            _result = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay acquired because the Flow will
          // run this callable again on the next table change.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable object is reclaimed, since no single query
      // run owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow version of the channel-and-account lookup: emits the matching manager or null, and emits
   * again after each change to `managers`.
   */
  @Override
  public Flow<ManagerEntity> observeByChannelAndAccount(final String channelId,
      final String accountId, final boolean includeRemoved) {
    // Unlike the suspend version, this SQL ends with LIMIT 1, so SQLite stops after one matching
    // row; the third placeholder still switches the removed filter.
    final String _sql = "SELECT * FROM managers WHERE channelId = ? AND accountId = ? AND (? = 1 OR removed = 0) LIMIT 1";
    // Acquired once, bound once, reused for every rerun of the Flow and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null channel or account id binds NULL, so every emission is null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 3;
    // includeRemoved is fixed when the Flow is created; changing it needs a new Flow, because the
    // binding is never updated.
    final int _tmp = includeRemoved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches only `managers`; each write to that table reruns the query and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"managers"}, new Callable<ManagerEntity>() {
      @Override
      @Nullable
      public ManagerEntity call() throws Exception {
        // A new cursor per rerun over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          final ManagerEntity _result;
          // No match gives a null emission; a later write that creates a matching row makes the
          // next emission non-null.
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Temporaries start at _tmp_1 because _tmp holds the includeRemoved flag.
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_2 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_2 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_3 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_4 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_7 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_8 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_9 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_10 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_10 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_11 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_11 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_13 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_14 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_14 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // The AnyMap converter receives the raw profile text, or null when the column is NULL.
            final AnyMap _tmpProfile;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_15);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_16);
            // Each watch column is turned into its enum by exact name; unknown text throws and
            // that emission fails.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_18);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_19);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_20);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_21);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_22 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_22 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_23 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_23 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_24);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_25 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_25 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            // doNotDisturb keeps its three states: NULL stays null, 0 is false, anything else
            // true.
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_26 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_26 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_27 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_28 != 0;
            final boolean _tmpOperator;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_29 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_30);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_31 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_32 != 0;
            // Constructor arguments follow ManagerEntity's parameter order.
            _result = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is kept open for the next rerun; only the cursor is closed.
          _cursor.close();
        }
      }

      // The single release point for this Flow's statement, run when the callable is reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads every manager whose id is in the given list, as a suspend call; the result is never
   * null, just empty when nothing matches.
   */
  @Override
  public Object getByIds(final List<String> ids,
      final Continuation<? super List<ManagerEntity>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM managers WHERE id IN (");
    // Calls size() on the list directly, so the list itself must not be null.
    final int _inputSize = ids.size();
    // Appends one comma-separated `?` per id; for ids [a, b, c] the SQL becomes `SELECT * FROM
    // managers WHERE id IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no other parameters, so the slot count equals the list size; for
    // three ids that is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order to slots 1, 2, 3 and so on; a null entry binds NULL, which cannot
    // match any id. Duplicate ids each take a slot but still match a row only once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Allows the query to be aborted if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction; completes with the list built in call().
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerEntity>>() {
      @Override
      @NonNull
      public List<ManagerEntity> call() throws Exception {
        // The cursor holds one row per matching manager.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once and reused for every row in the loop below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          // Presized to the cursor's row count so adding rows does not force the list to grow.
          final List<ManagerEntity> _result = new ArrayList<ManagerEntity>(_cursor.getCount());
          // Visits every row; there is no ORDER BY, so the result order does not follow the order
          // of the ids passed in.
          while (_cursor.moveToNext()) {
            final ManagerEntity _item_1;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Per-row decoding is the same as in the single-row lookups; `removed` stays a
            // three-state Boolean.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_1 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_1 != 0;
            }
            // Primitive flags read NULL as 0, which becomes false.
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_2 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_3 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_4 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_7 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_8 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_9 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_9 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_10 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_10 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_11 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_11 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_13 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // Each row's profile goes through the shared converter; a NULL column gives the
            // converter null.
            final AnyMap _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_14);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_15);
            // Unknown enum text in any row throws and the whole call fails, not just that row.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_16);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_18);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_19);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_20);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_21 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_21 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_22 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_22 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_23);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_24 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_24 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_25 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_25 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_26 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_27 != 0;
            final boolean _tmpOperator;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_28 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_29);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_30 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_31 != 0;
            // One entity per row, built in constructor order.
            _item_1 = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
            // Rows are appended in the order the cursor yields them.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Cursor closed and statement released even if a row fails to decode.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads all managers of one channel as a suspend call; includeRemoved decides whether rows
   * marked removed are included. Completes with an empty list when none match.
   */
  @Override
  public Object getByChannel(final String channelId, final boolean includeRemoved,
      final Continuation<? super List<ManagerEntity>> $completion) {
    // Two placeholders: channelId and the filter switch. Binding 1 keeps every row of the channel;
    // binding 0 keeps only rows with removed = 0, so rows with removed NULL are left out.
    final String _sql = "SELECT * FROM managers WHERE channelId = ? AND (? = 1 OR removed = 0)";
    // Two argument slots, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null channelId binds NULL and the result is an empty list.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // For example includeRemoved = true binds 1, making `? = 1` true for every row in the channel.
    final int _tmp = includeRemoved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Cancellation of the caller can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction and completes with the built list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerEntity>>() {
      @Override
      @NonNull
      public List<ManagerEntity> call() throws Exception {
        // One row per manager in the channel that passes the filter.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up once per call; the loop below reuses these indices for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          // Presized from the row count; an empty cursor yields an empty list, never null.
          final List<ManagerEntity> _result = new ArrayList<ManagerEntity>(_cursor.getCount());
          // No ORDER BY, so list order follows whatever order SQLite returns.
          while (_cursor.moveToNext()) {
            final ManagerEntity _item;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // _tmp is the includeRemoved flag here, so column temporaries start at _tmp_1.
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_2 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_2 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_3 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_4 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_7 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_8 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_9 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_10 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_10 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_11 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_11 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_13 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_14 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_14 != 0;
            }
            // Capacity keeps NULL as null per row.
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            final AnyMap _tmpProfile;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_15);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_16);
            // Watch columns are mapped by exact name; null text becomes a null enum.
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_18);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_19);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_20);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_21);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_22 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_22 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_23 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_23 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_24);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_25 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_25 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_26 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_26 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_27 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_28 != 0;
            final boolean _tmpOperator;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_29 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_30);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_31 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_32 != 0;
            // Positional construction in ManagerEntity's order.
            _item = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releases cursor and statement whether the loop finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow version of the per-channel list: emits the current list and emits again after each change
   * to the `managers` table.
   */
  @Override
  public Flow<List<ManagerEntity>> observeByChannel(final String channelId,
      final boolean includeRemoved) {
    // Same filter as getByChannel: 1 in the second slot keeps all rows of the channel, 0 keeps
    // only rows with removed = 0.
    final String _sql = "SELECT * FROM managers WHERE channelId = ? AND (? = 1 OR removed = 0)";
    // Held for the Flow's lifetime and released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null channelId binds NULL, so every emission is an empty list.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // includeRemoved is bound once when the Flow is built and never changed afterwards.
    final int _tmp = includeRemoved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any write to `managers`, even to a row in another channel, reruns the query and produces a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"managers"}, new Callable<List<ManagerEntity>>() {
      @Override
      @NonNull
      public List<ManagerEntity> call() throws Exception {
        // A new cursor per rerun over the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          // Each emission is a new list sized to that run's row count; empty when no rows match.
          final List<ManagerEntity> _result = new ArrayList<ManagerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManagerEntity _item;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Temporaries start at _tmp_1 because _tmp holds the includeRemoved flag bound above.
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_2 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_2 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_3 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_4 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_7 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_8 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_9 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_10 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_10 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_11 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_11 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_13 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_14 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_14 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            // Profile text is handed to the converter even when null.
            final AnyMap _tmpProfile;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_15);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_16);
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_18);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_19);
            // Chat sound text must be one of the listed names, or this emission fails.
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_20);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_21);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_22 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_22 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_23 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_23 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_24);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_25 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_25 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_26 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_26 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_27 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_28 != 0;
            final boolean _tmpOperator;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_29 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_30);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_31 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_32 != 0;
            // A new entity per row for each emission.
            _item = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement is still needed for the next rerun.
          _cursor.close();
        }
      }

      // Releases the Flow's statement when the callable is reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow version of the id-list lookup: emits the managers whose ids are in the list and emits
   * again after each change to `managers`.
   */
  @Override
  public Flow<List<ManagerEntity>> observeByIds(final List<String> ids) {
    // The placeholder count is fixed when the Flow is built; a different id list needs a new Flow.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM managers WHERE id IN (");
    // The list must not be null, since its size is read here.
    final int _inputSize = ids.size();
    // One `?` per id; two ids give `IN (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order; a null entry binds NULL, which matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches only the `managers` table and reruns the query after each write to it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"managers"}, new Callable<List<ManagerEntity>>() {
      @Override
      @NonNull
      public List<ManagerEntity> call() throws Exception {
        // Each rerun uses the same bound statement with a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfOriginalAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAvatarUrl");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfReceiveUnassignedAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveUnassignedAlert");
          final int _cursorIndexOfReceiveMissedChatAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMissedChatAlert");
          final int _cursorIndexOfReceiveMobilePushWhenOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMobilePushWhenOnline");
          final int _cursorIndexOfPcInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcInboxMeetAlert");
          final int _cursorIndexOfMobileInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInboxMeetAlert");
          final int _cursorIndexOfPhoneInboxMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInboxMeetAlert");
          final int _cursorIndexOfPcTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "pcTeamChatMeetAlert");
          final int _cursorIndexOfMobileTeamChatMeetAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTeamChatMeetAlert");
          final int _cursorIndexOfOperatorScore = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScore");
          final int _cursorIndexOfOperatorEmailReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorEmailReminder");
          final int _cursorIndexOfDisplayAsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAsChannel");
          final int _cursorIndexOfShowDescriptionToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showDescriptionToFront");
          final int _cursorIndexOfShowMobileNumberToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showMobileNumberToFront");
          final int _cursorIndexOfShowEmailToFront = CursorUtil.getColumnIndexOrThrow(_cursor, "showEmailToFront");
          final int _cursorIndexOfAutoAssignCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAssignCapacity");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfNameDescI18nMap = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDescI18nMap");
          final int _cursorIndexOfDefaultGroupWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultGroupWatch");
          final int _cursorIndexOfDefaultDirectChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirectChatWatch");
          final int _cursorIndexOfDefaultUserChatWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatWatch");
          final int _cursorIndexOfChatAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAlertSound");
          final int _cursorIndexOfMeetAlertSound = CursorUtil.getColumnIndexOrThrow(_cursor, "meetAlertSound");
          final int _cursorIndexOfDefaultAllMentionImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAllMentionImportant");
          final int _cursorIndexOfUserMessageImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageImportant");
          final int _cursorIndexOfOperatorTimeRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorTimeRanges");
          final int _cursorIndexOfOperatorScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorScheduling");
          final int _cursorIndexOfStatusEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEmoji");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statusClearAt");
          final int _cursorIndexOfDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturb");
          final int _cursorIndexOfDoNotDisturbClearAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotDisturbClearAt");
          final int _cursorIndexOfEnableReactedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReactedMessageIndex");
          final int _cursorIndexOfEnableTeamMentionedMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTeamMentionedMessageIndex");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfOperatorUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUpdatedAt");
          final int _cursorIndexOfAssignableUserChatTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignableUserChatTypes");
          final int _cursorIndexOfOperatorStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorStatusId");
          final int _cursorIndexOfEnableAutoAssignOnSync = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoAssignOnSync");
          final int _cursorIndexOfDefaultUserChatLogFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultUserChatLogFolded");
          // A new list per emission, sized from the current row count.
          final List<ManagerEntity> _result = new ArrayList<ManagerEntity>(_cursor.getCount());
          // No ORDER BY: emission order need not match the order of the ids.
          while (_cursor.moveToNext()) {
            final ManagerEntity _item_1;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpOriginalAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalAvatarUrl)) {
              _tmpOriginalAvatarUrl = null;
            } else {
              _tmpOriginalAvatarUrl = _cursor.getString(_cursorIndexOfOriginalAvatarUrl);
            }
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // `removed` keeps NULL as null, 0 as false and other values as true.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpReceiveUnassignedAlert;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiveUnassignedAlert)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceiveUnassignedAlert);
            }
            if (_tmp_1 == null) {
              _tmpReceiveUnassignedAlert = null;
            } else {
              _tmpReceiveUnassignedAlert = _tmp_1 != 0;
            }
            final boolean _tmpReceiveMissedChatAlert;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMissedChatAlert);
            _tmpReceiveMissedChatAlert = _tmp_2 != 0;
            final boolean _tmpReceiveMobilePushWhenOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceiveMobilePushWhenOnline);
            _tmpReceiveMobilePushWhenOnline = _tmp_3 != 0;
            final boolean _tmpPcInboxMeetAlert;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPcInboxMeetAlert);
            _tmpPcInboxMeetAlert = _tmp_4 != 0;
            final boolean _tmpMobileInboxMeetAlert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMobileInboxMeetAlert);
            _tmpMobileInboxMeetAlert = _tmp_5 != 0;
            final boolean _tmpPhoneInboxMeetAlert;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneInboxMeetAlert);
            _tmpPhoneInboxMeetAlert = _tmp_6 != 0;
            final boolean _tmpPcTeamChatMeetAlert;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPcTeamChatMeetAlert);
            _tmpPcTeamChatMeetAlert = _tmp_7 != 0;
            final boolean _tmpMobileTeamChatMeetAlert;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMobileTeamChatMeetAlert);
            _tmpMobileTeamChatMeetAlert = _tmp_8 != 0;
            final Double _tmpOperatorScore;
            if (_cursor.isNull(_cursorIndexOfOperatorScore)) {
              _tmpOperatorScore = null;
            } else {
              _tmpOperatorScore = _cursor.getDouble(_cursorIndexOfOperatorScore);
            }
            final Boolean _tmpOperatorEmailReminder;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOperatorEmailReminder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfOperatorEmailReminder);
            }
            if (_tmp_9 == null) {
              _tmpOperatorEmailReminder = null;
            } else {
              _tmpOperatorEmailReminder = _tmp_9 != 0;
            }
            final Boolean _tmpDisplayAsChannel;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDisplayAsChannel)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayAsChannel);
            }
            if (_tmp_10 == null) {
              _tmpDisplayAsChannel = null;
            } else {
              _tmpDisplayAsChannel = _tmp_10 != 0;
            }
            final Boolean _tmpShowDescriptionToFront;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowDescriptionToFront)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowDescriptionToFront);
            }
            if (_tmp_11 == null) {
              _tmpShowDescriptionToFront = null;
            } else {
              _tmpShowDescriptionToFront = _tmp_11 != 0;
            }
            final Boolean _tmpShowMobileNumberToFront;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowMobileNumberToFront)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowMobileNumberToFront);
            }
            if (_tmp_12 == null) {
              _tmpShowMobileNumberToFront = null;
            } else {
              _tmpShowMobileNumberToFront = _tmp_12 != 0;
            }
            final Boolean _tmpShowEmailToFront;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowEmailToFront)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowEmailToFront);
            }
            if (_tmp_13 == null) {
              _tmpShowEmailToFront = null;
            } else {
              _tmpShowEmailToFront = _tmp_13 != 0;
            }
            final Integer _tmpAutoAssignCapacity;
            if (_cursor.isNull(_cursorIndexOfAutoAssignCapacity)) {
              _tmpAutoAssignCapacity = null;
            } else {
              _tmpAutoAssignCapacity = _cursor.getInt(_cursorIndexOfAutoAssignCapacity);
            }
            final AnyMap _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = anyMapConverter.decodeAnyMap(_tmp_14);
            final Map<String, NameDesc> _tmpNameDescI18nMap;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfNameDescI18nMap)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfNameDescI18nMap);
            }
            _tmpNameDescI18nMap = mapConverter.fromJson(_tmp_15);
            final WatchType _tmpDefaultGroupWatch;
            final String _tmp_16;
            // Watch columns go through the shared helper; unknown text throws and that emission
            // fails.
            _tmp_16 = _cursor.getString(_cursorIndexOfDefaultGroupWatch);
            _tmpDefaultGroupWatch = __WatchType_stringToEnum(_tmp_16);
            final WatchType _tmpDefaultDirectChatWatch;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfDefaultDirectChatWatch);
            _tmpDefaultDirectChatWatch = __WatchType_stringToEnum(_tmp_17);
            final WatchType _tmpDefaultUserChatWatch;
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDefaultUserChatWatch);
            _tmpDefaultUserChatWatch = __WatchType_stringToEnum(_tmp_18);
            final ChatAlertSound _tmpChatAlertSound;
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfChatAlertSound);
            _tmpChatAlertSound = __ChatAlertSound_stringToEnum(_tmp_19);
            final MeetAlertSound _tmpMeetAlertSound;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfMeetAlertSound);
            _tmpMeetAlertSound = __MeetAlertSound_stringToEnum(_tmp_20);
            final Boolean _tmpDefaultAllMentionImportant;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfDefaultAllMentionImportant)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfDefaultAllMentionImportant);
            }
            if (_tmp_21 == null) {
              _tmpDefaultAllMentionImportant = null;
            } else {
              _tmpDefaultAllMentionImportant = _tmp_21 != 0;
            }
            final Boolean _tmpUserMessageImportant;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfUserMessageImportant)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfUserMessageImportant);
            }
            if (_tmp_22 == null) {
              _tmpUserMessageImportant = null;
            } else {
              _tmpUserMessageImportant = _tmp_22 != 0;
            }
            final List<WeekTimeRange> _tmpOperatorTimeRanges;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfOperatorTimeRanges)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfOperatorTimeRanges);
            }
            _tmpOperatorTimeRanges = weekTimeRangeConverter.fromJson(_tmp_23);
            final Boolean _tmpOperatorScheduling;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOperatorScheduling)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfOperatorScheduling);
            }
            if (_tmp_24 == null) {
              _tmpOperatorScheduling = null;
            } else {
              _tmpOperatorScheduling = _tmp_24 != 0;
            }
            final String _tmpStatusEmoji;
            if (_cursor.isNull(_cursorIndexOfStatusEmoji)) {
              _tmpStatusEmoji = null;
            } else {
              _tmpStatusEmoji = _cursor.getString(_cursorIndexOfStatusEmoji);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final Long _tmpStatusClearAt;
            if (_cursor.isNull(_cursorIndexOfStatusClearAt)) {
              _tmpStatusClearAt = null;
            } else {
              _tmpStatusClearAt = _cursor.getLong(_cursorIndexOfStatusClearAt);
            }
            final Boolean _tmpDoNotDisturb;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturb)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfDoNotDisturb);
            }
            if (_tmp_25 == null) {
              _tmpDoNotDisturb = null;
            } else {
              _tmpDoNotDisturb = _tmp_25 != 0;
            }
            final Long _tmpDoNotDisturbClearAt;
            if (_cursor.isNull(_cursorIndexOfDoNotDisturbClearAt)) {
              _tmpDoNotDisturbClearAt = null;
            } else {
              _tmpDoNotDisturbClearAt = _cursor.getLong(_cursorIndexOfDoNotDisturbClearAt);
            }
            final boolean _tmpEnableReactedMessageIndex;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfEnableReactedMessageIndex);
            _tmpEnableReactedMessageIndex = _tmp_26 != 0;
            final boolean _tmpEnableTeamMentionedMessageIndex;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfEnableTeamMentionedMessageIndex);
            _tmpEnableTeamMentionedMessageIndex = _tmp_27 != 0;
            final boolean _tmpOperator;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfOperator);
            _tmpOperator = _tmp_28 != 0;
            final Long _tmpOperatorUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfOperatorUpdatedAt)) {
              _tmpOperatorUpdatedAt = null;
            } else {
              _tmpOperatorUpdatedAt = _cursor.getLong(_cursorIndexOfOperatorUpdatedAt);
            }
            final List<AssignableUserChatType> _tmpAssignableUserChatTypes;
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAssignableUserChatTypes)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAssignableUserChatTypes);
            }
            _tmpAssignableUserChatTypes = assignableTypesConverter.decodeAssignableUserChatTypes(_tmp_29);
            final String _tmpOperatorStatusId;
            if (_cursor.isNull(_cursorIndexOfOperatorStatusId)) {
              _tmpOperatorStatusId = null;
            } else {
              _tmpOperatorStatusId = _cursor.getString(_cursorIndexOfOperatorStatusId);
            }
            final boolean _tmpEnableAutoAssignOnSync;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfEnableAutoAssignOnSync);
            _tmpEnableAutoAssignOnSync = _tmp_30 != 0;
            final boolean _tmpDefaultUserChatLogFolded;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfDefaultUserChatLogFolded);
            _tmpDefaultUserChatLogFolded = _tmp_31 != 0;
            // Entity built per row in constructor order.
            _item_1 = new ManagerEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpAvatarUrl,_tmpOriginalAvatarUrl,_tmpRoleId,_tmpAccountId,_tmpEmail,_tmpMobileNumber,_tmpRemoved,_tmpUpdatedAt,_tmpReceiveUnassignedAlert,_tmpReceiveMissedChatAlert,_tmpReceiveMobilePushWhenOnline,_tmpPcInboxMeetAlert,_tmpMobileInboxMeetAlert,_tmpPhoneInboxMeetAlert,_tmpPcTeamChatMeetAlert,_tmpMobileTeamChatMeetAlert,_tmpOperatorScore,_tmpOperatorEmailReminder,_tmpDisplayAsChannel,_tmpShowDescriptionToFront,_tmpShowMobileNumberToFront,_tmpShowEmailToFront,_tmpAutoAssignCapacity,_tmpProfile,_tmpNameDescI18nMap,_tmpDefaultGroupWatch,_tmpDefaultDirectChatWatch,_tmpDefaultUserChatWatch,_tmpChatAlertSound,_tmpMeetAlertSound,_tmpDefaultAllMentionImportant,_tmpUserMessageImportant,_tmpOperatorTimeRanges,_tmpOperatorScheduling,_tmpStatusEmoji,_tmpStatusText,_tmpStatusClearAt,_tmpDoNotDisturb,_tmpDoNotDisturbClearAt,_tmpEnableReactedMessageIndex,_tmpEnableTeamMentionedMessageIndex,_tmpOperator,_tmpOperatorUpdatedAt,_tmpAssignableUserChatTypes,_tmpOperatorStatusId,_tmpEnableAutoAssignOnSync,_tmpDefaultUserChatLogFolded);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The statement stays acquired for later reruns; only this run's cursor is closed.
          _cursor.close();
        }
      }

      // Single release point for the statement held by this Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes a list of managers in one transaction as a suspend call; either every entity is written
   * or, if one bind or insert throws, none of them are kept.
   */
  @Override
  public Object insertAll(final List<ManagerEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true argument tells Room the callable performs a write inside a transaction; the
    // explicit begin and end below then mark the transaction's bounds.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Opens the transaction before any row is written, so all rows commit together.
        __db.beginTransaction();
        try {
          // Binds and runs the INSERT OR REPLACE once per entity; an entity whose key is already
          // stored replaces the existing row.
          __insertionAdapterOfManagerEntity.insert(entities);
          // Marks the work as successful; without this call, endTransaction would roll everything
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits if setTransactionSuccessful ran, otherwise rolls back, for example when an
          // enum helper threw during bind.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes one manager in its own transaction; an existing row with the same key is replaced
   * rather than causing a failure.
   */
  @Override
  public Object insert(final ManagerEntity entity, final Continuation<? super Unit> $completion) {
    // Room treats the callable as a transactional write; the explicit calls below set the
    // transaction's start and end.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Starts the transaction for this single row.
        __db.beginTransaction();
        try {
          // Binds all 51 values and runs the INSERT OR REPLACE.
          __insertionAdapterOfManagerEntity.insert(entity);
          // Only after the insert succeeds is the transaction marked successful; a thrown
          // exception skips this line.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits when marked successful and rolls back otherwise, then the suspend call
          // completes with Unit or the exception.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
