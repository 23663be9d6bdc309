/*
 * Decodes a manager together with its recent status set and a list of suggested recent statuses.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.RecentStatus
import com.dordavel.channel.desk.android.model.api.RecentStatusSet
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * All three fields are nullable, so a body may carry null for any of them.
 */
@Serializable
data class ManagerStatusResponse(
    val manager: Manager?,
    val recentStatusSet: RecentStatusSet?,
    val suggestions: List<RecentStatus>?,
)
