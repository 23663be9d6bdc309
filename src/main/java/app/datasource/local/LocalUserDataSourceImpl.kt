/*
 * Implements the user repository on top of a local DAO. Every write converts domain User objects
 * into entities, and every read converts entities back into User. Writes are suspend calls. Reads
 * are either one-shot suspend lookups or flows that re-map each list or single entity the DAO
 * emits.
 */
package app.datasource.local

import app.data.dao.UserDao
import app.entity.toUser
import app.entity.toUserEntity
import app.teamchat.repository.UserRepository
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalUserDataSourceImpl(
    private val userDao: UserDao
) : UserRepository {

    override suspend fun saveUsers(users: List<User>) {
        userDao.saveUsers(
            users = users.map { it.toUserEntity() }
        )
    }

    override fun observeUsers(userIds: List<String>): Flow<List<User>> {
        return userDao.observeUsers(userIds).map { entities ->
            entities.map { it.toUser() }
        }
    }

    override suspend fun fetchUsers(userIds: List<String>): List<User> {
        return userDao.getUsers(userIds).map { it.toUser() }
    }

    override suspend fun fetchUser(id: String): User? {
        return userDao.getUser(id)?.toUser()
    }

    override fun observeUser(id: String): Flow<User?> {
        // Each emission is converted separately. A null entity, meaning no row for the id, stays
        // null downstream instead of failing.
        return userDao.observeUser(id).map { entity ->
            entity?.toUser()
        }
    }

    override suspend fun saveUser(user: User) {
        userDao.saveUser(user.toUserEntity())
    }
}
