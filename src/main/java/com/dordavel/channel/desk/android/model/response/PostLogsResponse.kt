/*
 * Serializable response carrying post logs, campaigns and one-time messages, plus a nullable next
 * string.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Campaign
import com.dordavel.channel.desk.android.model.api.OneTimeMsg
import com.dordavel.channel.desk.android.model.api.PostLog
import kotlinx.serialization.Serializable

/**
 * No defaults are declared, so every field must appear in the payload, though each may be null.
 */
@Serializable
data class PostLogsResponse(
    val next: String?,
    val postLogs: List<PostLog>?,
    val campaigns: List<Campaign>?,
    val oneTimeMsgs: List<OneTimeMsg>?
)
