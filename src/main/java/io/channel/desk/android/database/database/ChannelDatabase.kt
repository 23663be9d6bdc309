/*
 * Serves the channels through ChannelDao from a single ChannelDatabase that Room stores in
 * channels.db and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChannelDao

abstract class ChannelDatabase : RoomDatabase() {
    abstract fun getChannelDao(): ChannelDao

    companion object {
        @Volatile
        private var instance: ChannelDatabase? = null

        fun getDao(context: Context): ChannelDao {
            return openDatabase(context).getChannelDao()
        }

        private fun openDatabase(context: Context): ChannelDatabase {
            if (instance == null) {
                synchronized(ChannelDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, ChannelDatabase::class.java, "channels.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            return instance!!
        }
    }
}
