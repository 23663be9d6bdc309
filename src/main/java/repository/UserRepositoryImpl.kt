/*
 * Keeps a local store of users and messages in step with a remote user service. Plain reads and
 * the observe methods go only to the local user store. Most remote calls that return user data
 * write the returned user or users locally before handing the response back, so later local reads
 * and observers can see them. Queries, counts, events and the delete call return remote results
 * with no local write. Every local write runs inside `also` after the remote call has returned, so
 * a remote call that throws leaves the local stores unchanged.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.UserQueryContactType
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.response.BlockedUserByContactQueryResponse
import com.dordavel.channel.desk.android.model.response.EventListResponse
import com.dordavel.channel.desk.android.model.response.UserByContactsQueryResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.UserCountResponse
import com.dordavel.channel.desk.android.model.response.UserQueryResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.UsersBlockedResponse
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.MessageRepository as MessageDataSource
import app.teamchat.repository.OnlineRepository as OnlineDataSource
import app.teamchat.repository.UserRepository as UserDataSource
import app.channel.remote.UserApi as UserRemoteDataSource

/**
 * Holds no state of its own: each result comes from one of the injected sources, and the local
 * user store acts as the cache that the read methods use.
 */
class UserRepositoryImpl(
    private val localUserDataSource: UserDataSource,
    private val localMessageDataSource: MessageDataSource,
    private val localOnlineDataSource: OnlineDataSource,
    private val remoteUserDataSource: UserRemoteDataSource,
) : UserRepository {
    /**
     * Each part of the response is saved only when it is non-null, so a response with users but
     * null messages saves just the users; users are saved before messages.
     */
    private suspend fun insertRemoteUserToLocal(response: UserChatListResponse) {
        response.users?.let { localUserDataSource.saveUsers(it) }
        response.messages?.let { localMessageDataSource.saveMessages(it) }
    }
    /**
     * Reads only the local store and makes no remote call.
     */
    override suspend fun getUserById(id: String): User? {
        return localUserDataSource.fetchUser(id = id)
    }
    override fun observeUser(userId: String): Flow<User?> {
        return localUserDataSource.observeUser(userId)
    }
    /**
     * Looks up all ids in one local call rather than one call per id.
     */
    override suspend fun getUsersByIds(userIds: List<String>): List<User> {
        return localUserDataSource.fetchUsers(userIds = userIds)
    }
    override fun observeUsers(userIds: List<String>): Flow<List<User>> {
        return localUserDataSource.observeUsers(userIds)
    }
    /**
     * Passed straight to the remote source; the matched users are not written locally.
     */
    override suspend fun queryUsers(
        channelId: String,
        query: List<OrExpression>,
        sortOrder: String,
        limit: Int,
        since: String?,
    ): UserQueryResponse {
        return remoteUserDataSource.queryUsers(
            channelId = channelId,
            query = query,
            sortOrder = sortOrder,
            limit = limit,
            since = since,
        )
    }
    override suspend fun getRecentUserChats(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?,
    ): UserChatListResponse {
        // Chat history goes through insertRemoteUserToLocal, so both the users and the messages in
        // the response are stored.
        return remoteUserDataSource.getUserChats(
            channelId = channelId,
            userId = userId,
            since = since,
            limit = limit,
        ).also {
            insertRemoteUserToLocal(it)
        }
    }
    override suspend fun setUserFavorite(
        channelId: String,
        userId: String,
        value: Boolean
    ): UserResponse {
        // Stores the user carried by the response, so local readers get the server's copy after
        // the change rather than a locally edited one.
        return remoteUserDataSource.setUserBlocked(channelId, userId, value)
            .also { localUserDataSource.saveUser(it.user) }
    }
    override suspend fun queryBlockedUsersByContact(
        channelId: String,
        query: String
    ): BlockedUserByContactQueryResponse {
        // The response may carry no user; in that case nothing is saved and the response is still
        // returned unchanged.
        return remoteUserDataSource.queryBlockedUsersByContacts(channelId, query)
            .also {
                it.user?.let { user ->
                    localUserDataSource.saveUser(user)
                }
            }
    }
    override suspend fun setUserProperty(
        channelId: String,
        userId: String,
        key: String,
        value: Any?
    ): UserResponse {
        // The key and value are handed through as given, with no check here; the stored user is
        // whatever the server returns.
        return remoteUserDataSource.setUserProperty(channelId, userId, key, value)
            .also { localUserDataSource.saveUser(it.user) }
    }
    override suspend fun setUserPushEnabled(
        channelId: String,
        userId: String,
        value: Boolean
    ): UserResponse {
        return remoteUserDataSource.setUserSubscribed(channelId, userId, value)
            .also { localUserDataSource.saveUser(it.user) }
    }
    override suspend fun updateUserContact(
        channelId: String,
        name: String?,
        mobileNumber: String?,
        email: String?,
    ): UserResponse {
        // The returned user is saved locally, like the other calls that yield a UserResponse.
        return remoteUserDataSource.updateUserContactInfo(
            channelId = channelId,
            name = name,
            mobileNumber = mobileNumber,
            email = email,
        ).also { localUserDataSource.saveUser(it.user) }
    }
    override suspend fun countUsers(
        channelId: String,
        query: List<OrExpression>
    ): UserCountResponse {
        // Counting only reads remote data, so nothing is cached.
        return remoteUserDataSource.countUsers(channelId, query)
    }
    override suspend fun fetchUserDetail(channelId: String, userId: String): User {
        // The local save and the returned value both use the same response's user, so the caller
        // gets exactly what was stored.
        return remoteUserDataSource.getUserProfile(channelId, userId)
            .also { localUserDataSource.saveUser(it.user) }
            .user
    }
    override suspend fun deleteUser(channelId: String, userId: String) {
        // Only the remote call is made; no local record is changed or removed here.
        remoteUserDataSource.deleteUser(channelId, userId)
    }
    override suspend fun updateUserTags(
        channelId: String,
        userId: String,
        tags: List<String>
    ): UserResponse {
        return remoteUserDataSource.updateUserTags(channelId, userId, tags)
            .also { localUserDataSource.saveUser(it.user) }
    }
    override suspend fun getUserEvents(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?
    ): EventListResponse {
        // Events are returned as fetched and never cached.
        return remoteUserDataSource.getUserEvents(
            channelId = channelId,
            userId = userId,
            since = since,
            limit = limit,
        )
    }
    override suspend fun queryUsersByContacts(
        channelId: String,
        query: String,
        type: UserQueryContactType
    ): UserByContactsQueryResponse {
        return remoteUserDataSource.queryUsersByContacts(
            channelId = channelId,
            query = query,
            type = type,
        ).also {
            // Same null-user rule as queryBlockedUsersByContact: a response without a user skips
            // the save.
            it.user?.let { user ->
                localUserDataSource.saveUser(user)
            }
        }
    }
    override suspend fun getBlockedUsers(
        channelId: String,
        query: String?,
        since: String?,
        sortOrder: String?,
        limit: Int
    ): UsersBlockedResponse {
        // Arguments are passed by position, so their order must match the remote method's
        // parameters. The whole users list of the page is saved in one call.
        return remoteUserDataSource.getBlockedUsers(
            channelId,
            query,
            since,
            sortOrder,
            limit,
        ).also { localUserDataSource.saveUsers(it.users) }
    }

    override suspend fun getUserChatList(
        channelId: String,
        userId: String,
        since: String,
        limit: Int?
    ): UserChatListResponse {
        // The since value is passed as the remote date parameter. The users and messages are
        // stored through insertRemoteUserToLocal, as in getRecentUserChats.
        return remoteUserDataSource.getUserChatsSince(
            channelId = channelId,
            userId = userId,
            since = since,
            limit = limit,
        )
            .also {
                insertRemoteUserToLocal(it)
            }
    }

    override suspend fun getUserProfile(channelId: String, userId: String): UserResponse {
        // The user in the response is saved locally before the response is returned.
        return remoteUserDataSource.getUserInfo(channelId, userId).also { localUserDataSource.saveUser(it.user) }
    }

    override suspend fun getUser2(channelId: String, userId: String): UserResponse {
        // As in getUserProfile, the returned user is saved locally.
        return remoteUserDataSource.getUser(channelId, userId).also { localUserDataSource.saveUser(it.user) }
    }

}
