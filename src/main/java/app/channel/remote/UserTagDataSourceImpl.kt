/*
 * Maps the user-tag operations of UserTagSource onto DeskApi calls, one suspending request per
 * method. Searching passes the query straight through, listing adds fixed paging and sort
 * settings, and creation builds a JSON payload from its fields. The only state is the injected
 * API.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.response.GetUserTagsResponse
import com.dordavel.channel.desk.android.model.response.SearchUserTagsResponse
import com.dordavel.channel.desk.android.model.response.UserTagResponse

class UserTagDataSourceImpl(
    private val channelApi: DeskApi
) : UserTagSource {
    override suspend fun searchUserTags(
        channelId: String, 
        query: String
    ): SearchUserTagsResponse {
        return channelApi.searchUserTags(channelId = channelId, query = query)
    }

    override suspend fun fetchUserTags(
        channelId: String
    ): GetUserTagsResponse {
        // Fetches the whole list in one request, capped at 1000 tags, with no query and ordered by
        // key ascending; searchCriteria is always sent as the fixed value 3.
        return channelApi.getUserTags(
            channelId = channelId,
            limit = 1000,
            query = null,
            sortBy = "key",
            sortDirection = "asc",
            searchCriteria = 3
        )
    }

    override suspend fun createUserTag(
        channelId: String,
        name: String,
        colorVariant: String,
        description: String
    ): UserTagResponse {
        val body = PayloadBuilder.create()
            .putString("name", name)
            .putString("colorVariant", colorVariant)
            .putString("description", if (description.isEmpty()) null else description)
            .build()

        return channelApi.createUserTag(channelId = channelId, body = body)
    }
}
