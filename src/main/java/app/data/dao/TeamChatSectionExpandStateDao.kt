/*
 * Stores section expand state per channel and manager; update is an insert with REPLACE, so it
 * creates the row the first time and overwrites it afterwards.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TeamChatSectionExpandStateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TeamChatSectionExpandStateDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun update(teamChatSectionExpandState: TeamChatSectionExpandStateEntity)

  /**
   * Emits every state row for the pair, re-emitting on each table change.
   */
  @Query("SELECT * FROM team_chat_section_expand_state WHERE channel_id = :channelId AND manager_id = :managerId")
  fun observeExpandStates(channelId: String, managerId: String): Flow<List<TeamChatSectionExpandStateEntity>>
}
