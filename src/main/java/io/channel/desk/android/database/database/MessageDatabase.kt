/*
 * Supplies a MessageDao from a single MessageDatabase that Room persists in messages.db, so stored
 * messages survive a restart of the process.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.MessageDao

abstract class MessageDatabase : RoomDatabase() {
    abstract fun getMessageDao(): MessageDao

    companion object {
        @Volatile
        private var instance: MessageDatabase? = null

        fun getDao(context: Context): MessageDao {
            // Calls openDatabase every time, but only the first call builds the database and the
            // rest return the cached instance.
            return openDatabase(context).getMessageDao()
        }

        private fun openDatabase(context: Context): MessageDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(MessageDatabase::class) {
                    // A failed build leaves instance null, so a later call retries it.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, MessageDatabase::class.java, "messages.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            return instance!!
        }
    }
}
