package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.RecentStatus
import com.dordavel.channel.desk.android.model.api.RecentStatusSet
import kotlinx.serialization.Serializable

/**
 * {
 *     "recentStatusSet": null,
 *     "suggestions": []
 * }
 */
@Serializable
data class RecentStatusSetResponse(
    val recentStatusSet: RecentStatusSet?,
    val suggestions: List<RecentStatus>?
)
