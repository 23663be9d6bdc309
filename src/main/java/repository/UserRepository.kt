/*
 * Declares the user operations for a channel: fetching and updating single users, paged and
 * counted queries, contact lookups, and a user's events and chats. Most calls take a channelId
 * first and return API response wrappers. A few id-based lookups return the domain User instead.
 * Two observe methods return Flows for watching users over time rather than fetching once.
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

interface UserRepository {
    suspend fun getUser2(channelId: String, userId: String): UserResponse
    suspend fun updateUserTags(channelId: String, userId: String, tags: List<String>): UserResponse
    /**
     * Unlike the other update calls, no userId is passed. The contract leaves the target user to
     * the implementation and lets each contact field be null.
     */
    suspend fun updateUserContact(channelId: String, name: String?, mobileNumber: String?, email: String?): UserResponse
    suspend fun setUserFavorite(channelId: String, userId: String, value: Boolean): UserResponse
    /**
     * value is Any?, so the contract puts no type limit on property values and allows null.
     */
    suspend fun setUserProperty(channelId: String, userId: String, key: String, value: Any?): UserResponse
    suspend fun setUserPushEnabled(channelId: String, userId: String, value: Boolean): UserResponse
    suspend fun deleteUser(channelId: String, userId: String)
    /**
     * Paged by a since string and an Int limit, with sortOrder passed as a plain String rather
     * than an enum.
     */
    suspend fun queryUsers(channelId: String, query: List<OrExpression>, sortOrder: String, limit: Int, since: String?): UserQueryResponse
    suspend fun getBlockedUsers(channelId: String, query: String?, since: String?, sortOrder: String?, limit: Int): UsersBlockedResponse
    suspend fun countUsers(channelId: String, query: List<OrExpression>): UserCountResponse
    suspend fun queryBlockedUsersByContact(channelId: String, query: String): BlockedUserByContactQueryResponse
    suspend fun queryUsersByContacts(channelId: String, query: String, type: UserQueryContactType): UserByContactsQueryResponse
    /**
     * limit is nullable here, unlike in queryUsers and getBlockedUsers, so callers may leave it
     * unset.
     */
    suspend fun getUserEvents(channelId: String, userId: String, since: String?, limit: Int?): EventListResponse
    suspend fun getRecentUserChats(channelId: String, userId: String, since: String?, limit: Int?): UserChatListResponse
    suspend fun getUserProfile(channelId: String, userId: String): UserResponse
    suspend fun fetchUserDetail(channelId: String, userId: String): User
    suspend fun getUserChatList(channelId: String, userId: String, since: String, limit: Int?): UserChatListResponse

    /**
     * Returns a Flow instead of suspending. This and the id lookups below take no channelId,
     * unlike the calls above.
     */
    fun observeUsers(userIds: List<String>): Flow<List<User>>
    suspend fun getUsersByIds(userIds: List<String>): List<User>
    /**
     * Nullable result, so a user that is not found can be reported as null.
     */
    suspend fun getUserById(id: String): User?
    fun observeUser(userId: String): Flow<User?>
}
