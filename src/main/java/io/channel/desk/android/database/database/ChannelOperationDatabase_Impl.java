/*
 * Defines the database class for the single channel_operations table. It builds the open helper
 * used for that table and lazily hands out one shared ChannelOperationDao2. h(...) wraps an
 * anonymous callback object in a RoomOpenHelper with two identity_hash-style literals, and configuration.c
 * turns the resulting config into the returned SupportSQLiteOpenHelper. The callbacks share the enclosing instance's
 * list h, walking its entries in index order from b, c and d. Only d also stores db in field a.
 * g(), j(), p() and q() return fixed values: one table name, an empty list, an empty set and a
 * single DAO entry.
 */
package io.channel.desk.android.database.database;

import app.data.dao.ChannelOperationDao;
import app.data.dao.ChannelOperationDao2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
                this.channelOperationDao = new ChannelOperationDao2(this);
            }

            // Copied to a local inside the lock so the value returned is the one this thread saw
            // while holding it.
            dao = this.channelOperationDao;
        }

        return dao;
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "channel_operations");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both maps are empty, and the only name given is the table that a() below creates.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "channel_operations");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two string literals after this anonymous object are the identity_hash value written
        // in a() and a second literal; the callbacks below all receive the same kind of db handle.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(451) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets a repeat run pass over an existing table. The columns left
                // nullable here are exactly those validated with false in g() below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_operations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `channelId` TEXT NOT NULL, `inOperation` INTEGER NOT NULL, `defaultOperation` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, `customExpectedResponseDelay` INTEGER NOT NULL, `expectedResponseDelay` TEXT NOT NULL, `operationTimeScheduling` INTEGER NOT NULL, `operationTimeRanges` TEXT, `awayOption` TEXT NOT NULL, `holidays` TEXT, `holidayInfo` TEXT, `todayHoliday` INTEGER NOT NULL, `customBlockReplyingAfterClosed` INTEGER NOT NULL, `blockReplyingAfterClosed` INTEGER NOT NULL, `blockReplyingAfterClosedTime` TEXT, `teamIds` TEXT NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key 42 keeps room_master_table at one
                // row. The literal equals the first string passed to RoomOpenHelper after this callback, so
                // both must be edited together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f3c0f9f8a4b533a2814b26d6a227c2d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped before any entry of h is visited, so each b(db) call runs
                // after the drop.
                db.execSQL("DROP TABLE IF EXISTS `channel_operations`");
                // A null h means only the drop happens. size is read once, so entries added during
                // the loop are not visited.
                if (ChannelOperationDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelOperationDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) ChannelOperationDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ChannelOperationDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelOperationDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) ChannelOperationDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // a is assigned before x and the listeners run, so code that reads a during those
                // calls sees this db.
                ChannelOperationDatabase_Impl.this.mDatabase = db;
                ChannelOperationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ChannelOperationDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelOperationDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) ChannelOperationDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 20 matches the 20 columns put below. With the default 0.75 load factor
                // the table gets 32 slots and a threshold of 24, so it never resizes.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(20);
                // true sits on exactly the NOT NULL columns of the CREATE statement, and the
                // fourth argument is 1 only for id, the PRIMARY KEY. Any DDL change must be
                // mirrored here.
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                columns.put("inOperation", new TableInfo.Column("inOperation", "INTEGER", true, 0, null, 1));
                columns.put("defaultOperation", new TableInfo.Column("defaultOperation", "INTEGER", true, 0, null, 1));
                columns.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
                columns.put("utcOffset", new TableInfo.Column("utcOffset", "TEXT", true, 0, null, 1));
                columns.put("customExpectedResponseDelay", new TableInfo.Column("customExpectedResponseDelay", "INTEGER", true, 0, null, 1));
                columns.put("expectedResponseDelay", new TableInfo.Column("expectedResponseDelay", "TEXT", true, 0, null, 1));
                columns.put("operationTimeScheduling", new TableInfo.Column("operationTimeScheduling", "INTEGER", true, 0, null, 1));
                columns.put("operationTimeRanges", new TableInfo.Column("operationTimeRanges", "TEXT", false, 0, null, 1));
                columns.put("awayOption", new TableInfo.Column("awayOption", "TEXT", true, 0, null, 1));
                columns.put("holidays", new TableInfo.Column("holidays", "TEXT", false, 0, null, 1));
                columns.put("holidayInfo", new TableInfo.Column("holidayInfo", "TEXT", false, 0, null, 1));
                columns.put("todayHoliday", new TableInfo.Column("todayHoliday", "INTEGER", true, 0, null, 1));
                columns.put("customBlockReplyingAfterClosed", new TableInfo.Column("customBlockReplyingAfterClosed", "INTEGER", true, 0, null, 1));
                columns.put("blockReplyingAfterClosed", new TableInfo.Column("blockReplyingAfterClosed", "INTEGER", true, 0, null, 1));
                columns.put("blockReplyingAfterClosedTime", new TableInfo.Column("blockReplyingAfterClosedTime", "TEXT", false, 0, null, 1));
                columns.put("teamIds", new TableInfo.Column("teamIds", "TEXT", true, 0, null, 1));
                columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("channel_operations", columns, foreignKeys, indices);
                // found comes from TableInfo.read for the same table name, and the whole object is
                // compared with equals.
                TableInfo found = TableInfo.read(db, "channel_operations");
                // On mismatch it returns false with both descriptions in the message; on a match
                // it returns true with a null message.
                return !expected.equals(found) ? new RoomOpenHelper.ValidationResult(false, "channel_operations(io.channel.desk.android.database.entity.ChannelOperationEntity).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1f3c0f9f8a4b533a2814b26d6a227c2d", "3cc53e36f17ff395657a72757d483122");
        // configuration.a and configuration.b are combined with openHelper, and configuration.c
        // turns the built value into the returned SupportSQLiteOpenHelper.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList() with no arguments is a fixed-size empty list, so add on it throws
        // UnsupportedOperationException. The map argument is never read.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A fresh, mutable, empty set is returned on each call.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // Holds one entry, keyed by the DAO interface and valued by the list that
        // ChannelOperationDao2.dependencies() returns.
        typeConverters.put(ChannelOperationDao.class, ChannelOperationDao2.dependencies());
        return typeConverters;
    }
}
