/*
 * Serves the channels' operation settings through ChannelOperationDao from a single
 * ChannelOperationDatabase that Room stores in channel_operations.db and opens only when the DAO
 * is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChannelOperationDao

abstract class ChannelOperationDatabase : RoomDatabase() {
    abstract fun getChannelOperationDao(): ChannelOperationDao

    companion object {
        @Volatile
        private var instance: ChannelOperationDatabase? = null

        fun getDao(context: Context): ChannelOperationDao {
            return openDatabase(context).getChannelOperationDao()
        }

        private fun openDatabase(context: Context): ChannelOperationDatabase {
            if (instance == null) {
                synchronized(ChannelOperationDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, ChannelOperationDatabase::class.java, "channel_operations.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            return instance!!
        }
    }
}
