/*
 * Contract for loading post logs for one user key, where since and limit are optional.
 */
package repository

import com.dordavel.channel.desk.android.model.response.PostLogsResponse

interface PostLogRepository {
    suspend fun getPostLogs(channelId: String, contactType: String, userKey: String, since: String?, limit: Int?): PostLogsResponse
}
