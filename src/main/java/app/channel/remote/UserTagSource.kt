/*
 * Declares user tag operations for a channel: searching by query, listing all tags, and creating a
 * tag from a name, a color variant and a description.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.GetUserTagsResponse
import com.dordavel.channel.desk.android.model.response.SearchUserTagsResponse
import com.dordavel.channel.desk.android.model.response.UserTagResponse

interface UserTagSource {
    suspend fun searchUserTags(
        channelId: String,
        query: String,
    ): SearchUserTagsResponse

    suspend fun fetchUserTags(
        channelId: String,
    ): GetUserTagsResponse

    suspend fun createUserTag(
        channelId: String,
        name: String,
        colorVariant: String,
        description: String,
    ): UserTagResponse
}
