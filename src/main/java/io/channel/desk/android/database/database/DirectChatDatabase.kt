/*
 * Supplies a DirectChatDao from one DirectChatDatabase that Room keeps in memory, created on the
 * first request and cached for the rest of the process.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.DirectChatDao

abstract class DirectChatDatabase : RoomDatabase() {
    abstract fun getDirectChatDao(): DirectChatDao

    companion object {
        private var instance: DirectChatDatabase? = null

        fun getDao(context: Context): DirectChatDao {
            return openDatabase(context).getDirectChatDao()
        }

        @Synchronized
        private fun openDatabase(context: Context): DirectChatDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                instance = Room.inMemoryDatabaseBuilder(context, DirectChatDatabase::class.java)
                    .fallbackToDestructiveMigration().build()
            }

            return instance!!
        }
    }
}
