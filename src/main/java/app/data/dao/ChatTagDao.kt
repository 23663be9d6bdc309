/*
 * Room access to two per-channel tables: chat_tag rows, and chat_tag_open rows that record which
 * tag keys are expanded. Tags are observed as Flows, filtered by channel or by a key list, while
 * open keys are read once. The replace methods swap a channel's whole set in one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.ChatTagEntity
import app.entity.ChatTagOpenEntity
import kotlinx.coroutines.flow.Flow

// 标签数据访问对象
@Dao
abstract class ChatTagDao {
    
    // 获取频道展开的标签
    @Query("SELECT * FROM chat_tag_open WHERE channelId = :channelId")
    abstract suspend fun getOpenKeys(channelId: String): List<ChatTagOpenEntity>
    
    // 获取频道标签
    @Query("SELECT * FROM chat_tag WHERE channelId = :channelId")
    abstract fun observeChatTags(channelId: String): Flow<List<ChatTagEntity>>
    
    // 获取频道标签
    @Query("SELECT * FROM chat_tag WHERE channelId = :channelId AND key in (:names)")
    abstract fun observeChatTagsByNames(channelId: String, names: List<String>): Flow<List<ChatTagEntity>>
    
    // 保存标签
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChatTagOpenEntity::class)
    abstract suspend fun saveOpenKeys(openKeys: List<ChatTagOpenEntity>)
    
    // 保存标签
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChatTagEntity::class)
    abstract suspend fun saveChatTag(chatTag: ChatTagEntity)
    
    // 批量保存标签
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChatTagEntity::class)
    abstract suspend fun saveChatTags(chatTags: List<ChatTagEntity>)
    
    // 删除标签
    @Delete(entity = ChatTagEntity::class)
    abstract suspend fun deleteChatTag(chatTag: ChatTagEntity)
    
    // 删除频道标签
    @Query("DELETE FROM chat_tag WHERE channelId = :channelId")
    abstract suspend fun deleteChatTags(channelId: String)
    
    // 删除频道标签
    @Query("DELETE FROM chat_tag_open WHERE channelId = :channelId")
    abstract suspend fun deleteOpenKeys(channelId: String)
    
    /**
     * Deletes every tag of the channel before inserting, so tags missing from chatTags disappear;
     * an empty list leaves the channel with no tags. Both steps commit or roll back together.
     */
    @Transaction
    open suspend fun replaceChatTags(channelId: String, chatTags: List<ChatTagEntity>) {
        deleteChatTags(channelId)
        saveChatTags(chatTags)
    }
    
    /**
     * Same full swap for expanded keys; the delete is scoped by channelId, while the saved rows
     * keep whatever channel the entities carry.
     */
    @Transaction
    open suspend fun replaceOpenKeys(channelId: String, openKeys: List<ChatTagOpenEntity>) {
        deleteOpenKeys(channelId)
        saveOpenKeys(openKeys)
    }
}
