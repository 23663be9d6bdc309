/*
 * Room access to channel_operation rows scoped by channelId: callers observe them as Flows that
 * re-emit when the table changes, look one up by id, and upsert or delete them.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ChannelOperationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelOperationDao {
    
    // 获取频道操作		
    @Query("SELECT * FROM channel_operation WHERE channelId = :channelId")
    fun observeOperations(channelId: String): Flow<ChannelOperationEntity?>
    
    /**
     * Matches on both id and channelId, so an id from another channel returns null;
     * deleteOperation, by contrast, matches on id alone.
     */
    @Query("SELECT * FROM channel_operation WHERE id = :id AND channelId = :channelId")
    suspend fun findOperation(channelId: String, id: String) : ChannelOperationEntity?

    // 批量获取频道操作
    @Query("SELECT * FROM channel_operation WHERE channelId = :channelId ORDER BY createTime DESC")
    fun observeOperationList(channelId: String): Flow<List<ChannelOperationEntity>>
    
    // 保存频道操作
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChannelOperationEntity::class)
    suspend fun saveOperation(channelOperation: ChannelOperationEntity)
    
    // 批量保存频道操作
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChannelOperationEntity::class)
    suspend fun saveOperations(channelOperations: List<ChannelOperationEntity>)
    
    // 删除频道操作
    @Query("DELETE FROM channel_operation WHERE id = :id")
    suspend fun deleteOperation(id: String)
}
