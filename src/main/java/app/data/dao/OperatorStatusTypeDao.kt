package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.OperatorStatusTypePresetEntity

// 操作员状态类型数据访问对象
@Dao
interface OperatorStatusTypeDao {

    
    // 获取状态类型
    @Query("SELECT * FROM operator_status_type_presets")
    suspend fun getStatusTypes(): List<OperatorStatusTypePresetEntity>
    
    // 保存状态类型
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OperatorStatusTypePresetEntity::class)
    suspend fun saveStatusTypes(operatorStatusTypePresets: List<OperatorStatusTypePresetEntity>)
    
    // 删除状态类型
    @Query("DELETE FROM operator_status_type_presets")
    suspend fun deleteStatusTypes()
}
