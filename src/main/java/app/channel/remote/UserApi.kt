/*
 * Declares the suspending user calls for one channel: lookup of a user, profile or info, paged
 * event and chat history, contact and expression queries, counts, blocked-user listing, updates to
 * tags, contact details, properties, subscription and block flags, and deletion. Every call is
 * scoped by channelId. Most calls that act on a single user also take its userId.
 */
package app.channel.remote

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

interface UserApi {
    /**
     * Unlike the history calls, limit is required here, and sortOrder is a plain string.
     */
    suspend fun getBlockedUsers(
        channelId: String,
        query: String?,
        since: String?,
        sortOrder: String?,
        limit: Int,
    ): UsersBlockedResponse

    /**
     * limit may be null, which leaves the page size to the implementation. since is the paging
     * cursor.
     */
    suspend fun getUserEvents(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?,
    ): EventListResponse

    suspend fun deleteUser(channelId: String, userId: String)

    suspend fun getUserChats(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?,
    ): UserChatListResponse

    suspend fun getUser(channelId: String, userId: String): UserResponse

    suspend fun queryUsersByContacts(
        channelId: String,
        query: String,
        type: UserQueryContactType,
    ): UserByContactsQueryResponse

    suspend fun updateUserTags(channelId: String, userId: String, tags: List<String>): UserResponse

    /**
     * Takes no userId, unlike the other user updates. Each contact field is sent only when given.
     */
    suspend fun updateUserContactInfo(
        channelId: String,
        name: String?,
        mobileNumber: String?,
        email: String?,
    ): UserResponse

    /**
     * Filters with the same OrExpression list that queryUsers takes, but returns only the count.
     */
    suspend fun countUsers(channelId: String, query: List<OrExpression>): UserCountResponse

    suspend fun getUserProfile(channelId: String, userId: String): UserResponse

    suspend fun setUserSubscribed(channelId: String, userId: String, value: Boolean): UserResponse

    suspend fun setUserBlocked(channelId: String, userId: String, value: Boolean): UserResponse

    suspend fun queryUsers(
        channelId: String,
        query: List<OrExpression>,
        sortOrder: String,
        limit: Int,
        since: String?,
    ): UserQueryResponse

    /**
     * value is typed Any?, so the signature accepts null as well as a value of any type.
     */
    suspend fun setUserProperty(
        channelId: String,
        userId: String,
        key: String,
        value: Any?,
    ): UserResponse

    suspend fun queryBlockedUsersByContacts(
        channelId: String,
        query: String
    ): BlockedUserByContactQueryResponse

    suspend fun getUserChatsSince(
        channelId: String,
        userId: String,
        since: String,
        limit: Int?,
    ): UserChatListResponse

    suspend fun getUserInfo(channelId: String, userId: String): UserResponse
}
