package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.DownloadFileEntity
import kotlinx.coroutines.flow.Flow

// 下载文件数据访问对象
@Dao
interface DownloadFileDao {
    
    // 获取频道下载文件
    @Query("SELECT * FROM download_file WHERE channelId = :channelId ORDER BY createdAt DESC")
    fun observeDownloadFiles(channelId: String): Flow<List<DownloadFileEntity>>
    
    // 保存下载文件
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = DownloadFileEntity::class)
    suspend fun saveDownloadFile(downloadFile: DownloadFileEntity)
    
    // 删除下载文件
    @Delete
    suspend fun deleteDownloadFile(downloadFile: DownloadFileEntity)
}
