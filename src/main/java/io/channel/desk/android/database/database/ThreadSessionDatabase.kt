/*
 * Declares a Room database type with no DAO accessor and an empty companion.
 */
package io.channel.desk.android.database.database

import androidx.room.RoomDatabase

abstract class ThreadSessionDatabase : RoomDatabase() {
    companion object
}
