/*
 * Stores and reads OAuth-style token rows in the `auth_tokens` table through a Room database. Each
 * write (insert, delete, clear) runs through CoroutinesRoom.execute with its flag set to true,
 * wrapped in the database calls e(), D() and i(), with i() always in a finally block. Each read
 * builds a RoomSQLiteQuery, runs it through CoroutinesRoom.execute with the flag false and a
 * CancellationSignal, and maps the cursor rows into AuthTokenEntity objects. The shared
 * StringListConverter turns the scope list into one string column on write and back into a list on
 * read, so both directions must use the same encoding.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.StringListConverter;
import app.entity.AuthTokenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthTokenDao2 implements AuthTokenDao {
    private final RoomDatabase database;

    /**
     * Prepared once in the constructor and reused by insert(); binds all nine columns of an entity
     * in the order its SQL lists them.
     */
    private final EntityInsertionAdapter<AuthTokenEntity> insertAdapter;

    /**
     * Reused by delete(); only the entity's id is bound, so rows are matched by id alone.
     */
    private final EntityDeletionOrUpdateAdapter<AuthTokenEntity> deleteAdapter;

    /**
     * Reused by clear(); its statement has no parameters, so nothing is bound before it runs.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Builds the three statement holders against the given database; the anonymous bind methods
     * read typeConverter, which Java has already set by the time this body runs because field
     * initializers run before any constructor body.
     */
    public AuthTokenDao2(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AuthTokenEntity>(database) {
            @Override
            public String createQuery() {
                // The nine placeholders follow the column list, so position 1 is id and position 9
                // is scope; bind() must use these same positions. OR REPLACE makes a row that
                // conflicts on a unique constraint be replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `auth_tokens` (`id`,`channelId`,`managerId`,`appId`,`accessToken`,`expiresAt`,`refreshToken`,`refreshTokenExpiresAt`,`scope`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AuthTokenEntity entity) {
                // Each nullable String field gets an explicit null branch because a null value is
                // written as SQL NULL with bindNull rather than passed to bindString.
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
                if (entity.getManagerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getManagerId());
                }
                if (entity.getAppId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAppId());
                }
                if (entity.getAccessToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAccessToken());
                }
                // The two expiry times are bound with bindLong and have no null branch; on read
                // they come back through getLong without an isNull check.
                statement.bindLong(6, entity.getExpiresAt());
                if (entity.getRefreshToken() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRefreshToken());
                }
                statement.bindLong(8, entity.getRefreshTokenExpiresAt());
                // The scope list is stored as one encoded string; if the converter returns null,
                // column 9 is written as NULL.
                String scope = typeConverter.encodeStringList(entity.getScope());
                if (scope == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, scope);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AuthTokenEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is used, so an entity whose other fields differ from the stored row
                // still deletes it.
                return "DELETE FROM `auth_tokens` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AuthTokenEntity entity) {
                // A null id binds NULL, and since `id = NULL` is never true in SQL, no row is
                // deleted in that case.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                    return;
                }
                statement.bindString(1, entity.getId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM auth_tokens";
            }
        };
    }

    /**
     * Returns an empty list; the StringListConverter this class uses is created directly in the
     * typeConverter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Shared by the insert bind and both read paths; declared after the constructor but still
     * initialized before the constructor body runs.
     */
    private final StringListConverter typeConverter = new StringListConverter();

    @Override
    public Object clear(Continuation<? super Unit> $completion) {
        // Runs the callable through CoroutinesRoom with the flag true, the same flag insert() and
        // delete() pass, and completes the continuation with Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The statement is taken from the shared holder before the try so that the finally
                // block can always hand it back with release, even when execution throws.
                SupportSQLiteStatement statement = clearStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // i() runs in finally, so it follows both a normal return and an exception;
                    // D() is skipped when the statement throws because it sits inside the try
                    // after it.
                    database.endTransaction();
                    clearStatement.release(statement);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final AuthTokenEntity authToken,
                         Continuation<? super Unit> $completion) {
        // Same write pattern as clear(): the delete sits between e() and D(), with i() in finally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter binds the id through the bind override above; the number it
                    // returns is not used, so deleting a missing id still completes with Unit.
                    deleteAdapter.handle(authToken);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final AuthTokenEntity authToken,
                         Continuation<? super Unit> $completion) {
        // Same write pattern as delete(); the entity is passed to insertAdapter, whose SQL
        // replaces a conflicting row.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(authToken);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<AuthTokenEntity>> $completion) {
        // Acquired with zero arguments because the SQL has no placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth_tokens", 0);
        // The signal is passed to CoroutinesRoom.execute so the read is tied to the calling
        // coroutine instead of running unattached.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The flag is false here, while every write passes true.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AuthTokenEntity>>() {
            public List<AuthTokenEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up once by name before the loop and reused for
                    // every row, so the mapping does not depend on the table's column order.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
                    // The list is sized from the row count; an empty table gives an empty list,
                    // never null.
                    final List<AuthTokenEntity> _result = new ArrayList<AuthTokenEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each String column is checked with isNull first, so SQL NULL becomes a
                        // Java null instead of being read as a string.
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
                        final String _tmpManagerId;
                        if (_cursor.isNull(_cursorIndexOfManagerId)) {
                            _tmpManagerId = null;
                        } else {
                            _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
                        }
                        final String _tmpAppId;
                        if (_cursor.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null;
                        } else {
                            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        }
                        final String _tmpAccessToken;
                        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                            _tmpAccessToken = null;
                        } else {
                            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        }
                        final long _tmpExpiresAt;
                        // The expiry columns are read straight as long values, with no null check.
                        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        final String _tmpRefreshToken;
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        }
                        final long _tmpRefreshTokenExpiresAt;
                        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
                        final String _tmpScope;
                        if (_cursor.isNull(_cursorIndexOfScope)) {
                            _tmpScope = null;
                        } else {
                            _tmpScope = _cursor.getString(_cursorIndexOfScope);
                        }
                        // Reverses the encoding used in the insert bind; the null scope string
                        // from a NULL column is handed to the converter unchanged.
                        final List<String> _tmpScope_1 = typeConverter.decodeStringList(_tmpScope);
                        // The constructor arguments follow the same order as the insert columns:
                        // id, channelId, managerId, appId, accessToken, expiresAt, refreshToken,
                        // refreshTokenExpiresAt, scope.
                        final AuthTokenEntity _item = new AuthTokenEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpAppId,_tmpAccessToken,_tmpExpiresAt,_tmpRefreshToken,_tmpRefreshTokenExpiresAt,_tmpScope_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released in finally, so both happen even
                    // if mapping a row throws.
                    _cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByChannelManagerApp(final String channelId,
                                         final String managerId, final String appId,
                                         Continuation<? super AuthTokenEntity> $completion) {
        // Three placeholders, bound in the order channelId, managerId, appId before the callable
        // is created.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth_tokens WHERE channelId = ? AND managerId = ? AND appId = ?", 3);
        // A null argument binds SQL NULL, and `channelId = NULL` never matches, so a null for any
        // of the three keys makes the lookup return null.
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (managerId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, managerId);
        }
        if (appId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, appId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AuthTokenEntity>() {
            public AuthTokenEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
                    // Stays null when no row matches, which is what the caller receives in that
                    // case.
                    AuthTokenEntity _result = null;
                    // Only the first matching row is mapped; if several rows share the three keys,
                    // the rest are ignored and which one comes first is not fixed by the query.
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
                        final String _tmpManagerId;
                        if (_cursor.isNull(_cursorIndexOfManagerId)) {
                            _tmpManagerId = null;
                        } else {
                            _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
                        }
                        final String _tmpAppId;
                        if (_cursor.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null;
                        } else {
                            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        }
                        final String _tmpAccessToken;
                        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                            _tmpAccessToken = null;
                        } else {
                            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        }
                        final long _tmpExpiresAt;
                        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        final String _tmpRefreshToken;
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        }
                        final long _tmpRefreshTokenExpiresAt;
                        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
                        final String _tmpScope;
                        if (_cursor.isNull(_cursorIndexOfScope)) {
                            _tmpScope = null;
                        } else {
                            _tmpScope = _cursor.getString(_cursorIndexOfScope);
                        }
                        // Decodes scope with the same converter the insert bind uses, as in
                        // getAll().
                        final List<String> _tmpScope_1 = typeConverter.decodeStringList(_tmpScope);
                        _result = new AuthTokenEntity(_tmpId,_tmpChannelId,_tmpManagerId,_tmpAppId,_tmpAccessToken,_tmpExpiresAt,_tmpRefreshToken,_tmpRefreshTokenExpiresAt,_tmpScope_1);
                    }
                    return _result;
                } finally {
                    // Same cleanup as getAll(): cursor closed and query released whether or not a
                    // row was found.
                    _cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }
}
