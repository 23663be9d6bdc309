/*
 * Holds meet event history bundles together with a nullable Long next.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MeetEventHistoriesResponse(
    val bundles: List<MeetEventHistoryBundle>,
    val next: Long?,
)
