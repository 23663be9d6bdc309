package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ChatSessionEntity
import kotlinx.coroutines.flow.Flow

// 会话数据访问对象
@Dao
interface ChatSessionDao {
    
    // 保存会话
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChatSessionEntity::class)
    suspend fun saveChatSession(chatSession: ChatSessionEntity)
    
    // 获取关联会话
    @Query("SELECT * FROM chat_session WHERE channelId = :channelId AND ((agent1Type = :personType AND agent1Id = :personId) OR (agent2Type = :personType AND agent2Id = :personId)) ORDER BY startedAt DESC")
    fun observeChatSessions(channelId: String, personType: String, personId: String): Flow<List<ChatSessionEntity>>
    
    // 删除会话
    @Query("DELETE FROM chat_session WHERE id = :id")
    suspend fun deleteChatSession(id: String)
    
}
