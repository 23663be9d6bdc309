/*
 * Room implementation of AccountBadgeDao over the account_badges table that
 * AccountBadgeDatabase_Impl creates. Inserts replace a row with the same id, the observe query
 * re-runs whenever account_badges changes, and replace runs its delete and insert in one
 * transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AccountBadgeEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * One database, one insertion adapter and one shared delete statement are set up here once, and
 * each DAO call below reuses them rather than compiling its SQL again.
 */
public final class AccountBadgeDaoImpl extends AccountBadgeDao {
  private final RoomDatabase __db;

  /**
   * Binds an entity into the four placeholders in the column order of its INSERT. The id is bound
   * directly and so must be non-null; alert, unread and accountId become SQL NULL when null.
   */
  private final EntityInsertionAdapter<AccountBadgeEntity> __insertionAdapterOfAccountBadgeEntity;

  /**
   * Room hands out this one compiled DELETE on acquire, and each acquire has to be matched by a
   * release so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

  public AccountBadgeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountBadgeEntity = new EntityInsertionAdapter<AccountBadgeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account_badges` (`id`,`alert`,`unread`,`accountId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AccountBadgeEntity entity) {
        statement.bindString(1, entity.getId());
        if (entity.getAlert() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAlert());
        }
        if (entity.getUnread() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUnread());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountId());
        }
      }
    };
    this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM account_badges WHERE accountId = ?";
      }
    };
  }

  /**
   * No type converters are needed for this table, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final AccountBadgeEntity accountBadge, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction dispatcher. The callable still
    // opens its own transaction, so an insert that throws is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountBadgeEntity.insert(accountBadge);
          // This is reached only when the insert returns normally; otherwise endTransaction in the
          // finally block ends the transaction without committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByAccount(final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccount.acquire();
        // The delete removes every row with this accountId. When no row matches, zero rows are
        // affected, which is not an error.
        _stmt.bindString(1, accountId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Giving the statement back lets the next deleteByAccount call reuse the same compiled
          // DELETE.
          __preparedStmtOfDeleteByAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Calls the parent's replace; the override below wraps it in a transaction.
  private Object replaceInternal(final String accountId, final AccountBadgeEntity accountBadge,
      final Continuation<? super Unit> $completion) {
    // This goes to super rather than replace, because calling replace would loop back into the
    // override below.
    return super.replace(accountId, accountBadge, $completion);
  }

  @Override
  public Object replace(final String accountId, final AccountBadgeEntity accountBadge,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the parent's replace inside one transaction. DAO calls made inside it
    // join that transaction, and if the block throws, the whole transaction is rolled back.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> replaceInternal(accountId, accountBadge, __cont), $completion);
  }

  @Override
  public Flow<AccountBadgeEntity> observeByAccount(final String accountId) {
    // The query is bound once per flow and reused each time the flow runs it again, so it is
    // released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_badges WHERE accountId = ?", 1);
    _statement.bindString(1, accountId);
    // Any write to account_badges makes the flow run the query again and emit, even when this
    // account's row did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"account_badges"}, new Callable<AccountBadgeEntity>() {
      @Override
      public AccountBadgeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no row for the account the flow emits null. With several rows, only the first is
          // read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _alert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
          final int _unread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _accountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          // alert and unread are read as boxed Integers, so a NULL column stays null instead of
          // becoming 0.
          return new AccountBadgeEntity(
              _cursor.getString(_id),
              _cursor.isNull(_alert) ? null : _cursor.getInt(_alert),
              _cursor.isNull(_unread) ? null : _cursor.getInt(_unread),
              _cursor.isNull(_accountId) ? null : _cursor.getString(_accountId));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
