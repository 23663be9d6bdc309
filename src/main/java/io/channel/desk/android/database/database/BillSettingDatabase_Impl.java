/*
 * Keeps billing settings in one table, bill_settings, keyed by a text id with a required channelId
 * and a required trialSystemUsed flag. getBillSettingDao builds a single BillSettingsDaoImpl on
 * first use and returns that same object afterwards. h assembles the open callback. Its a creates
 * the table and identity row, b drops the table, c and d hand the database to the entries of h,
 * and g checks that the stored layout matches the seven columns expected here. The CREATE
 * statement and g's column map have to be edited together.
 */
package io.channel.desk.android.database.database;

import app.data.dao.BillSettingDao;
import app.data.dao.BillSettingsDaoImpl;
import f8.g_2;
import f8.h_2;
import z7.q_2;
import z7.z_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillSettingDatabase_Impl extends BillSettingDatabase {
  // Typed as BillSettingDao but always holds a BillSettingsDaoImpl. Volatile so the lock-free read
  // in the getter sees the finished object.
  private volatile BillSettingDao _billSettingDao;

  @Override
  public BillSettingDao getBillSettingDao() {
    // After the first creation this returns without locking.
    if (_billSettingDao != null) {
      return _billSettingDao;
    } else {
      synchronized(this) {
        // The repeated null test under the lock means only one BillSettingsDaoImpl is ever created
        // for this instance.
        if(_billSettingDao == null) {
          _billSettingDao = new BillSettingsDaoImpl(this);
        }
        return _billSettingDao;
      }
    }
  }

  // Invalidation tracker for the bill_settings table.
  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only bill_settings is tracked, since no shadow tables or views are declared.
    return new q_2(this, _shadowTablesMap, _viewTables, "bill_settings");
  }

  // Builds the open helper that creates, migrates and validates the schema.
  @Override
  protected h_2 h(z7.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(451) {
      // Creates all tables.
      @Override
      public void a(g_2 _db) {
        // channelId and trialSystemUsed are NOT NULL. servicePlan, trialCouponId, reservation and
        // updatedAt may be null.
        _db.b0("CREATE TABLE IF NOT EXISTS `bill_settings` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `servicePlan` TEXT, `trialCouponId` TEXT, `reservation` TEXT, `trialSystemUsed` INTEGER NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        _db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the single row keyed 42 on repeated runs instead of adding
        // another.
        _db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ec5844421558d1c3317303b6fb4a11f')");
      }

      // Drops all tables and notifies the callbacks of the destructive migration.
      @Override
      public void b(g_2 _db) {
        _db.b0("DROP TABLE IF EXISTS `bill_settings`");
        // Each callback loop guards against a null h and reads the size once before iterating.
        if (BillSettingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(g_2 _db) {
        if (BillSettingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Stores the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void d(g_2 _db) {
        // The field a holds this database before x and the callbacks' c are invoked.
        BillSettingDatabase_Impl.this.a = _db;
        BillSettingDatabase_Impl.this.x(_db);
        if (BillSettingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillSettingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillSettingDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        b8.b_2.b(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public z_2.c_2 g(g_2 _db) {
        // Capacity 7 matches the seven columns added below.
        final HashMap<String, b8.e_2.a_2> _columnsBillSettings = new HashMap<String, b8.e_2.a_2>(7);
        _columnsBillSettings.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
        // channelId is TEXT NOT NULL, giving ("TEXT", true, 0); servicePlan is nullable TEXT,
        // giving ("TEXT", false, 0). Only id has primary-key position 1.
        _columnsBillSettings.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsBillSettings.put("servicePlan", new b8.e_2.a_2("servicePlan", "TEXT", false, 0, null, 1));
        _columnsBillSettings.put("trialCouponId", new b8.e_2.a_2("trialCouponId", "TEXT", false, 0, null, 1));
        _columnsBillSettings.put("reservation", new b8.e_2.a_2("reservation", "TEXT", false, 0, null, 1));
        // trialSystemUsed is stored as INTEGER NOT NULL, so its flag is true.
        _columnsBillSettings.put("trialSystemUsed", new b8.e_2.a_2("trialSystemUsed", "INTEGER", true, 0, null, 1));
        _columnsBillSettings.put("updatedAt", new b8.e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        // Empty because the CREATE statement declares no foreign keys or indices.
        final HashSet<b8.e_2.c_2> _foreignKeysBillSettings = new HashSet<b8.e_2.c_2>(0);
        final HashSet<b8.e_2.e_3> _indicesBillSettings = new HashSet<b8.e_2.e_3>(0);
        final b8.e_2 _infoBillSettings = new b8.e_2("bill_settings", _columnsBillSettings, _foreignKeysBillSettings, _indicesBillSettings);
        final b8.e_2 _existingBillSettings = b8.e_2.a(_db, "bill_settings");
        // Any difference yields false with a message naming BillSettingEntity and both layouts;
        // equality yields true and no message.
        if (! _infoBillSettings.equals(_existingBillSettings)) {
          return new z_2.c_2(false, "bill_settings(io.channel.desk.android.database.entity.BillSettingEntity).\n"
                  + " Expected:\n" + _infoBillSettings + "\n"
                  + " Found:\n" + _existingBillSettings);
        }
        return new z_2.c_2(true, null);
      }
    }, "1ec5844421558d1c3317303b6fb4a11f", "7cf16caf162950362b7ffa0838e3ec24");
    // Configuration from the context, the database name and the open callback.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    // The helper is produced by the factory in config.c rather than constructed here.
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<a8.b_2> j(
      Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
    // No auto migrations; the argument is ignored and the returned empty list cannot be added to.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends a8.a_2>> p() {
    final HashSet<Class<? extends a8.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a8.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registered under the BillSettingDao interface, with the converter list taken from
    // BillSettingsDaoImpl's static getRequiredConverters.
    _typeConvertersMap.put(BillSettingDao.class, BillSettingsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
