/*
 * Serializable response carrying separate lists of opened and queued badges.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import kotlinx.serialization.Serializable

/**
 * A missing list decodes as empty rather than failing, so callers never see null.
 */
@Serializable
data class BadgesResponse(
    val openedBadges: List<OpenedBadge> = emptyList(),
    val queuedBadges: List<QueuedBadge> = emptyList()
)
