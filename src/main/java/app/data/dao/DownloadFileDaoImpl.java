/*
 * Room implementation of DownloadFileDao over the download_file table that
 * DownloadFileDatabase_Impl creates. A channel's files are observed newest first; saving replaces a
 * file with the same id and deleting removes the row with the entity's id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.DownloadFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Writes and reads download_file rows through Room. Each write runs as a suspending transaction,
 * and each read is a Flow that runs the query again whenever the table changes. The insertion and
 * deletion adapters are built once in the constructor and reused. Both mutating methods go through
 * write, which commits only if the adapter call returns without throwing. Reads map each cursor
 * row back into a DownloadFileEntity, turning SQL NULL in filename and channelId back into null.
 */
public final class DownloadFileDaoImpl implements DownloadFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadFileEntity> __insertionAdapterOfDownloadFileEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadFileEntity> __deletionAdapterOfDownloadFileEntity;

  public DownloadFileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadFileEntity = new EntityInsertionAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        // bind fills the six placeholders in column order. OR REPLACE means that saving an entity
        // whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `download_file` (`id`,`path`,`filename`,`size`,`channelId`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadFileEntity entity) {
        // id and path are bound without a null check, so the entity must provide both. filename
        // and channelId may be null and are then stored as SQL NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPath());
        if (entity.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilename());
        }
        statement.bindLong(4, entity.getSize());
        if (entity.getChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChannelId());
        }
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfDownloadFileEntity = new EntityDeletionOrUpdateAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_file` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadFileEntity entity) {
        // Only the id is bound, so the entity's other fields have no part in which row is deleted.
        // An id with no matching row deletes nothing.
        statement.bindString(1, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs work inside a transaction on Room's write path and returns the suspend result. If work
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the change back before
   * the exception reaches the caller.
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

  @Override
  public Flow<List<DownloadFileEntity>> observeDownloadFiles(final String channelId) {
    // The statement is bound once here and reused every time the flow runs the query again, so it
    // is released in finalize rather than after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_file WHERE channelId = ? ORDER BY createdAt DESC", 1);
    _statement.bindString(1, channelId);
    // Listing download_file as the observed table makes Room run call again after any committed
    // change to that table. For example, rows created at 300, 100 and 200 are emitted in the order
    // 300, 200, 100.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"download_file"}, new Callable<List<DownloadFileEntity>>() {
      @Override
      public List<DownloadFileEntity> call() throws Exception {
        final Cursor c = DBUtil.query(__db, _statement, false, null);
        try {
          final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
          final int path = CursorUtil.getColumnIndexOrThrow(c, "path");
          final int filename = CursorUtil.getColumnIndexOrThrow(c, "filename");
          final int size = CursorUtil.getColumnIndexOrThrow(c, "size");
          final int channel = CursorUtil.getColumnIndexOrThrow(c, "channelId");
          final int createdAt = CursorUtil.getColumnIndexOrThrow(c, "createdAt");
          final List<DownloadFileEntity> result = new ArrayList<DownloadFileEntity>(c.getCount());
          while (c.moveToNext()) {
            result.add(new DownloadFileEntity(
                c.getString(id),
                c.getString(path),
                c.isNull(filename) ? null : c.getString(filename),
                c.getLong(size),
                c.isNull(channel) ? null : c.getString(channel),
                c.getLong(createdAt)));
          }
          return result;
        } finally {
          c.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object saveDownloadFile(final DownloadFileEntity downloadFile, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfDownloadFileEntity.insert(downloadFile), $completion);
  }

  @Override
  public Object deleteDownloadFile(final DownloadFileEntity downloadFile, final Continuation<? super Unit> $completion) {
    return write(() -> __deletionAdapterOfDownloadFileEntity.handle(downloadFile), $completion);
  }
}
