/*
 * Team rows per channel: lookups by id, observed channel lists, a capped one-shot list, and
 * replace, which swaps all of a channel's teams in one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.TeamEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamDao {

  /**
   * Matches only by id, without the channel.
   */
  @Query("SELECT * FROM team WHERE id = :id")
  abstract suspend fun getById(id: String): TeamEntity?

  @Query("SELECT * FROM team WHERE channel_id = :channelId AND id = :teamId")
  abstract fun observeTeam(channelId: String, teamId: String): Flow<TeamEntity?>

  @Query("SELECT * FROM team WHERE channel_id = :channelId ORDER BY id DESC")
  abstract fun observeByChannel(channelId: String): Flow<List<TeamEntity>>

  /**
   * Runs the same filter as observeTeam.
   */
  @Query(
    """
    SELECT *
    FROM `team`
    WHERE channel_id = :channelId
      AND id = :teamId
  """
  )
  abstract fun observeTeamById(channelId: String, teamId: String): Flow<TeamEntity?>

  /**
   * Returns at most 1000 teams, highest id first; observeByChannel has no cap, so the two can
   * differ for large channels.
   */
  @Query("SELECT * FROM team WHERE channel_id = :channelId ORDER BY id DESC LIMIT 1000")
  abstract suspend fun getByChannel(channelId: String): List<TeamEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(team: TeamEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insertAll(teams: List<TeamEntity>)

  @Query("DELETE FROM team WHERE channel_id = :channelId")
  abstract suspend fun deleteByChannel(channelId: String)

  /**
   * A duplicate id in teams makes the insert throw and rolls back the delete, keeping the earlier
   * teams.
   */
  @Transaction
  open suspend fun replace(channelId: String, teams: List<TeamEntity>) {
    deleteByChannel(channelId)
    insertAll(teams)
  }
}
