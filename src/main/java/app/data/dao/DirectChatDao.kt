/*
 * Room access to direct_chat rows keyed by channelId and id: one chat, or a channel's list with
 * the newest updateAt first, is observed as a Flow. Rows are upserted singly or in bulk and
 * deleted by channel and id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.DirectChatEntity
import kotlinx.coroutines.flow.Flow

// 直接聊天数据访问对象
@Dao
interface DirectChatDao {
    
    /**
     * Both channelId and chatId must match; a chat id under another channel yields null.
     */
    @Query("SELECT * FROM direct_chat WHERE channelId = :channelId AND id = :chatId")
    fun observeDirectChat(channelId: String, chatId: String): Flow<DirectChatEntity?>
    
    // 获取频道直接聊天
    @Query("SELECT * FROM direct_chat WHERE channelId = :channelId ORDER BY updateAt DESC")
    fun observeDirectChats(channelId: String): Flow<List<DirectChatEntity>>
    
    // 保存直接聊天
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = DirectChatEntity::class)
    suspend fun saveDirectChats(directChats: List<DirectChatEntity>)
    
    // 保存直接聊天
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = DirectChatEntity::class)
    suspend fun saveDirectChat(directChat: DirectChatEntity)
    
    // 删除直接聊天
    @Query("DELETE FROM direct_chat WHERE channelId = :channelId AND id = :directChatId")
    suspend fun deleteDirectChat(channelId: String, directChatId: String)
}
