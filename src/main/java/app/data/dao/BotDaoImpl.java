/*
 * Room implementation of BotDao over the bot table that BotDatabase_Impl creates. The localized
 * names and descriptions are stored as NameDescMapCodec's JSON. Inserts replace a bot whose id is
 * already stored, as the DAO's strategy says.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.NameDescMapCodec;
import app.entity.BotEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every read goes through query and readBots, and every write goes through write, so all lookups
 * map rows alike and all inserts share one transaction pattern.
 */
public final class BotDaoImpl extends BotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BotEntity> __insertionAdapterOfBotEntity;

  /**
   * toJson is used when binding the localized map and fromJson when reading it back.
   */
  private final NameDescMapCodec __nameDescMapCodec = new NameDescMapCodec();

  public BotDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBotEntity = new EntityInsertionAdapter<BotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bot` (`id`,`channelId`,`defaultName`,`defaultDescription`,`nameDescI18nMap`,`avatarUrl`,`isAi`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BotEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        // defaultName, channelId, id and avatarUrl are bound with bindString directly, so they
        // must be non-null. Only the description and the map go through bindNullable.
        statement.bindString(3, entity.getDefaultName());
        bindNullable(statement, 4, entity.getDefaultDescription());
        // The map is encoded first, and a null JSON result is stored as NULL.
        bindNullable(statement, 5, __nameDescMapCodec.toJson(entity.getNameDescI18nMap()));
        statement.bindString(6, entity.getAvatarUrl());
        statement.bindLong(7, entity.isAi() ? 1 : 0);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * The cursor starts before the first row, so the first moveToNext lands on row one. An empty
   * result gives an empty list, never null.
   */
  private List<BotEntity> readBots(final Cursor c) {
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int defaultName = CursorUtil.getColumnIndexOrThrow(c, "defaultName");
    final int defaultDescription = CursorUtil.getColumnIndexOrThrow(c, "defaultDescription");
    final int nameDescI18nMap = CursorUtil.getColumnIndexOrThrow(c, "nameDescI18nMap");
    final int avatarUrl = CursorUtil.getColumnIndexOrThrow(c, "avatarUrl");
    final int isAi = CursorUtil.getColumnIndexOrThrow(c, "isAi");
    // The list is sized up front from the cursor's row count.
    final List<BotEntity> result = new ArrayList<BotEntity>(c.getCount());
    while (c.moveToNext()) {
      result.add(new BotEntity(
          c.getString(id),
          c.getString(channelId),
          c.getString(defaultName),
          c.isNull(defaultDescription) ? null : c.getString(defaultDescription),
          __nameDescMapCodec.fromJson(c.isNull(nameDescI18nMap) ? null : c.getString(nameDescI18nMap)),
          c.getString(avatarUrl),
          c.getInt(isAi) != 0));
    }
    return result;
  }

  /**
   * The work runs between beginTransaction and endTransaction. If it throws,
   * setTransactionSuccessful is skipped and everything it wrote is rolled back, including an
   * insertAll that failed partway.
   */
  private Object write(final Runnable work, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          work.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Binds the arguments 1-based, in list order, to the placeholders, then reads every row and
   * releases the statement. It runs on whatever thread calls it, and the shown callers are
   * callables passed to CoroutinesRoom.execute.
   */
  private List<BotEntity> query(final String sql, final List<String> args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.size());
    for (int i = 0; i < args.size(); i++) {
      _statement.bindString(i + 1, args.get(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readBots(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getById(final String id, final Continuation<? super BotEntity> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<BotEntity>() {
      @Override
      public BotEntity call() throws Exception {
        final List<BotEntity> bots = query("SELECT * FROM bot WHERE id = ?", Collections.singletonList(id));
        // With no bot for the id the result is null. When rows come back, the first is used.
        return bots.isEmpty() ? null : bots.get(0);
      }
    }, $completion);
  }

  @Override
  public Object getByIds(final List<String> ids, final Continuation<? super List<BotEntity>> $completion) {
    // One placeholder is added per id: three ids give IN(?,?,?), which query then binds in list
    // order. Rows come back once per stored bot that matches, in no promised order.
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("SELECT * FROM bot WHERE id IN(");
    StringUtil.appendPlaceholders(_sql, ids.size());
    _sql.append(")");
    final String sql = _sql.toString();
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<BotEntity>>() {
      @Override
      public List<BotEntity> call() throws Exception {
        return query(sql, ids);
      }
    }, $completion);
  }

  @Override
  public Object insert(final BotEntity bot, final Continuation<? super Unit> $completion) {
    // A single bot is written in its own transaction, and a bot whose id is already stored is
    // replaced.
    return write(() -> __insertionAdapterOfBotEntity.insert(bot), $completion);
  }

  @Override
  public Object insertAll(final List<BotEntity> bots, final Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction, so either every bot is stored or, on failure,
    // none is.
    return write(() -> __insertionAdapterOfBotEntity.insert(bots), $completion);
  }
}
