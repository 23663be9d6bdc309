/*
 * Stores call diagnostics for a meet in a Room database. There is one metadata row describing the
 * chat, participant, app and device, plus a table of events, each held as a JSON string. Writes
 * and the one-shot read are suspend calls run through CoroutinesRoom.execute, and each write runs
 * inside its own transaction. observeEvents instead returns a Flow that re-queries whenever the
 * event table changes. Enum columns go through the private converters at the bottom, so the text
 * insertMetaData writes is exactly what getMetaData must parse back; clear empties only the
 * metadata table, and events are removed only through deleteByIds.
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

import app.entity.CyneTixEventEntity;
import app.entity.CyneTixMetaDataEntity;

import io.channel.desk.android.domain.enumerate.ChatType;
import io.channel.desk.android.domain.enumerate.PersonType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member works on the one RoomDatabase passed in. The two insertion adapters and the delete
 * statement are built once in the constructor and reused by every later call.
 */
public final class CyneTixDao2 implements CyneTixDao {
  private final RoomDatabase database;
  /**
   * Writes all sixteen metadata columns; the bind order in its bind method must match the column
   * list in its query.
   */
  private final EntityInsertionAdapter<CyneTixMetaDataEntity> metaDataInsertion;
  /**
   * Writes an event as an id plus its JSON text, with nothing parsed on the way in.
   */
  private final EntityInsertionAdapter<CyneTixEventEntity> eventInsertion;
  /**
   * Acquired and released around each clear call instead of compiling the DELETE anew every time.
   */
  private final SharedSQLiteStatement clearMetaDataStatement;

  public CyneTixDao2(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.metaDataInsertion = new EntityInsertionAdapter<CyneTixMetaDataEntity>(roomDatabase) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a key or unique constraint is removed
        // and the new one written, so inserting metadata again overwrites rather than fails.
        return "INSERT OR REPLACE INTO `meet_log_meta_data` (`id`,`channelId`,`chatType`,`chatId`,`meetId`,`personType`,`personId`,`participantIdentity`,`livekitVersion`,`os`,`appVersion`,`geoIpCountry`,`channelCountry`,`deviceLocale`,`device`,`memorySize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CyneTixMetaDataEntity entity) {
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
        if (entity.getChatType() == null) {
          statement.bindNull(3);
        } else {
          // Enum columns are stored as the text of the constant name, for example ChatType.Group
          // is written as "Group".
          statement.bindString(3, CyneTixDao2.this.chatTypeToString(entity.getChatType()));
        }
        if (entity.getChatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChatId());
        }
        if (entity.getMeetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMeetId());
        }
        if (entity.getPersonType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, CyneTixDao2.this.personTypeToString(entity.getPersonType()));
        }
        if (entity.getPersonId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPersonId());
        }
        if (entity.getParticipantIdentity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getParticipantIdentity());
        }
        if (entity.getLivekitVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLivekitVersion());
        }
        if (entity.getOs() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOs());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppVersion());
        }
        if (entity.getGeoIpCountry() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGeoIpCountry());
        }
        if (entity.getChannelCountry() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getChannelCountry());
        }
        if (entity.getDeviceLocale() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeviceLocale());
        }
        if (entity.getDevice() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDevice());
        }
        if (entity.getMemorySize() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMemorySize());
        }
      }
    };
    this.eventInsertion = new EntityInsertionAdapter<CyneTixEventEntity>(roomDatabase) {
      @Override
      public String createQuery() {
        // Also INSERT OR REPLACE, so an event whose key conflicts with a stored one replaces it
        // instead of failing.
        return "INSERT OR REPLACE INTO `meet_log_event_entity` (`id`,`jsonPayload`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CyneTixEventEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getJsonPayload() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJsonPayload());
        }
      }
    };
    this.clearMetaDataStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        // Empties only the metadata table; rows in meet_log_event_entity are left untouched.
        return "DELETE FROM meet_log_meta_data";
      }
    };
  }

  /**
   * Empty because the enum converters are private methods of this class rather than separate
   * converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getMetaData(Continuation<? super CyneTixMetaDataEntity> continuation) {
    // LIMIT 1 reads at most one row; if several metadata rows exist, SQLite decides which one
    // comes back.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM meet_log_meta_data LIMIT 1", 0);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs outside a transaction.
    return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<CyneTixMetaDataEntity>() {
      @Override
      public CyneTixMetaDataEntity call() throws Exception {
        Cursor cursor = DBUtil.query(CyneTixDao2.this.database, query, false, null);
        try {
          // Indexes are looked up by name, so the table's column order does not matter, but a
          // missing column throws IllegalArgumentException before any row is read.
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
          int chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
          int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
          int meetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meetId");
          int personTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personType");
          int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
          int participantIdentityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participantIdentity");
          int livekitVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livekitVersion");
          int osIndex = CursorUtil.getColumnIndexOrThrow(cursor, "os");
          int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
          int geoIpCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geoIpCountry");
          int channelCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountry");
          int deviceLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceLocale");
          int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
          int memorySizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memorySize");
          CyneTixMetaDataEntity cyneTixMetaDataEntity = null;
          String memorySize = null;
          // On an empty table moveToFirst returns false, the entity stays null, and the suspend
          // call returns null.
          if (cursor.moveToFirst()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
            // There is no isNull check here: the raw text goes straight to the converter, which
            // maps null to null and throws on any text it does not recognise.
            ChatType type = CyneTixDao2.this.stringToChatType(cursor.getString(chatTypeIndex));
            String chatId = cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex);
            String meetId = cursor.isNull(meetIdIndex) ? null : cursor.getString(meetIdIndex);
            // Same rule as chatType: an unrecognised personType string makes the whole read fail
            // rather than yield a partial entity.
            PersonType type2 = CyneTixDao2.this.stringToPersonType(cursor.getString(personTypeIndex));
            String personId = cursor.isNull(personIdIndex) ? null : cursor.getString(personIdIndex);
            String participantIdentity = cursor.isNull(participantIdentityIndex) ? null : cursor.getString(participantIdentityIndex);
            String livekitVersion = cursor.isNull(livekitVersionIndex) ? null : cursor.getString(livekitVersionIndex);
            String os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
            String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
            String geoIpCountry = cursor.isNull(geoIpCountryIndex) ? null : cursor.getString(geoIpCountryIndex);
            String channelCountry = cursor.isNull(channelCountryIndex) ? null : cursor.getString(channelCountryIndex);
            String deviceLocale = cursor.isNull(deviceLocaleIndex) ? null : cursor.getString(deviceLocaleIndex);
            String device = cursor.isNull(deviceIndex) ? null : cursor.getString(deviceIndex);
            if (!cursor.isNull(memorySizeIndex)) {
              memorySize = cursor.getString(memorySizeIndex);
            }
            cyneTixMetaDataEntity = new CyneTixMetaDataEntity(id, channelId, type, chatId, meetId, type2, personId, participantIdentity, livekitVersion, os, appVersion, geoIpCountry, channelCountry, deviceLocale, device, memorySize);
          }
          return cyneTixMetaDataEntity;
        } finally {
          cursor.close();
          // The query is used only once, so it is released here together with the cursor, even
          // when reading throws.
          query.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(Continuation<? super Unit> continuation) {
    // The true argument runs the block in a transaction context; the block also opens its own
    // transaction around the delete.
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is handed back even when the delete throws.
        SupportSQLiteStatement statement = CyneTixDao2.this.clearMetaDataStatement.acquire();
        CyneTixDao2.this.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          // Without setTransactionSuccessful, endTransaction would roll the delete back.
          CyneTixDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CyneTixDao2.this.database.endTransaction();
          CyneTixDao2.this.clearMetaDataStatement.release(statement);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CyneTixEventEntity>> observeEvents() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM meet_log_event_entity", 0);
    // Naming the table makes Room re-run call() whenever meet_log_event_entity is written. Each
    // run emits a fresh full list, not only the changed rows.
    return CoroutinesRoom.createFlow(this.database, false, new String[]{"meet_log_event_entity"}, new Callable<List<CyneTixEventEntity>>() {
      @Override
      public List<CyneTixEventEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(CyneTixDao2.this.database, query, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int jsonPayloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonPayload");
          // Sized from the row count so the list never grows while the rows are copied in.
          ArrayList<CyneTixEventEntity> list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Rows come back in whatever order SQLite returns, because the query has no ORDER BY.
            list.add(new CyneTixEventEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(jsonPayloadIndex) ? null : cursor.getString(jsonPayloadIndex)));
          }
          return list;
        } finally {
          cursor.close();
        }
      }

      // The query stays in use for every emission of the flow, so it is released only here.
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Object insertMetaData(final CyneTixMetaDataEntity cyneTixMetaDataEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Each insert runs in its own transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls the write back before the exception reaches the caller.
        CyneTixDao2.this.database.beginTransaction();
        try {
          CyneTixDao2.this.metaDataInsertion.insert(cyneTixMetaDataEntity);
          CyneTixDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CyneTixDao2.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertEvent(final CyneTixEventEntity cyneTixEventEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same transaction pattern as insertMetaData; a committed event triggers a new emission on
        // any observeEvents flow.
        CyneTixDao2.this.database.beginTransaction();
        try {
          CyneTixDao2.this.eventInsertion.insert(cyneTixEventEntity);
          CyneTixDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CyneTixDao2.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIds(final List<String> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built on each call because its length follows the list size; for three
        // ids the SQL ends with "id in (?,?,?)".
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM meet_log_event_entity WHERE id in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // Compiled per call rather than shared, since each list length produces different SQL.
        SupportSQLiteStatement statement = CyneTixDao2.this.database.compileStatement(builder.toString());
        // Bind indexes start at 1 and follow the list's iteration order, so the k-th id fills the
        // k-th placeholder.
        int i = 1;
        for (String str : list) {
          if (str == null) {
            statement.bindNull(i);
          } else {
            statement.bindString(i, str);
          }
          i++;
        }
        // Only the execution is inside the transaction; building and binding happen before it
        // begins.
        CyneTixDao2.this.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          CyneTixDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CyneTixDao2.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  // Type Converters

  private String chatTypeToString(ChatType value) {
    // Null maps to null so a null field is stored as NULL. The default branch throws for any
    // constant not listed, so a new ChatType constant has to be added to both converters.
    if (value == null) return null;
    switch (value) {
      case DirectChat: return "DirectChat";
      case UserChat: return "UserChat";
      case Group: return "Group";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  private ChatType stringToChatType(String value) {
    if (value == null) return null;
    // Matching is exact and case-sensitive: stored text such as "group" throws and fails the whole
    // getMetaData read.
    switch (value) {
      case "DirectChat": return ChatType.DirectChat;
      case "UserChat": return ChatType.UserChat;
      case "Group": return ChatType.Group;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  private String personTypeToString(PersonType value) {
    // Mirrors stringToPersonType; the four strings here must stay identical to the four cases
    // there, or written rows can no longer be read back.
    if (value == null) return null;
    switch (value) {
      case Manager: return "Manager";
      case Bot: return "Bot";
      case User: return "User";
      case _Unknown: return "_Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  private PersonType stringToPersonType(String value) {
    // Unknown text throws rather than falling back to _Unknown; only the literal "_Unknown" maps
    // to that constant.
    if (value == null) return null;
    switch (value) {
      case "Manager": return PersonType.Manager;
      case "Bot": return PersonType.Bot;
      case "User": return PersonType.User;
      case "_Unknown": return PersonType._Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
