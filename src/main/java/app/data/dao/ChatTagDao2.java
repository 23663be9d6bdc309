/*
 * Stores and reads per-channel chat tags and their open keys in a Room database, backing the
 * abstract ChatTagDao with two tables, chat_tags and chat_tag_open_key. Insert and delete adapters
 * and the shared delete statements are built once in the constructor and reused by every call.
 * Each write runs through CoroutinesRoom.execute inside its own transaction and resumes the
 * caller's continuation when done. Reads are either one-shot suspending queries or Flows that
 * re-run whenever chat_tags changes. Tag colours are stored as text through a pair of private
 * converters that must stay in step, and the two replace methods run the base class logic inside
 * one transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ChatTagEntity;
import app.entity.ChatTagOpenEntity;

import io.channel.desk.android.domain.enumerate.TagColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChatTagDao2 extends ChatTagDao {
    /**
     * The single database handle that every adapter, shared statement, query and transaction in
     * this class works against.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE means a row that clashes on a unique or primary key is overwritten instead
     * of failing, so saving a tag that is already stored replaces it.
     */
    private final EntityInsertionAdapter<ChatTagEntity> chatTagInsertionAdapter;

    /**
     * Same replace-on-conflict behaviour as the tag adapter, but for rows of the open-key table.
     */
    private final EntityInsertionAdapter<ChatTagOpenEntity> chatTagOpenKeyInsertionAdapter;

    /**
     * Deletes match on id alone, so the other fields of the passed entity play no part in which
     * row goes.
     */
    private final EntityDeletionOrUpdateAdapter<ChatTagEntity> chatTagDeletionAdapter;

    /**
     * One compiled statement reused across calls; every acquire must be paired with a release,
     * which the delete methods do in a finally block.
     */
    private final SharedSQLiteStatement deleteTagsByChannelStatement;

    private final SharedSQLiteStatement deleteOpenKeysByChannelStatement;

    public ChatTagDao2(RoomDatabase __db) {
        this.database = __db;
        this.chatTagInsertionAdapter = new EntityInsertionAdapter<ChatTagEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indexes below: id is 1, channelId 2, key 3, name
                // 4 and colorVariant 5.
                return "INSERT OR REPLACE INTO `chat_tags` (`id`,`channelId`,`key`,`name`,`colorVariant`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatTagEntity entity) {
                // A null field binds SQL NULL rather than throwing, and the same null-or-string
                // pattern repeats for every column.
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
                if (entity.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKey());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                // The null check sits here, so convertColorToString only ever sees a non-null
                // colour from this path; for example Red is stored as the text "Red".
                if (entity.getColorVariant() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, convertColorToString(entity.getColorVariant()));
                }
            }
        };
        this.chatTagOpenKeyInsertionAdapter = new EntityInsertionAdapter<ChatTagOpenEntity>(__db) {
            @Override
            public String createQuery() {
                // Bind order is id, key, channelId, which differs from the tag table's column
                // order.
                return "INSERT OR REPLACE INTO `chat_tag_open_key` (`id`,`key`,`channelId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatTagOpenEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKey());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChannelId());
                }
            }
        };
        this.chatTagDeletionAdapter = new EntityDeletionOrUpdateAdapter<ChatTagEntity>(__db) {
            @Override
            public String createQuery() {
                // With a null id the bound value is NULL, and `id = NULL` is never true in SQL, so
                // such an entity deletes nothing.
                return "DELETE FROM `chat_tags` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatTagEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.deleteTagsByChannelStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null channelId binds NULL here too, and the comparison then matches no rows,
                // so no tags are removed.
                return "DELETE FROM chat_tags WHERE channelId = ?";
            }
        };
        this.deleteOpenKeysByChannelStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_tag_open_key WHERE channelId = ?";
            }
        };
    }

    /**
     * Returns an empty list because the only conversion needed, the colour enum, is handled by the
     * private methods below.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base class implementation; invoked inside a transaction.
    private Object replaceTagsForChannelImpl(String channelId,
            List<ChatTagEntity> items, Continuation<? super Unit> continuation) {
        // Calls super directly; calling this class's own replaceChatTags instead would open
        // another transaction and recurse without end.
        return super.replaceChatTags(channelId, items, continuation);
    }

    // Runs the base class implementation; invoked inside a transaction.
    private Object replaceOpenKeysForChannelImpl(String channelId,
            List<ChatTagOpenEntity> items, Continuation<? super Unit> continuation) {
        // Calls the base class for the same reason as above: going through this class's override
        // would loop back into withTransaction.
        return super.replaceOpenKeys(channelId, items, continuation);
    }

    /**
     * Maps each colour to fixed text that convertStringToColor must accept, so a value
     * round-trips, e.g. Cobalt to "Cobalt" and back to TagColor.Cobalt. Any constant not listed
     * here throws, which aborts the whole insert transaction.
     */
    private String convertColorToString(TagColor _value) {
        if (_value == null) {
            return null;
        }
        switch(_value) {
            case Normal: {
                return "Normal";
            }
            case Red: {
                return "Red";
            }
            case Orange: {
                return "Orange";
            }
            case Yellow: {
                return "Yellow";
            }
            case Olive: {
                return "Olive";
            }
            case Green: {
                return "Green";
            }
            case Cobalt: {
                return "Cobalt";
            }
            case Purple: {
                return "Purple";
            }
            case Pink: {
                return "Pink";
            }
            case Navy: {
                return "Navy";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * The match is exact and case-sensitive: stored text such as "red" or any unknown name throws
     * IllegalArgumentException, and that exception ends the query that was reading the row.
     */
    private TagColor convertStringToColor(String _value) {
        if (_value == null) {
            return null;
        }
        switch(_value) {
            case "Normal": {
                return TagColor.Normal;
            }
            case "Red": {
                return TagColor.Red;
            }
            case "Orange": {
                return TagColor.Orange;
            }
            case "Yellow": {
                return TagColor.Yellow;
            }
            case "Olive": {
                return TagColor.Olive;
            }
            case "Green": {
                return TagColor.Green;
            }
            case "Cobalt": {
                return TagColor.Cobalt;
            }
            case "Purple": {
                return TagColor.Purple;
            }
            case "Pink": {
                return TagColor.Pink;
            }
            case "Navy": {
                return TagColor.Navy;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    @Override
    public Object deleteChatTags(final String channelId,
            Continuation<? super Unit> $completion) {
        // The true flag marks the callable as a transactional write, so the caller suspends until
        // the delete has committed or failed.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before binding and released in the finally block, so
                // it goes back to the shared pool even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteTagsByChannelStatement.acquire();
                if (channelId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, channelId);
                }
                database.beginTransaction();
                try {
                    // The count of deleted rows is ignored; deleting for a channel with no tags
                    // still succeeds.
                    _stmt.executeUpdateDelete();
                    // Only a call that reaches this point commits; if the delete throws,
                    // endTransaction rolls the change back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteTagsByChannelStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteChatTag(final ChatTagEntity tag, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Removes the one row whose id equals tag's id, inside its own transaction.
                    chatTagDeletionAdapter.handle(tag);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOpenKeys(final String channelId,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, bind, execute, release sequence as deleteChatTags, run against the
                // open-key table.
                final SupportSQLiteStatement _stmt = deleteOpenKeysByChannelStatement.acquire();
                if (channelId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, channelId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteOpenKeysByChannelStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<ChatTagEntity>> observeChatTags(final String channelId) {
        final String _sql = "SELECT * FROM chat_tags WHERE channelId = ?";
        // One argument slot for the channelId placeholder; the query object stays alive for the
        // whole life of the returned Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // The Flow watches chat_tags, so any insert, replace or delete on that table makes it
        // re-run call() and emit a fresh list for the channel.
        return CoroutinesRoom.createFlow(database, false, new String[] {"chat_tags"}, new Callable<List<ChatTagEntity>>() {
            @Override
            public List<ChatTagEntity> call() throws Exception {
                // The same bound statement is run again on every emission, which is why it is not
                // released after the cursor closes.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, and the lookup throws if a
                    // column is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfColorVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "colorVariant");
                    // The list is sized to the row count, so a channel with no tags emits an empty
                    // list rather than null.
                    final List<ChatTagEntity> _result = new ArrayList<ChatTagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _item_1;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _item_2;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _item_2 = null;
                        } else {
                            _item_2 = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _item_3;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_3 = null;
                        } else {
                            _item_3 = _cursor.getString(_cursorIndexOfName);
                        }
                        final TagColor _item_4;
                        final String _tmp;
                        // The colour column is read without an isNull check; its text goes
                        // straight to convertStringToColor, which rejects unknown names.
                        _tmp = _cursor.getString(_cursorIndexOfColorVariant);
                        _item_4 = convertStringToColor(_tmp);
                        final ChatTagEntity _item_5 = new ChatTagEntity(_item, _item_1, _item_2, _item_3, _item_4);
                        _result.add(_item_5);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is collected, because every
                // emission of the Flow needs it.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ChatTagEntity>> observeChatTagsByNames(final String channelId,
            final List<String> names) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM chat_tags WHERE channelId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name in (");
        // names must not be null, since calling size on it would throw NullPointerException before
        // any SQL is built.
        final int _inputSize = names.size();
        // One placeholder per name, e.g. three names give "name in (?,?,?)" and an argument count
        // of 4: channelId at index 1 and the names at 2 to 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // Name bindings start at index 2 because index 1 is taken by channelId.
        _argIndex = 2;
        for (String _item : names) {
            // A null name binds NULL, and `name IN (NULL)` never matches, so that entry selects no
            // rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The SQL and its bindings are fixed when the Flow is built; observing a different set of
        // names needs a new call.
        return CoroutinesRoom.createFlow(database, false, new String[] {"chat_tags"}, new Callable<List<ChatTagEntity>>() {
            @Override
            public List<ChatTagEntity> call() throws Exception {
                // Re-queries on each chat_tags change and maps rows exactly as observeChatTags
                // does, including the colour conversion that can throw.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfColorVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "colorVariant");
                    final List<ChatTagEntity> _result = new ArrayList<ChatTagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _item_1;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _item_2;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _item_2 = null;
                        } else {
                            _item_2 = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _item_3;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_3 = null;
                        } else {
                            _item_3 = _cursor.getString(_cursorIndexOfName);
                        }
                        final TagColor _item_4;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfColorVariant);
                        _item_4 = convertStringToColor(_tmp);
                        final ChatTagEntity _item_5 = new ChatTagEntity(_item, _item_1, _item_2, _item_3, _item_4);
                        _result.add(_item_5);
                    }
                    return _result;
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

    @Override
    public Object getOpenKeys(final String channelId,
            Continuation<? super List<ChatTagOpenEntity>> $completion) {
        // A one-shot read of every open key stored for the channel; a null channelId matches
        // nothing and returns an empty list.
        final String _sql = "SELECT * FROM chat_tag_open_key WHERE channelId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // The cancellation signal lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a plain read that does not need a write transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatTagOpenEntity>>() {
            @Override
            public List<ChatTagOpenEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    // Fields are read in the table's column order but passed to ChatTagOpenEntity
                    // as id, key, channelId.
                    final List<ChatTagOpenEntity> _result = new ArrayList<ChatTagOpenEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _item_1;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _item_2;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _item_2 = null;
                        } else {
                            _item_2 = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final ChatTagOpenEntity _item_3 = new ChatTagOpenEntity(_item, _item_1, _item_2);
                        _result.add(_item_3);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because, unlike the Flow queries, this statement is used only
                    // once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveChatTags(final List<ChatTagEntity> items,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All items go in within one transaction, so if any insert throws, none of the
                    // list is kept.
                    chatTagInsertionAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveChatTag(final ChatTagEntity tag, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A single-row save with the same replace-on-conflict rule as saveChatTags.
                    chatTagInsertionAdapter.insert(tag);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveOpenKeys(final List<ChatTagOpenEntity> items,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Inserts every open key in one transaction with replace-on-conflict, so keys
                    // already stored are overwritten, not duplicated.
                    chatTagOpenKeyInsertionAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceChatTags(final String channelId, final List<ChatTagEntity> tags,
            Continuation<? super Unit> $completion) {
        // withTransaction suspends the caller and hands the lambda a continuation, so whatever the
        // base class does for the channel commits together or not at all.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> replaceTagsForChannelImpl(channelId, tags, __cont), $completion);
    }

    @Override
    public Object replaceOpenKeys(final String channelId, final List<ChatTagOpenEntity> openKeys,
            Continuation<? super Unit> $completion) {
        // Same wrapping as replaceChatTags: the base class work on open keys runs inside one
        // transaction that is rolled back if it throws.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> replaceOpenKeysForChannelImpl(channelId, openKeys, __cont), $completion);
    }
}
