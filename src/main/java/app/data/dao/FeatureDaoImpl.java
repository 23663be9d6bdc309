/*
 * Room implementation of FeatureDao over the bill_feature_availability and bill_usage_limit tables
 * that ZalviLixDatabase_Impl creates. The feature is stored by constant name; both inserts replace
 * a row with the same id.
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

import app.entity.FeatureAvailabilityEntity;
import app.entity.ZalviLixLimitEntity;
import io.channel.desk.android.domain.enumerate.Feature;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Keeps per-channel feature availability and usage-limit rows in two tables. Each table is written
 * through a transactional helper and read as a Flow of the first matching row. Inserts go through
 * prebuilt adapters and deletes through a statement compiled on each call, both inside write, so a
 * failure rolls the change back. The two observe methods share one generic query builder. They
 * differ only in the table name and in the RowReader that turns the cursor row into the matching
 * entity.
 */
public final class FeatureDaoImpl implements FeatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeatureAvailabilityEntity> __insertionAdapterOfFeatureAvailabilityEntity;

  private final EntityInsertionAdapter<ZalviLixLimitEntity> __insertionAdapterOfZalviLixLimitEntity;

  public FeatureDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureAvailabilityEntity = new EntityInsertionAdapter<FeatureAvailabilityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bill_feature_availability` (`id`,`channel_id`,`feature`,`limited`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FeatureAvailabilityEntity entity) {
        // The boolean limited is stored as 1 or 0 and read back as true for any non-zero value.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getFeature().name());
        statement.bindLong(4, entity.getLimited() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfZalviLixLimitEntity = new EntityInsertionAdapter<ZalviLixLimitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bill_usage_limit` (`id`,`channel_id`,`feature`,`system`,`manual`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ZalviLixLimitEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getFeature().name());
        // system, manual and updatedAt are nullable boxed values. Each null check stores a missing
        // value as SQL NULL instead of unboxing it, which would throw.
        if (entity.getSystem() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getSystem());
        }
        if (entity.getManual() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getManual());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedAt());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Every mutation goes through here. work runs between beginTransaction and endTransaction, and
   * only a normal return marks the transaction successful. Any exception from work therefore rolls
   * the change back and propagates to the suspended caller.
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
   * Expects sql with exactly one placeholder, for the id. The statement is compiled on each call
   * and closed by try-with-resources.
   */
  private Object delete(final String sql, final String id, final Continuation<? super Unit> $completion) {
    return write(() -> {
      try (SupportSQLiteStatement _stmt = __db.compileStatement(sql)) {
        _stmt.bindString(1, id);
        _stmt.executeUpdateDelete();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }, $completion);
  }

  // Reads the first row for the channel and feature, or null, each time the table changes.
  private <T> Flow<T> observe(final String table, final String channelId, final Feature feature, final RowReader<T> reader) {
    // table is concatenated into the SQL, so only the fixed table names passed by the two observe
    // methods belong here. channelId and the feature's constant name are bound as parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + table + " WHERE channel_id = ? AND feature = ?", 2);
    _statement.bindString(1, channelId);
    _statement.bindString(2, feature.name());
    return CoroutinesRoom.createFlow(__db, false, new String[] {table}, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst returns false on an empty result, so the flow emits null until a matching
          // row exists. When several rows match, only the first is read.
          return _cursor.moveToFirst() ? reader.read(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused every time the flow runs the query again, so it is
        // released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Maps the current cursor row to one entity. It is called only after moveToFirst has succeeded.
   */
  private interface RowReader<T> {
    T read(Cursor c);
  }

  @Override
  public Object deleteUsageLimitById(final String id, final Continuation<? super Unit> $completion) {
    return delete("DELETE FROM bill_usage_limit WHERE id = ?", id, $completion);
  }

  @Override
  public Object insertAvailability(final FeatureAvailabilityEntity featureAvailability, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfFeatureAvailabilityEntity.insert(featureAvailability), $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return delete("DELETE FROM bill_feature_availability WHERE id = ?", id, $completion);
  }

  @Override
  public Flow<FeatureAvailabilityEntity> observeAvailability(final String channelId, final Feature feature) {
    // Feature.valueOf throws IllegalArgumentException if a stored name matches no constant, which
    // fails the flow rather than emitting null.
    return observe("bill_feature_availability", channelId, feature, c -> new FeatureAvailabilityEntity(
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "id")),
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "channel_id")),
        Feature.valueOf(c.getString(CursorUtil.getColumnIndexOrThrow(c, "feature"))),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "limited")) != 0));
  }

  @Override
  public Flow<ZalviLixLimitEntity> observeUsageLimit(final String channelId, final Feature feature) {
    return observe("bill_usage_limit", channelId, feature, c -> {
      // isNull is checked before each nullable column so that a stored NULL comes back as null
      // rather than as a number.
      final int system = CursorUtil.getColumnIndexOrThrow(c, "system");
      final int manual = CursorUtil.getColumnIndexOrThrow(c, "manual");
      final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
      return new ZalviLixLimitEntity(
          c.getString(CursorUtil.getColumnIndexOrThrow(c, "id")),
          c.getString(CursorUtil.getColumnIndexOrThrow(c, "channel_id")),
          Feature.valueOf(c.getString(CursorUtil.getColumnIndexOrThrow(c, "feature"))),
          c.isNull(system) ? null : c.getDouble(system),
          c.isNull(manual) ? null : c.getDouble(manual),
          c.isNull(updatedAt) ? null : c.getLong(updatedAt));
    });
  }

  @Override
  public Object insertUsageLimit(final ZalviLixLimitEntity zalviLixLimit, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfZalviLixLimitEntity.insert(zalviLixLimit), $completion);
  }
}
