/*
 * Holds team chat sections in an in-memory Room database and exposes them through SectionDao from
 * getDao. No file name is given, so the data lives only as long as the process and starts empty
 * after a restart.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.SectionDao

abstract class TeamChatSectionDatabase : RoomDatabase() {
    abstract fun teamChatSectionDao(): SectionDao

    companion object {
        /**
         * One instance per process. Every SectionDao caller reads and writes the same in-memory
         * tables, so dropping this reference would discard all stored sections.
         */
        @Volatile
        private var instance: TeamChatSectionDatabase? = null

        private fun getOrCreateDatabase(context: Context): TeamChatSectionDatabase {
            if (instance == null) {
                synchronized(TeamChatSectionDatabase::class.java) {
                    instance = instance ?: Room.inMemoryDatabaseBuilder(
                        context,
                        TeamChatSectionDatabase::class.java
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): SectionDao {
            return getOrCreateDatabase(context).teamChatSectionDao()
        }
    }
}
