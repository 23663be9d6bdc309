/*
 * Room implementation of EmojiDao over the emoji_snapshot table that EmojiSnapshotDatabase_Impl
 * creates. getByName gives null when no row has the name; inserts replace a row whose id is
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.EmojiSnapshotEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists emoji usage snapshots with replace-on-conflict inserts and serves them through two
 * one-shot suspending reads. Both reads hand their SQL to the shared query helper, which binds the
 * arguments, maps every row to an EmojiSnapshotEntity and releases the statement. insert wraps the
 * adapter call in its own transaction.
 */
public final class EmojiDaoImpl extends EmojiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmojiSnapshotEntity> __insertionAdapterOfEmojiSnapshotEntity;

  public EmojiDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmojiSnapshotEntity = new EntityInsertionAdapter<EmojiSnapshotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `emoji_snapshot` (`id`,`name`,`lastUpdated`,`useCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EmojiSnapshotEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getLastUpdated());
        // useCount is bound with bindLong but read back with getInt, so counts are expected to
        // stay within int range.
        statement.bindLong(4, entity.getUseCount());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs synchronously, so callers run it inside CoroutinesRoom.execute. Each string in args fills
   * the next placeholder; query(sql, "x") binds "x" at position 1. The statement is released in
   * finally even if the column lookup or the row mapping throws.
   */
  private List<EmojiSnapshotEntity> query(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
      final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
      final int lastUpdated = CursorUtil.getColumnIndexOrThrow(c, "lastUpdated");
      final int useCount = CursorUtil.getColumnIndexOrThrow(c, "useCount");
      final List<EmojiSnapshotEntity> result = new ArrayList<EmojiSnapshotEntity>(c.getCount());
      while (c.moveToNext()) {
        result.add(new EmojiSnapshotEntity(c.getString(id), c.getString(name), c.getLong(lastUpdated), c.getInt(useCount)));
      }
      return result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<EmojiSnapshotEntity>> $completion) {
    // A read-only call, with inTransaction set to false, that returns every stored snapshot, or an
    // empty list when the table is empty.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<EmojiSnapshotEntity>>() {
      @Override
      public List<EmojiSnapshotEntity> call() throws Exception {
        return query("SELECT * FROM emoji_snapshot");
      }
    }, $completion);
  }

  @Override
  public Object getByName(final String name, final Continuation<? super EmojiSnapshotEntity> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<EmojiSnapshotEntity>() {
      @Override
      public EmojiSnapshotEntity call() throws Exception {
        final List<EmojiSnapshotEntity> rows = query("SELECT * FROM emoji_snapshot WHERE name = ?", name);
        // There is no ORDER BY, so when several rows share the name, SQLite decides which one
        // comes first. No match gives null.
        return rows.isEmpty() ? null : rows.get(0);
      }
    }, $completion);
  }

  @Override
  public Object insert(final EmojiSnapshotEntity emoji, final Continuation<? super Unit> $completion) {
    // Passing true runs the insert on Room's transaction path, and the explicit begin and end make
    // the write commit or roll back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEmojiSnapshotEntity.insert(emoji);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
