/*
 * Declares user storage: users are replaced in bulk, read or observed singly by id or as a list
 * for given ids, and updated one at a time.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun saveUsers(users: List<User>)

    fun observeUsers(userIds: List<String>): Flow<List<User>>

    suspend fun fetchUsers(userIds: List<String>): List<User>

    suspend fun fetchUser(id: String): User?

    fun observeUser(id: String): Flow<User?>

    suspend fun saveUser(user: User)
}
