/*
 * Room access to the online table, where each row links a person id and type to a channel. Reads
 * are either one-shot suspend queries or Flows, filtered by channel and type and optionally by an
 * id list. replaceManagers and replaceUsers delete the given ids of the MANAGER or USER type for a
 * channel. They then upsert the new rows in the same transaction, so the delete and the save
 * commit or roll back together.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.OnlineEntity
import kotlinx.coroutines.flow.Flow

// 频道关联用户数据访问对象
@Dao
abstract class ChannelPersonDao {

    // 获取用户
    @Query("SELECT * FROM online WHERE onlineId = :personId AND channelId = :channelId AND onlineType = :personType")
    abstract suspend fun getChannelPerson(channelId: String, personType: String, personId: String): OnlineEntity?
    
    // 获取用户
    @Query("SELECT * FROM online WHERE channelId = :channelId AND onlineType = :personType")
    abstract suspend fun getChannelPersons(channelId: String, personType: String): List<OnlineEntity>
    
    // 获取用户
    @Query("SELECT * FROM online WHERE onlineId IN(:personIds) AND channelId = :channelId AND onlineType = :personType")
    abstract suspend fun getChannelPersonsByIds(channelId: String, personType: String, personIds: List<String>): List<OnlineEntity>
    
    // 获取用户
    @Query("SELECT * FROM online WHERE onlineId = :personId AND channelId = :channelId AND onlineType = :personType")
    abstract fun observeChannelPerson(channelId: String, personType: String, personId: String): Flow<OnlineEntity?>
    
    // 获取用户
    @Query("SELECT * FROM online WHERE channelId = :channelId AND onlineType = :personType")
    abstract fun observeChannelPersons(channelId: String, personType: String): Flow<List<OnlineEntity>>
    
    // 获取用户
    @Query("SELECT * FROM online WHERE onlineId IN(:personIds) AND channelId = :channelId AND onlineType = :personType")
    abstract fun observeChannelPersonsByIds(channelId: String, personType: String, personIds: List<String>): Flow<List<OnlineEntity>>
    
    /**
     * Removes only rows whose ids appear in managerIds, not every manager in the channel; a null
     * onlines list makes this a pure delete. Rows in onlines are saved as given, so their channel
     * and type come from the entities, not from channelId.
     */
    @Transaction
    open suspend fun replaceManagers(channelId: String, managerIds: List<String>, onlines: List<OnlineEntity>?) {
        deleteManagers(channelId, managerIds)
        if (onlines != null) {
            saveChannelPersons(onlines)
        }
    }
    
    /**
     * Same delete-then-save pattern as replaceManagers for the USER type; for example userIds [a,
     * b] with userOnlines [b] drops a and leaves b freshly written.
     */
    @Transaction
    open suspend fun replaceUsers(channelId: String, userIds: List<String>, userOnlines: List<OnlineEntity>?) {
        deleteUsers(channelId, userIds)
        if (userOnlines != null) {
            saveChannelPersons(userOnlines)
        }
    }
    
    // 保存用户
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OnlineEntity::class)
    abstract suspend fun saveChannelPerson(online: OnlineEntity)
    
    // 保存用户列表
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OnlineEntity::class)
    abstract suspend fun saveChannelPersons(onlines: List<OnlineEntity>)

    // 删除用户
    @Query("DELETE FROM online WHERE channelId = :channelId AND onlineType = :personType AND onlineId = :personId")
    abstract suspend fun deleteChannelPerson(channelId: String, personType: String, personId: String)
    
    // 删除某类型的所有用户
    @Query("DELETE FROM online WHERE channelId = :channelId AND onlineType = :personType")
    abstract suspend fun deleteChannelPersons(channelId: String, personType: String)
    
    // 删除管理员
    @Query("DELETE FROM online WHERE channelId = :channelId AND onlineType = 'MANAGER' AND onlineId IN (:managerIds)")
    abstract suspend fun deleteManagers(channelId: String, managerIds: List<String>)
    
    // 删除用户
    @Query("DELETE FROM online WHERE channelId = :channelId AND onlineType = 'USER' AND onlineId IN (:userIds)")
    abstract suspend fun deleteUsers(channelId: String, userIds: List<String>)
}
