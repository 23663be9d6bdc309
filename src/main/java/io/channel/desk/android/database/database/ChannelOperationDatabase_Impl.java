/*
 * Defines the database class for the single channel_operations table. It builds the open helper
 * used for that table and lazily hands out one shared ChannelOperationDaoImpl. h(...) wraps an
 * anonymous callback object in a z_2 with two identity_hash-style literals, and configuration.c
 * turns the resulting config into the returned h_2. The callbacks share the enclosing instance's
 * list h, walking its entries in index order from b, c and d. Only d also stores db in field a.
 * g(), j(), p() and q() return fixed values: one table name, an empty list, an empty set and a
 * single DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChannelOperationDao;
import dao.ChannelOperationDaoImpl;
import f8.g_2;
import f8.h_2;
import z7.q_2;
import z7.w_2;
import z7.z_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChannelOperationDatabase_Impl extends ChannelOperationDatabase {
    /**
     * volatile makes a DAO assigned inside the synchronized block visible, fully built, to threads
     * that read it on the unlocked fast path.
     */
    private volatile ChannelOperationDao channelOperationDao;

    @Override
    public ChannelOperationDao getChannelOperationDao() {
        // Fast path: the field is only ever assigned while null, so once set it never changes and
        // no lock is needed.
        if (this.channelOperationDao != null) {
            return this.channelOperationDao;
        }
        ChannelOperationDao dao;
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the monitor; without this, two instances could be
            // built.
            if (this.channelOperationDao == null) {
                this.channelOperationDao = new ChannelOperationDaoImpl(this);
            }

            // Copied to a local inside the lock so the value returned is the one this thread saw
            // while holding it.
            dao = this.channelOperationDao;
        }

        return dao;
    }

    @Override
    protected q_2 g() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both maps are empty, and the only name given is the table that a() below creates.
        return new q_2(this, shadowTablesMap, viewTables, "channel_operations");
    }

    @Override
    protected h_2 h(z7.h_2 configuration) {
        // The two string literals after this anonymous object are the identity_hash value written
        // in a() and a second literal; the callbacks below all receive the same kind of db handle.
        z_2 openHelper = new z_2(configuration, new z_2.b_2(451) {
            @Override
            public void a(g_2 db) {
                // IF NOT EXISTS lets a repeat run pass over an existing table. The columns left
                // nullable here are exactly those validated with false in g() below.
                db.b0("CREATE TABLE IF NOT EXISTS `channel_operations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `channelId` TEXT NOT NULL, `inOperation` INTEGER NOT NULL, `defaultOperation` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, `customExpectedResponseDelay` INTEGER NOT NULL, `expectedResponseDelay` TEXT NOT NULL, `operationTimeScheduling` INTEGER NOT NULL, `operationTimeRanges` TEXT, `awayOption` TEXT NOT NULL, `holidays` TEXT, `holidayInfo` TEXT, `todayHoliday` INTEGER NOT NULL, `customBlockReplyingAfterClosed` INTEGER NOT NULL, `blockReplyingAfterClosed` INTEGER NOT NULL, `blockReplyingAfterClosedTime` TEXT, `teamIds` TEXT NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
                db.b0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key 42 keeps room_master_table at one
                // row. The literal equals the first string passed to z_2 after this callback, so
                // both must be edited together.
                db.b0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f3c0f9f8a4b533a2814b26d6a227c2d')");
            }

            @Override
            public void b(g_2 db) {
                // The table is dropped before any entry of h is visited, so each b(db) call runs
                // after the drop.
                db.b0("DROP TABLE IF EXISTS `channel_operations`");
                // A null h means only the drop happens. size is read once, so entries added during
                // the loop are not visited.
                if (ChannelOperationDatabase_Impl.this.h != null) {
                    int size = ChannelOperationDatabase_Impl.this.h.size();

                    for (int i = 0; i < size; ++i) {
                        ((w_2.b_2) ChannelOperationDatabase_Impl.this.h.get(i)).b(db);
                    }
                }

            }

            @Override
            public void c(g_2 db) {
                if (ChannelOperationDatabase_Impl.this.h != null) {
                    int size = ChannelOperationDatabase_Impl.this.h.size();

                    for (int i = 0; i < size; ++i) {
                        ((w_2.b_2) ChannelOperationDatabase_Impl.this.h.get(i)).a(db);
                    }
                }

            }

            @Override
            public void d(g_2 db) {
                // a is assigned before x and the listeners run, so code that reads a during those
                // calls sees this db.
                ChannelOperationDatabase_Impl.this.a = db;
                ChannelOperationDatabase_Impl.this.x(db);
                if (ChannelOperationDatabase_Impl.this.h != null) {
                    int size = ChannelOperationDatabase_Impl.this.h.size();

                    for (int i = 0; i < size; ++i) {
                        ((w_2.b_2) ChannelOperationDatabase_Impl.this.h.get(i)).c(db);
                    }
                }

            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                b8.b_2.b(db);
            }

            @Override
            public z_2.c_2 g(g_2 db) {
                // Capacity 20 matches the 20 columns put below. With the default 0.75 load factor
                // the table gets 32 slots and a threshold of 24, so it never resizes.
                HashMap<String, b8.e_2.a_2> columns = new HashMap<>(20);
                // true sits on exactly the NOT NULL columns of the CREATE statement, and the
                // fourth argument is 1 only for id, the PRIMARY KEY. Any DDL change must be
                // mirrored here.
                columns.put("id", new b8.e_2.a_2("id", "TEXT", true, 1, null, 1));
                columns.put("name", new b8.e_2.a_2("name", "TEXT", true, 0, null, 1));
                columns.put("channelId", new b8.e_2.a_2("channelId", "TEXT", true, 0, null, 1));
                columns.put("inOperation", new b8.e_2.a_2("inOperation", "INTEGER", true, 0, null, 1));
                columns.put("defaultOperation", new b8.e_2.a_2("defaultOperation", "INTEGER", true, 0, null, 1));
                columns.put("timeZone", new b8.e_2.a_2("timeZone", "TEXT", true, 0, null, 1));
                columns.put("utcOffset", new b8.e_2.a_2("utcOffset", "TEXT", true, 0, null, 1));
                columns.put("customExpectedResponseDelay", new b8.e_2.a_2("customExpectedResponseDelay", "INTEGER", true, 0, null, 1));
                columns.put("expectedResponseDelay", new b8.e_2.a_2("expectedResponseDelay", "TEXT", true, 0, null, 1));
                columns.put("operationTimeScheduling", new b8.e_2.a_2("operationTimeScheduling", "INTEGER", true, 0, null, 1));
                columns.put("operationTimeRanges", new b8.e_2.a_2("operationTimeRanges", "TEXT", false, 0, null, 1));
                columns.put("awayOption", new b8.e_2.a_2("awayOption", "TEXT", true, 0, null, 1));
                columns.put("holidays", new b8.e_2.a_2("holidays", "TEXT", false, 0, null, 1));
                columns.put("holidayInfo", new b8.e_2.a_2("holidayInfo", "TEXT", false, 0, null, 1));
                columns.put("todayHoliday", new b8.e_2.a_2("todayHoliday", "INTEGER", true, 0, null, 1));
                columns.put("customBlockReplyingAfterClosed", new b8.e_2.a_2("customBlockReplyingAfterClosed", "INTEGER", true, 0, null, 1));
                columns.put("blockReplyingAfterClosed", new b8.e_2.a_2("blockReplyingAfterClosed", "INTEGER", true, 0, null, 1));
                columns.put("blockReplyingAfterClosedTime", new b8.e_2.a_2("blockReplyingAfterClosedTime", "TEXT", false, 0, null, 1));
                columns.put("teamIds", new b8.e_2.a_2("teamIds", "TEXT", true, 0, null, 1));
                columns.put("updatedAt", new b8.e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
                HashSet<b8.e_2.c_2> foreignKeys = new HashSet<>(0);
                HashSet<b8.e_2.e_3> indices = new HashSet<>(0);
                b8.e_2 expected = new b8.e_2("channel_operations", columns, foreignKeys, indices);
                // found comes from b8.e_2.a for the same table name, and the whole object is
                // compared with equals.
                b8.e_2 found = b8.e_2.a(db, "channel_operations");
                // On mismatch it returns false with both descriptions in the message; on a match
                // it returns true with a null message.
                return !expected.equals(found) ? new z_2.c_2(false, "channel_operations(io.channel.desk.android.database.entity.ChannelOperationEntity).\n Expected:\n" + expected + "\n Found:\n" + found) : new z_2.c_2(true, null);
            }
        }, "1f3c0f9f8a4b533a2814b26d6a227c2d", "3cc53e36f17ff395657a72757d483122");
        // configuration.a and configuration.b are combined with openHelper, and configuration.c
        // turns the built value into the returned h_2.
        h_2.b_2 sqliteConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(openHelper).b();
        return configuration.c.a(sqliteConfig);
    }

    @Override
    public List<a8.b_2> j(Map<Class<? extends a8.a_2>, a8.a_2> autoMigrationSpecsMap) {
        // Arrays.asList() with no arguments is a fixed-size empty list, so add on it throws
        // UnsupportedOperationException. The map argument is never read.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends a8.a_2>> p() {
        // A fresh, mutable, empty set is returned on each call.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // Holds one entry, keyed by the DAO interface and valued by the list that
        // ChannelOperationDaoImpl.dependencies() returns.
        typeConverters.put(ChannelOperationDao.class, ChannelOperationDaoImpl.dependencies());
        return typeConverters;
    }
}
