/*
 * Room implementation of AccountDao over the accounts table that AccountDatabase_Impl creates.
 * Booleans are stored as 0 or 1, the excluded-language list as the JSON text StringListConverter
 * writes. An insert replaces the row with the same id, and observeById re-runs whenever accounts
 * changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.StringListConverter;
import app.entity.AccountEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * One insertion adapter and one StringListConverter serve both the write path and readAccount, so
 * the excluded-language list goes in and comes back out through the same converter.
 */
public final class AccountDaoImpl extends AccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * encodeStringList is used when binding and decodeStringList when reading; how a null or empty
   * list is stored is decided inside the converter.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  public AccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders follow this column list, and bind below must fill positions 1 to 17
        // in the same order.
        return "INSERT OR REPLACE INTO `accounts` (`id`,`email`,`name`,`mobileNumber`,`enableMfa`,`emailVerified`,`unsubscribeEmail`,`unsubscribeTexting`,`unsubscribeAppPush`,`emailModifiable`,`google`,`passwordInitialized`,`mktSubscribedAt`,`nightPushSoundAllowed`,`touchedAt`,`passiveTranslationEnabled`,`passiveTranslationExcludedLanguages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
        // id and email are bound with bindString directly, so both must be non-null. Nullable
        // fields go through the helpers below.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        bindString(statement, 3, entity.getName());
        bindString(statement, 4, entity.getMobileNumber());
        // enableMfa, emailVerified and google are boxed Booleans and go through bindBoolean so
        // that null stays NULL. The primitive flags are written inline as 1 or 0.
        bindBoolean(statement, 5, entity.getEnableMfa());
        bindBoolean(statement, 6, entity.getEmailVerified());
        statement.bindLong(7, entity.getUnsubscribeEmail() ? 1 : 0);
        statement.bindLong(8, entity.getUnsubscribeTexting() ? 1 : 0);
        statement.bindLong(9, entity.getUnsubscribeAppPush() ? 1 : 0);
        statement.bindLong(10, entity.getEmailModifiable() ? 1 : 0);
        bindBoolean(statement, 11, entity.getGoogle());
        statement.bindLong(12, entity.getPasswordInitialized() ? 1 : 0);
        // mktSubscribedAt and touchedAt are nullable Longs, so they take the null-aware helper.
        bindLong(statement, 13, entity.getMktSubscribedAt());
        statement.bindLong(14, entity.getNightPushSoundAllowed() ? 1 : 0);
        bindLong(statement, 15, entity.getTouchedAt());
        statement.bindLong(16, entity.getPassiveTranslationEnabled() ? 1 : 0);
        // The list is turned into text before binding, and a null result from the converter is
        // stored as NULL.
        bindString(statement, 17, __stringListConverter.encodeStringList(entity.getPassiveTranslationExcludedLanguages()));
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Binds SQL NULL for a null string and the text otherwise. This keeps nullable columns NULL
   * instead of failing in bindString.
   */
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Same as bindString for a nullable Long: null gives NULL, any other value its number.
   */
  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * TRUE is stored as 1, FALSE as 0 and null as NULL. readAccount checks for NULL before it
   * compares with 0, so all three states survive a round trip.
   */
  private static void bindBoolean(final SupportSQLiteStatement statement, final int index, final Boolean value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value ? 1 : 0);
    }
  }

  // Reads the row under the cursor; nullable columns stay null, and any nonzero integer reads as
  // true.
  private AccountEntity readAccount(final Cursor c) {
    // Column positions are looked up by name, so the column order of SELECT * does not matter. A
    // missing column throws instead of reading the wrong field.
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int email = CursorUtil.getColumnIndexOrThrow(c, "email");
    final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
    final int mobileNumber = CursorUtil.getColumnIndexOrThrow(c, "mobileNumber");
    final int enableMfa = CursorUtil.getColumnIndexOrThrow(c, "enableMfa");
    final int emailVerified = CursorUtil.getColumnIndexOrThrow(c, "emailVerified");
    final int unsubscribeEmail = CursorUtil.getColumnIndexOrThrow(c, "unsubscribeEmail");
    final int unsubscribeTexting = CursorUtil.getColumnIndexOrThrow(c, "unsubscribeTexting");
    final int unsubscribeAppPush = CursorUtil.getColumnIndexOrThrow(c, "unsubscribeAppPush");
    final int emailModifiable = CursorUtil.getColumnIndexOrThrow(c, "emailModifiable");
    final int google = CursorUtil.getColumnIndexOrThrow(c, "google");
    final int passwordInitialized = CursorUtil.getColumnIndexOrThrow(c, "passwordInitialized");
    final int mktSubscribedAt = CursorUtil.getColumnIndexOrThrow(c, "mktSubscribedAt");
    final int nightPushSoundAllowed = CursorUtil.getColumnIndexOrThrow(c, "nightPushSoundAllowed");
    final int touchedAt = CursorUtil.getColumnIndexOrThrow(c, "touchedAt");
    final int passiveTranslationEnabled = CursorUtil.getColumnIndexOrThrow(c, "passiveTranslationEnabled");
    final int excluded = CursorUtil.getColumnIndexOrThrow(c, "passiveTranslationExcludedLanguages");
    // Arguments must follow the AccountEntity constructor order. For example, a stored 2 in
    // unsubscribeEmail reads back as true, because only 0 is false.
    return new AccountEntity(
        c.getString(id),
        c.getString(email),
        c.isNull(name) ? null : c.getString(name),
        c.isNull(mobileNumber) ? null : c.getString(mobileNumber),
        c.isNull(enableMfa) ? null : c.getInt(enableMfa) != 0,
        c.isNull(emailVerified) ? null : c.getInt(emailVerified) != 0,
        c.getInt(unsubscribeEmail) != 0,
        c.getInt(unsubscribeTexting) != 0,
        c.getInt(unsubscribeAppPush) != 0,
        c.getInt(emailModifiable) != 0,
        c.isNull(google) ? null : c.getInt(google) != 0,
        c.getInt(passwordInitialized) != 0,
        c.isNull(mktSubscribedAt) ? null : c.getLong(mktSubscribedAt),
        c.getInt(nightPushSoundAllowed) != 0,
        c.isNull(touchedAt) ? null : c.getLong(touchedAt),
        c.getInt(passiveTranslationEnabled) != 0,
        __stringListConverter.decodeStringList(c.isNull(excluded) ? null : c.getString(excluded)));
  }

  @Override
  public Object insert(final AccountEntity account, final Continuation<? super Unit> $completion) {
    // The insert runs on Room's transaction dispatcher inside its own transaction. If it throws,
    // nothing is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountEntity.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super AccountEntity> $completion) {
    // A one-shot query like this is acquired per call and released in the finally block right
    // after its single read, unlike the one in observeById.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE id = ?", 1);
    _statement.bindString(1, id);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no account for this id the result is null. With a row, readAccount maps it.
          return _cursor.moveToFirst() ? readAccount(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<AccountEntity> observeById(final String id) {
    // This statement lives as long as the flow, because each re-run binds nothing new and queries
    // with it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE id = ?", 1);
    _statement.bindString(1, id);
    // Any write to the accounts table, for any id, makes this query run again and emit its result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"accounts"}, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readAccount(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, since every re-run of
        // the flow needs it until then.
        _statement.release();
      }
    });
  }
}
