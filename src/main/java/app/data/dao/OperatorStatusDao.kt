package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.OperatorStatusEntity
import kotlinx.coroutines.flow.Flow

// 操作员状态数据访问对象
@Dao
interface OperatorStatusDao {
    
    // 获取管理员状态
    @Query("SELECT * FROM operator_status WHERE managerId = :managerId ORDER BY statusType")
    fun observeManagerStatus(managerId: String): Flow<OperatorStatusEntity?>
    
    // 获取管理员状态
    @Query("SELECT * FROM operator_status WHERE managerId = :managerId ORDER BY statusType")
    suspend fun getManagerStatus(managerId: String): OperatorStatusEntity?
    
    // 获取频道状态
    @Query("SELECT * FROM operator_status WHERE channelId = :channelId ORDER BY statusType")
    suspend fun getChannelStatuses(channelId: String): List<OperatorStatusEntity>
    
    // 获取频道状态
    @Query("SELECT * FROM operator_status WHERE channelId = :channelId ORDER BY statusType")
    fun observeChannelStatuses(channelId: String): Flow<List<OperatorStatusEntity>>
    
    // 获取操作员状态
    @Query("SELECT * FROM operator_status WHERE statusId = :operatorStatusId")
    suspend fun getOperatorStatus(operatorStatusId: String): OperatorStatusEntity?
    
    // 获取操作员状态
    @Query("SELECT * FROM operator_status WHERE statusId IN(:operatorStatusIds)")
    fun observeStatusesByIds(operatorStatusIds: List<String>): Flow<List<OperatorStatusEntity>>
    
    // 保存操作员状态
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OperatorStatusEntity::class)
    suspend fun saveOperatorStatus(operatorStatus: OperatorStatusEntity)
    
    // 保存操作员状态
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OperatorStatusEntity::class)
    suspend fun saveOperatorStatuses(operatorStatuses: List<OperatorStatusEntity>)
}
