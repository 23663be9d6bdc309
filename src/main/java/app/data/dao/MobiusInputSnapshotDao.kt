/*
 * Room data access for input snapshots: getSnapshot reads one mobius_snapshot row by id, while
 * five companion tables (custom, command, text, status, email) are upserted and deleted either by
 * id or wholesale. clear() empties those five tables in one transaction but leaves mobius_snapshot
 * rows, which only deleteSnapshots removes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.Command
import app.entity.Custom
import app.entity.EmailEntity
import app.entity.MobiusSnapshotEntity
import app.entity.MobiusStatusSnapshotEntity
import app.entity.TextEntity

@Dao
interface MobiusInputSnapshotDao {
    
    // 获取输入快照
    @Transaction
    @Query("SELECT * FROM mobius_snapshot WHERE id = :id")
    suspend fun getSnapshot(id: String): MobiusSnapshotEntity?
    
    // 保存输入快照数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCustom(command: Custom)
    
    /**
     * Replace strategy: a row whose primary key already exists is replaced, so saving the same
     * command twice leaves one row holding the later values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCommand(command: Command)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveText(text: TextEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveStatus(status: MobiusStatusSnapshotEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEmail(email: EmailEntity)
    
    // 删除输入快照数据
    @Query("DELETE FROM custom WHERE id = :id")
    suspend fun deleteCustom(id: String)
    
    @Query("DELETE FROM custom")
    suspend fun deleteCustoms()
    
    @Query("DELETE FROM command WHERE id = :id")
    suspend fun deleteCommand(id: String)
    
    @Query("DELETE FROM command")
    suspend fun deleteCommands()
    
    @Query("DELETE FROM text WHERE id = :id")
    suspend fun deleteText(id: String)
    
    @Query("DELETE FROM text")
    suspend fun deleteTexts()
    
    /**
     * Status rows can only be cleared as a whole; this table has no per-id delete.
     */
    @Query("DELETE FROM status")
    suspend fun deleteStatuses()
    
    @Query("DELETE FROM email WHERE id = :id")
    suspend fun deleteEmail(id: String)
    
    @Query("DELETE FROM email")
    suspend fun deleteEmails()
    
    // 删除输入快照（不包含在 clear 中）
    @Query("DELETE FROM mobius_snapshot")
    suspend fun deleteSnapshots()
    
    // 清理所有输入快照数据
    @Transaction
    suspend fun clear() {
        // The five deletes run inside one transaction, so if any of them throws, the earlier ones
        // roll back and no table is left half cleared.
        deleteCustoms()
        deleteCommands()
        deleteTexts()
        deleteStatuses()
        deleteEmails()
    }
}
