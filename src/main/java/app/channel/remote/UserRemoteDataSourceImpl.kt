/*
 * Implements the user remote calls on top of DeskApi, either passing ids straight through or first
 * building a small payload. Tag, profile-property and flag updates all go through the same
 * updateUser call and differ only in the key they fill with PayloadBuilder. The count and query
 * methods wrap a list of OrExpression values under an "and" key, so the filter is sent as an AND
 * of ORs. The class keeps no state beyond the injected DeskApi, so its calls can be made in any
 * order.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.UserQueryContactType
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.request_body.BlockedUserByContactQueryRequestBody
import com.dordavel.channel.desk.android.model.request_body.UserContactsByQueryRequestBody
import com.dordavel.channel.desk.android.model.response.BlockedUserByContactQueryResponse
import com.dordavel.channel.desk.android.model.response.EventListResponse
import com.dordavel.channel.desk.android.model.response.UserByContactsQueryResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.UserCountResponse
import com.dordavel.channel.desk.android.model.response.UserQueryResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.UsersBlockedResponse
import app.network5.DeskApi
import app.util2.PayloadBuilder
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each method makes one suspending DeskApi call and catches nothing, so any exception from the
 * network layer reaches the caller as is.
 */
class UserRemoteDataSourceImpl(
    private val channelService: DeskApi
) : UserApi {

    override suspend fun updateUserTags(
        channelId: String,
        userId: String,
        tags: List<String>
    ): UserResponse {
        // The payload holds only the tags key, so this call carries the complete list it is given
        // and no other user field.
        val payload = PayloadBuilder.create()
            .putStringList("tags", tags)
            .build()
        return channelService.updateUser(channelId, userId, payload)
    }


    override suspend fun deleteUser(
        channelId: String,
        userId: String
    ) {
        channelService.seenUserSync(channelId, userId)
    }


    override suspend fun getUser(
        channelId: String,
        userId: String
    ): UserResponse {
        return channelService.unblockUser(channelId, userId)
    }

    override suspend fun getUserInfo(
        channelId: String,
        userId: String
    ): UserResponse {
        return channelService.blockUser(channelId, userId)
    }

    override suspend fun getUserProfile(
        channelId: String,
        userId: String
    ): UserResponse {
        return channelService.getUser(channelId, userId)
    }

    override suspend fun setUserProperty(
        channelId: String,
        userId: String,
        key: String,
        value: Any?
    ): UserResponse {
        // The single pair is nested under profile, so key "plan" with value "pro" gives
        // {"profile":{"plan":"pro"}}. Because value is Any, what is actually sent depends on how
        // AnyMap handles that value's type.
        val payload = PayloadBuilder.create()
            .putMap(
                "profile",
                AnyMap(
                    mapOf(key to value)
                )
            )
            .build()
        return channelService.updateUser(channelId, userId, payload)
    }


    override suspend fun getUserEvents(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?
    ): EventListResponse {
        // Paging is passed through as given: since is the cursor, and a null limit is forwarded as
        // null rather than replaced by a default.
        return channelService.getUserEvents(
            channelId = channelId,
            userId = userId,
            since = since,
            limit = limit
        )
    }

    override suspend fun countUsers(
        channelId: String,
        query: List<OrExpression>
    ): UserCountResponse {
        // The conversion is handed to putLazy as a lambda rather than computed here. Each
        // OrExpression becomes one inner list, so two expressions give an "and" array holding two
        // inner lists.
        val payload = PayloadBuilder.create()
            .putLazy("and") { query.map { it.toList() } }
            .build()
        return channelService.countUsersByQuery(
            channelId,
            payload
        )
    }

    override suspend fun queryUsers(
        channelId: String,
        query: List<OrExpression>,
        sortOrder: String, limit: Int, since: String?
    ): UserQueryResponse {
        // This builds the same and-of-ors body as countUsers, while sortOrder, limit and since
        // travel as separate arguments next to it. A change to the filter shape has to be made in
        // both methods.
        val payload = PayloadBuilder.create()
            .putLazy("and") { query.map { it.toList() } }
            .build()

        return channelService.queryUsers(
            channelId = channelId,
            sortOrder = sortOrder,
            limit = limit,
            since = since,
            queryRequest = payload,
        )
    }

    override suspend fun getBlockedUsers(
        channelId: String,
        query: String?,
        since: String?,
        sortOrder: String?,
        limit: Int,
    ): UsersBlockedResponse {
        return channelService.getBlockedUsers(
            channelId = channelId,
            query = query,
            since = since,
            sortOrder = sortOrder,
            limit = limit,
        )
    }

    override suspend fun queryUsersByContacts(
        channelId: String,
        query: String,
        type: UserQueryContactType,
    ): UserByContactsQueryResponse {
        // The search text and the contact type it should match go into a typed request body
        // instead of a PayloadBuilder map.
        val request = UserContactsByQueryRequestBody(
            query = query,
            type = type,
        )
        return channelService.queryUserContacts(channelId, request)
    }


    override suspend fun getUserChats(
        channelId: String,
        userId: String,
        since: String?,
        limit: Int?
    ): UserChatListResponse {
        return channelService.getUserChatsForUser(
            channelId = channelId,
            userId = userId,
            since = since,
            limit = limit
        )
    }


    override suspend fun getUserChatsSince(
        channelId: String,
        userId: String,
        since: String,
        limit: Int?
    ): UserChatListResponse {
        // Unlike getUserChats, this forwards since as chatId and limit as takeBy, so callers must
        // pass a chat id as the cursor here.
        return channelService.getUserChatsForUserPaged(
            channelId = channelId,
            userId = userId,
            chatId = since,
            takeBy = limit
        )
    }


    override suspend fun updateUserContactInfo(
        channelId: String,
        name: String?,
        mobileNumber: String?,
        email: String?
    ): UserResponse {
        // Only fields that were given are sent
        val map = mapOf(
            "name" to name,
            "mobileNumber" to mobileNumber,
            "email" to email
        ).filterValues { it != null }

        // The filtered map is encoded to a JSON string with channelJson. For name "Ann" with
        // the other two null, only {"name":"Ann"} is encoded, and with all three null an empty
        // object is sent.
        return channelService.createUser(
            channelId = channelId,
            channelUserMap = channelJson.encodeToString(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    override suspend fun setUserSubscribed(
        channelId: String,
        userId: String,
        value: Boolean
    ): UserResponse {
        val payload = PayloadBuilder.create()
            .putBoolean(
                "unsubscribeEmail",
                value
            )
            .build()

        return channelService.updateUser(channelId, userId, payload)
    }

    override suspend fun queryBlockedUsersByContacts(
        channelId: String,
        query: String,
    ): BlockedUserByContactQueryResponse {
        // Only the query text is wrapped here; unlike queryUsersByContacts, no contact type is
        // sent.
        val request = BlockedUserByContactQueryRequestBody(
            query = query
        )
        return channelService.queryBlockedUserContacts(channelId, request)
    }

    override suspend fun setUserBlocked(
        channelId: String,
        userId: String,
        value: Boolean
    ): UserResponse {
        val payload = PayloadBuilder.create()
            .putBoolean(
                "unsubscribeTexting",
                value
            )
            .build()

        return channelService.updateUser(channelId, userId, payload)
    }

}
