/*
 * Fetches post logs for one contact by forwarding all five arguments to the desk API by name. A
 * null limit is passed on as null rather than replaced with a default here.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.PostLogsResponse

internal class RemotePostLogDataSource(
    private val channelService: DeskApi,
) : PostLogDataSource {

    override suspend fun getPostLogs(
        channelId: String,
        contactType: String,
        userKey: String,
        since: String?,
        limit: Int?,
    ): PostLogsResponse {
        return channelService.getPostLogs(
            channelId = channelId,
            contactType = contactType,
            userKey = userKey,
            since = since,
            limit = limit,
        )
    }
}
