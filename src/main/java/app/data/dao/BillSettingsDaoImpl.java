/*
 * Room implementation of BillSettingDao over the bill_settings table that
 * BillSettingDatabase_Impl creates. The service plan is stored by constant name and the contract
 * reservation as the JSON text ContractReservationConverter writes. An insert replaces the row with
 * the same id; reads and the delete select by channel id.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json.ContractReservationConverter;
import app.entity.BillSettingEntity;
import io.channel.desk.android.domain.enumerate.ServicePlan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Writes go through one insertion adapter and one shared DELETE. Both reads share
 * SELECT_BY_CHANNEL and readBillSetting, so the one-shot and observed results are built the same
 * way.
 */
public final class BillSettingsDaoImpl extends BillSettingDao {
  /**
   * Both getByChannel and observeByChannel use this SQL, so they always select rows the same way.
   */
  private static final String SELECT_BY_CHANNEL = "SELECT * FROM bill_settings WHERE channelId = ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillSettingEntity> __insertionAdapterOfBillSettingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * toJson is used when binding the reservation and fromJson when reading it, so the column
   * round-trips through this one converter.
   */
  private final ContractReservationConverter __contractReservationConverter = new ContractReservationConverter();

  public BillSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillSettingEntity = new EntityInsertionAdapter<BillSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow this column order, and bind below fills them in the same
        // order.
        return "INSERT OR REPLACE INTO `bill_settings` (`id`,`channelId`,`servicePlan`,`trialCouponId`,`reservation`,`trialSystemUsed`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BillSettingEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        if (entity.getServicePlan() == null) {
          statement.bindNull(3);
        } else {
          // The enum is stored by its constant name. readBillSetting turns it back with valueOf,
          // so renaming a constant makes rows stored under the old name fail to read.
          statement.bindString(3, entity.getServicePlan().name());
        }
        if (entity.getTrialCouponId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTrialCouponId());
        }
        // The reservation is converted to JSON first, and a null result from the converter is
        // stored as NULL.
        final String reservation = __contractReservationConverter.toJson(entity.getReservation());
        if (reservation == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, reservation);
        }
        // trialSystemUsed is a primitive boolean, stored as 1 or 0.
        statement.bindLong(6, entity.getTrialSystemUsed() ? 1 : 0);
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bill_settings WHERE channelId = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the first row under the cursor, or null when there is none.
  private BillSettingEntity readBillSetting(final Cursor c) {
    // An empty cursor gives null. When several rows match the channel, only the first one is read.
    if (!c.moveToFirst()) {
      return null;
    }
    final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
    final int channelId = CursorUtil.getColumnIndexOrThrow(c, "channelId");
    final int servicePlan = CursorUtil.getColumnIndexOrThrow(c, "servicePlan");
    final int trialCouponId = CursorUtil.getColumnIndexOrThrow(c, "trialCouponId");
    final int reservation = CursorUtil.getColumnIndexOrThrow(c, "reservation");
    final int trialSystemUsed = CursorUtil.getColumnIndexOrThrow(c, "trialSystemUsed");
    final int updatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
    return new BillSettingEntity(
        c.getString(id),
        c.getString(channelId),
        c.isNull(servicePlan) ? null : ServicePlan.valueOf(c.getString(servicePlan)),
        c.isNull(trialCouponId) ? null : c.getString(trialCouponId),
        __contractReservationConverter.fromJson(c.isNull(reservation) ? null : c.getString(reservation)),
        c.getInt(trialSystemUsed) != 0,
        c.isNull(updatedAt) ? null : c.getLong(updatedAt));
  }

  @Override
  public Object insert(final BillSettingEntity billSetting, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBillSettingEntity.insert(billSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The argument is bound to the channelId placeholder, so every bill_settings row for that
        // channel is deleted. No match deletes nothing.
        _stmt.bindString(1, id);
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
          // Releasing the shared statement lets the next delete call reuse the compiled SQL.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByChannel(final String channelId, final Continuation<? super BillSettingEntity> $completion) {
    // This one-shot query is released in the finally block after its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_CHANNEL, 1);
    _statement.bindString(1, channelId);
    // The signal lets Room stop the query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillSettingEntity>() {
      @Override
      public BillSettingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readBillSetting(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<BillSettingEntity> observeByChannel(final String channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_CHANNEL, 1);
    _statement.bindString(1, channelId);
    // Any write to bill_settings, for any channel, makes the flow query again and emit the first
    // matching row or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bill_settings"}, new Callable<BillSettingEntity>() {
      @Override
      public BillSettingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readBillSetting(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow's statement is held until this callable is finalized, because each re-run
        // reuses it.
        _statement.release();
      }
    });
  }
}
