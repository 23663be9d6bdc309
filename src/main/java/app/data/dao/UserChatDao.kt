package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.UserChatEntity
import kotlinx.coroutines.flow.Flow

// 用户聊天数据访问对象
@Dao
abstract class UserChatDao {
    
    // 获取用户聊天
    @Query("SELECT * FROM user_chat WHERE chatId = :chatId")
    abstract suspend fun getUserChat(chatId: String): UserChatEntity?
    
    // 获取用户聊天
    @Query("SELECT * FROM user_chat WHERE chatId = :chatId")
    abstract fun observeUserChat(chatId: String): Flow<UserChatEntity?>
    
    // 保存用户聊天数据
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = UserChatEntity::class)
    abstract suspend fun saveUserChat(userChat: UserChatEntity)
    
    // 删除用户聊天数据
    @Query("DELETE FROM user_chat WHERE chatId = :chatId")
    abstract suspend fun deleteUserChats(chatId: String)
}
