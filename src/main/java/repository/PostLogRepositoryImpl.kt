/*
 * Passes post log queries to the remote source and returns its response directly. userKey, since
 * and limit may be null and are forwarded as given. Nothing is cached or stored locally.
 */
package repository

import com.dordavel.channel.desk.android.model.response.PostLogsResponse
import app.channel.remote.PostLogDataSource

internal class PostLogRepositoryImpl(
    private val remotePostLogDataSource: PostLogDataSource
) : PostLogRepository {

    override suspend fun getPostLogs(
        channelId: String,
        contactType: String,
        userKey: String,
        since: String?,
        limit: Int?
    ): PostLogsResponse {
        return remotePostLogDataSource.getPostLogs(
            channelId,
            contactType,
            userKey,
            since,
            limit
        )
    }
}
