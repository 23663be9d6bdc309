/*
 * Lazily opens the file-backed teams.db Room database and hands out its TeamDao. All callers go
 * through getDao, which reuses one cached database object.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.TeamDao

abstract class TeamDatabase : RoomDatabase() {
    abstract fun teamDao(): TeamDao

    companion object {
        /**
         * Null until the first getDao call. Afterwards it holds the database that every TeamDao is
         * taken from.
         */
        @Volatile
        private var instance: TeamDatabase? = null

        /**
         * Builds while holding the TeamDatabase class lock and returns the stored instance.
         */
        private fun getOrCreateDatabase(context: Context): TeamDatabase {
            if (instance == null) {
                val databaseName = "teams.db"
                synchronized(TeamDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        TeamDatabase::class.java,
                        databaseName
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): TeamDao {
            return getOrCreateDatabase(context).teamDao()
        }
    }
}
