/*
 * Room implementation of UserDao over the users table that UserDatabase_Impl creates (33 columns,
 * keyed by id, which holds the entity's userId). Tags are stored as a JSON string list, profile,
 * web and mobile as AnyMap JSON and the type by constant name. Saves replace a user with the same
 * id. UserDao's queries name the table user and the key id; they run here against users, the
 * table the database creates.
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

import app.chat.json.AnyMapConverter;
import app.chat.json.StringListConverter;
import app.entity.UserEntity;
import io.channel.desk.android.domain.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl extends UserDao {
  /**
   * Looks up one user by the id column, which holds UserEntity's userId. getUser and observeUser
   * both use it through selectOne.
   */
  private static final String SELECT_ONE = "SELECT * FROM users WHERE id = ?";

  private final RoomDatabase __db;

  /**
   * Compiles the 33-column INSERT OR REPLACE once and reuses it for saveUser and saveUsers.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Tags are written and read through this one instance, so encoding and decoding stay symmetric.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Profile, web and mobile share this converter for both writing in bind and reading in
   * readUsers.
   */
  private final AnyMapConverter __anyMapConverter = new AnyMapConverter();

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes positions 1 to 33 in bind. A new column needs a name here,
        // another ? and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`avatarUrl`,`channelId`,`veilId`,`latitude`,`longitude`,`blocked`,`country`,`city`,`language`,`timeZone`,`province`,`createdAt`,`updatedAt`,`hasPushToken`,`unsubscribed`,`unsubscribeEmail`,`unsubscribeTexting`,`sessionsCount`,`lastSeenAt`,`tags`,`profile`,`web`,`mobile`,`type`,`emailQualified`,`mobileNumberQualified`,`unifiedId`,`hasChat`,`version`,`named`,`memberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // userId fills the id key, so two saves with the same userId leave one row. userId, name,
        // avatarUrl and channelId are bound without a null check.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getAvatarUrl());
        statement.bindString(4, entity.getChannelId());
        // From here on every value may be null. The helpers write SQL NULL for null and the typed
        // value otherwise.
        bindText(statement, 5, entity.getVeilId());
        bindReal(statement, 6, entity.getLatitude());
        bindReal(statement, 7, entity.getLongitude());
        bindFlag(statement, 8, entity.getBlocked());
        bindText(statement, 9, entity.getCountry());
        bindText(statement, 10, entity.getCity());
        bindText(statement, 11, entity.getLanguage());
        bindText(statement, 12, entity.getTimeZone());
        bindText(statement, 13, entity.getProvince());
        bindLong(statement, 14, entity.getCreatedAt());
        bindLong(statement, 15, entity.getUpdatedAt());
        bindFlag(statement, 16, entity.getHasPushToken());
        bindFlag(statement, 17, entity.getUnsubscribed());
        bindFlag(statement, 18, entity.getUnsubscribeEmail());
        bindFlag(statement, 19, entity.getUnsubscribeTexting());
        // The Integer count is widened to a long for binding, and readUsers reads it back with
        // getInt, so a count of 42 round-trips as 42.
        bindLong(statement, 20, entity.getSessionsCount() == null ? null : entity.getSessionsCount().longValue());
        bindLong(statement, 21, entity.getLastSeenAt());
        // Converter output goes through bindText, so a null encoding becomes NULL and readUsers
        // skips decoding that column.
        bindText(statement, 22, __stringListConverter.encodeStringList(entity.getTags()));
        bindText(statement, 23, __anyMapConverter.encodeAnyMap(entity.getProfile()));
        bindText(statement, 24, __anyMapConverter.encodeAnyMap(entity.getWeb()));
        bindText(statement, 25, __anyMapConverter.encodeAnyMap(entity.getMobile()));
        // Type is stored by constant name, or NULL when absent. readUsers maps it back with
        // User.Type.valueOf, which throws for a name no constant has.
        bindText(statement, 26, entity.getType() == null ? null : entity.getType().name());
        bindFlag(statement, 27, entity.getEmailQualified());
        bindFlag(statement, 28, entity.getMobileNumberQualified());
        bindText(statement, 29, entity.getUnifiedId());
        bindFlag(statement, 30, entity.getHasChat());
        bindLong(statement, 31, entity.getVersion());
        bindFlag(statement, 32, entity.getNamed());
        bindText(statement, 33, entity.getMemberId());
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Each bind helper writes SQL NULL for a null value instead of calling the typed bind. This
   * keeps null distinct from 0 or an empty string in nullable columns.
   */
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindReal(final SupportSQLiteStatement statement, final int index, final Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  /**
   * Maps true to 1, false to 0 and null to NULL through bindLong, giving three stored states.
   */
  private static void bindFlag(final SupportSQLiteStatement statement, final int index, final Boolean value) {
    bindLong(statement, index, value == null ? null : (value ? 1L : 0L));
  }

  /**
   * The read helpers mirror the bind helpers: a NULL column returns null instead of the cursor's
   * default of 0, 0.0 or false.
   */
  private static String text(final Cursor c, final int index) {
    return c.isNull(index) ? null : c.getString(index);
  }

  private static Long number(final Cursor c, final int index) {
    return c.isNull(index) ? null : c.getLong(index);
  }

  private static Double real(final Cursor c, final int index) {
    return c.isNull(index) ? null : c.getDouble(index);
  }

  /**
   * Any non-zero value reads as true, so stored 1 or 2 give true, 0 gives false and NULL gives
   * null.
   */
  private static Boolean flag(final Cursor c, final int index) {
    return c.isNull(index) ? null : c.getInt(index) != 0;
  }

  /**
   * Maps every row left in the cursor; run owns the cursor and closes it. Column positions are
   * resolved once by name, and a missing column throws before any row is read.
   */
  private List<UserEntity> readUsers(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
    final int avatarUrl = CursorUtil.getColumnIndexOrThrow(c, "avatarUrl");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int veilId = CursorUtil.getColumnIndexOrThrow(c, "veilId");
    final int latitude = CursorUtil.getColumnIndexOrThrow(c, "latitude");
    final int longitude = CursorUtil.getColumnIndexOrThrow(c, "longitude");
    final int blocked = CursorUtil.getColumnIndexOrThrow(c, "blocked");
    final int country = CursorUtil.getColumnIndexOrThrow(c, "country");
    final int city = CursorUtil.getColumnIndexOrThrow(c, "city");
    final int language = CursorUtil.getColumnIndexOrThrow(c, "language");
    final int timeZone = CursorUtil.getColumnIndexOrThrow(c, "timeZone");
    final int province = CursorUtil.getColumnIndexOrThrow(c, "province");
    final int createdAt = CursorUtil.getColumnIndexOrThrow(c, "createdAt");
    final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
    final int hasPushToken = CursorUtil.getColumnIndexOrThrow(c, "hasPushToken");
    final int unsubscribed = CursorUtil.getColumnIndexOrThrow(c, "unsubscribed");
    final int unsubscribeEmail = CursorUtil.getColumnIndexOrThrow(c, "unsubscribeEmail");
    final int unsubscribeTexting = CursorUtil.getColumnIndexOrThrow(c, "unsubscribeTexting");
    final int sessionsCount = CursorUtil.getColumnIndexOrThrow(c, "sessionsCount");
    final int lastSeenAt = CursorUtil.getColumnIndexOrThrow(c, "lastSeenAt");
    final int tags = CursorUtil.getColumnIndexOrThrow(c, "tags");
    final int profile = CursorUtil.getColumnIndexOrThrow(c, "profile");
    final int web = CursorUtil.getColumnIndexOrThrow(c, "web");
    final int mobile = CursorUtil.getColumnIndexOrThrow(c, "mobile");
    final int type = CursorUtil.getColumnIndexOrThrow(c, "type");
    final int emailQualified = CursorUtil.getColumnIndexOrThrow(c, "emailQualified");
    final int mobileNumberQualified = CursorUtil.getColumnIndexOrThrow(c, "mobileNumberQualified");
    final int unifiedId = CursorUtil.getColumnIndexOrThrow(c, "unifiedId");
    final int hasChat = CursorUtil.getColumnIndexOrThrow(c, "hasChat");
    final int version = CursorUtil.getColumnIndexOrThrow(c, "version");
    final int named = CursorUtil.getColumnIndexOrThrow(c, "named");
    final int memberId = CursorUtil.getColumnIndexOrThrow(c, "memberId");
    final List<UserEntity> result = new ArrayList<UserEntity>(c.getCount());
    while (c.moveToNext()) {
      // The type name is read first so that a NULL column skips valueOf, which would throw on
      // null.
      final String typeName = text(c, type);
      // id, name, avatarUrl and channelId use getString directly, matching bind, which writes them
      // without a null check.
      result.add(new UserEntity(
          c.getString(id),
          c.getString(name),
          c.getString(avatarUrl),
          c.getString(channelId),
          text(c, veilId),
          real(c, latitude),
          real(c, longitude),
          flag(c, blocked),
          text(c, country),
          text(c, city),
          text(c, language),
          text(c, timeZone),
          text(c, province),
          number(c, createdAt),
          number(c, updatedAt),
          flag(c, hasPushToken),
          flag(c, unsubscribed),
          flag(c, unsubscribeEmail),
          flag(c, unsubscribeTexting),
          c.isNull(sessionsCount) ? null : c.getInt(sessionsCount),
          number(c, lastSeenAt),
          c.isNull(tags) ? null : __stringListConverter.decodeStringList(c.getString(tags)),
          c.isNull(profile) ? null : __anyMapConverter.decodeAnyMap(c.getString(profile)),
          c.isNull(web) ? null : __anyMapConverter.decodeAnyMap(c.getString(web)),
          c.isNull(mobile) ? null : __anyMapConverter.decodeAnyMap(c.getString(mobile)),
          typeName == null ? null : User.Type.valueOf(typeName),
          flag(c, emailQualified),
          flag(c, mobileNumberQualified),
          text(c, unifiedId),
          flag(c, hasChat),
          number(c, version),
          flag(c, named),
          text(c, memberId)));
    }
    return result;
  }

  /**
   * Builds one IN query with a placeholder per id. For ["a","b","c"] the SQL ends in id IN (?,?,?)
   * with a, b and c at positions 1 to 3. IN tests membership, so a repeated id still yields its
   * row once, and the rows come back in no guaranteed order.
   */
  private RoomSQLiteQuery selectIn(final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM users WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, userIds.size());
    _stringBuilder.append(")");
    // The pooled statement is sized to the id count so that every placeholder has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), userIds.size());
    int _argIndex = 1;
    for (String userId : userIds) {
      _statement.bindString(_argIndex++, userId);
    }
    return _statement;
  }

  private RoomSQLiteQuery selectOne(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 1);
    _statement.bindString(1, id);
    return _statement;
  }

  /**
   * Runs the statement, maps its rows and always closes the cursor. release decides whether the
   * statement goes back to the pool now (one-shot reads) or stays bound for re-running (flows).
   */
  private List<UserEntity> run(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readUsers(_cursor);
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  /**
   * Returns null when no user matched, and otherwise the single row for that id.
   */
  private static UserEntity first(final List<UserEntity> users) {
    return users.isEmpty() ? null : users.get(0);
  }

  @Override
  public Object getUser(final String id, final Continuation<? super UserEntity> $completion) {
    // The statement is built and bound on the calling thread, then released inside run after its
    // one use.
    final RoomSQLiteQuery _statement = selectOne(id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        return first(run(_statement, true));
      }
    }, $completion);
  }

  @Override
  public Flow<UserEntity> observeUser(final String id) {
    final RoomSQLiteQuery _statement = selectOne(id);
    // Room re-runs the callable whenever users changes, with the same bound statement each time,
    // so run must leave it unreleased.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        return first(run(_statement, false));
      }

      // The statement returns to the pool only when the callable is garbage-collected, since the
      // flow may re-run it at any point until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getUsers(final List<String> userIds, final Continuation<? super List<UserEntity>> $completion) {
    // The ids are bound here, before execute, so changing the list afterwards does not change what
    // this call reads.
    final RoomSQLiteQuery _statement = selectIn(userIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        return run(_statement, true);
      }
    }, $completion);
  }

  @Override
  public Flow<List<UserEntity>> observeUsers(final List<String> userIds) {
    // The id set is fixed when the flow is created. Re-runs on table changes keep querying those
    // same ids.
    final RoomSQLiteQuery _statement = selectIn(userIds);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        return run(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object saveUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    // An explicit transaction inside Room's write path. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveUsers(final List<UserEntity> users, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All users commit together or none do. Rows are inserted in list order, so when two
          // entries share a userId the later one is the one left stored.
          __insertionAdapterOfUserEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
