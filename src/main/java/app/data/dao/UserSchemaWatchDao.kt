package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.UserSchemaWatchEntity
import kotlinx.coroutines.flow.Flow

// 用户数据监听数据访问对象
@Dao
interface UserSchemaWatchDao {
    
    // 获取用户数据监听
    @Query("SELECT * FROM user_schema_watch WHERE channelId = :channelId")
    fun observeSchemaWatches(channelId: String): Flow<List<UserSchemaWatchEntity>>
    
    // 保存用户数据监听
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = UserSchemaWatchEntity::class)
    suspend fun saveSchemaWatches(userSchemaWatches: List<UserSchemaWatchEntity>)
    
    // 删除用户数据监听
    @Query("DELETE FROM user_schema_watch WHERE channelId = :channelId")
    suspend fun deleteSchemaWatch(channelId: String)
    
    // 删除频道下脱敏的用户数据监听
    @Query("DELETE FROM user_schema_watch WHERE channelId = :channelId AND masking = 1")
    suspend fun deleteSchemaWatches(channelId: String)
}
