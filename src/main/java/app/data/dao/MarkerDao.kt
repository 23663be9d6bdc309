/*
 * Declares a Room DAO with no queries of its own.
 */
package app.data.dao

import androidx.room.Dao

@Dao
internal interface MarkerDao
