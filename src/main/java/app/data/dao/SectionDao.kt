/*
 * Team chat sections stored per channel and manager and listed by ascending priority. Single
 * sections are found or deleted by id together with channel and manager, so these queries treat
 * the same section id under another manager as a separate row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TeamChatSectionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SectionDao {

  @Query("SELECT * FROM section WHERE channel_id = :channelId AND manager_id = :managerId ORDER BY priority ASC")
  fun observeByChannelAndManager(channelId: String, managerId: String): Flow<List<TeamChatSectionEntity>>

  @Query("SELECT * FROM section WHERE channel_id = :channelId AND manager_id = :managerId ORDER BY priority ASC")
  suspend fun getByChannelAndManager(channelId: String, managerId: String): List<TeamChatSectionEntity>

  /**
   * Parameters run channelId, managerId, sectionId, whereas delete takes id first.
   */
  @Query("SELECT * FROM section WHERE id = :sectionId AND channel_id = :channelId AND manager_id = :managerId")
  suspend fun getById(channelId: String, managerId: String, sectionId: String): TeamChatSectionEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(section: TeamChatSectionEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(sections: List<TeamChatSectionEntity>)

  /**
   * Nothing happens if no row matches all three values.
   */
  @Query("DELETE FROM section WHERE id = :id AND channel_id = :channelId AND manager_id = :managerId")
  suspend fun delete(id: String, channelId: String, managerId: String)
}
