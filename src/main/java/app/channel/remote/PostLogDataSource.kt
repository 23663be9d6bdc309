/*
 * Declares paged fetching of post logs for one contact, identified by contact type and user key;
 * limit is optional.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.PostLogsResponse

interface PostLogDataSource {
    suspend fun getPostLogs(
        channelId: String,
        contactType: String,
        userKey: String,
        since: String?,
        limit: Int?,
    ): PostLogsResponse
}
