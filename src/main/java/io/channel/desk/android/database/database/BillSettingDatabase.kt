/*
 * Serves the channels' bill settings through BillSettingDao from a single BillSettingDatabase that
 * Room stores in bill_settings.db and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BillSettingDao

abstract class BillSettingDatabase : RoomDatabase() {
    abstract fun getBillSettingDao(): BillSettingDao

    companion object {
        @Volatile
        private var instance: BillSettingDatabase? = null

        fun getDao(context: Context): BillSettingDao {
            return openDatabase(context).getBillSettingDao()
        }

        private fun openDatabase(context: Context): BillSettingDatabase {
            if (instance == null) {
                synchronized(BillSettingDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(context, BillSettingDatabase::class.java, "bill_settings.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return instance!!
        }
    }
}
