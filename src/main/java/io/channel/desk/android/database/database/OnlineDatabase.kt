/*
 * Returns a ChannelPersonDao from a single OnlineDatabase that Room persists in onlines.db, built
 * lazily on first use and shared afterwards.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChannelPersonDao

abstract class OnlineDatabase : RoomDatabase() {
    abstract fun getOnlineDao(): ChannelPersonDao

    companion object {
        @Volatile
        private var instance: OnlineDatabase? = null

        fun getDao(context: Context): ChannelPersonDao {
            return openDatabase(context).getOnlineDao()
        }

        /**
         * Later calls skip the build, ignore their Context and return the first instance.
         */
        private fun openDatabase(context: Context): OnlineDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(OnlineDatabase::class) {
                    // Because this file lives on disk, rows written in one run are still there in
                    // the next.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, OnlineDatabase::class.java, "onlines.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            return instance!!
        }
    }
}
