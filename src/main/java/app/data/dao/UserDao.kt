package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.UserEntity
import kotlinx.coroutines.flow.Flow

// 用户数据访问对象
@Dao
abstract class UserDao {
    
    // 获取用户
    @Query("SELECT * FROM user WHERE id = :id")
    abstract suspend fun getUser(id: String): UserEntity?
    
    // 获取用户
    @Query("SELECT * FROM user WHERE id = :id")
    abstract fun observeUser(id: String): Flow<UserEntity?>
    
    // 获取用户
    @Query("SELECT * FROM user WHERE id IN (:userIds)")
    abstract suspend fun getUsers(userIds: List<String>): List<UserEntity>
    
    // 获取用户
    @Query("SELECT * FROM user WHERE id IN (:userIds)")
    abstract fun observeUsers(userIds: List<String>): Flow<List<UserEntity>>
    
    // 保存用户
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = UserEntity::class)
    abstract suspend fun saveUser(user: UserEntity)
    
    // 批量保存用户
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = UserEntity::class)
    abstract suspend fun saveUsers(users: List<UserEntity>)
}
