package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TranslationEntity

// 消息翻译数据访问对象
@Dao
abstract class MessageTranslationDao {
    
    // 获取消息的翻译
    @Query("SELECT * FROM Translation WHERE messageId IN (:messageIds) AND language = :language")
    abstract suspend fun getTranslations(messageIds: List<String>, language: String): List<TranslationEntity>
    
    // 获取消息的翻译
    @Query("SELECT * FROM Translation WHERE messageId = :messageId AND language = :language")
    abstract suspend fun getTranslation(messageId: String, language: String): TranslationEntity?
    
    // 保存翻译
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = TranslationEntity::class)
    abstract suspend fun saveTranslations(translations: List<TranslationEntity>)
    
    // 删除消息的翻译
    @Query("DELETE FROM Translation WHERE messageId IN(:messageIds)")
    abstract suspend fun deleteTranslations(messageIds: List<String>)
    
    // 清理翻译（保留最近N个）
    @Query("DELETE FROM Translation WHERE id NOT IN (SELECT id FROM Translation ORDER BY createdAt DESC LIMIT :maxCount)")
    abstract suspend fun trimTranslations(maxCount: Int)
}
