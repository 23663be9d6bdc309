/*
 * Serves the apps' auth tokens through AuthTokenDao from a single AuthTokenDatabase that Room
 * stores in auth_tokens.db and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.AuthTokenDao

abstract class AuthTokenDatabase : RoomDatabase() {
    abstract fun getAuthTokenDao(): AuthTokenDao

    companion object {
        @Volatile
        private var instance: AuthTokenDatabase? = null

        fun getDao(context: Context): AuthTokenDao {
            return openDatabase(context).getAuthTokenDao()
        }

        private fun openDatabase(context: Context): AuthTokenDatabase {
            if (instance == null) {
                synchronized(AuthTokenDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(context, AuthTokenDatabase::class.java, "auth_tokens.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return instance!!
        }
    }
}
