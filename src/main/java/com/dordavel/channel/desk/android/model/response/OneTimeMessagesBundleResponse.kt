/*
 * Serializable, module-internal bundle pairing a list of one-time messages with a list of bots,
 * plus a Long total and a nullable Long next.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.OneTimeMsg
import io.channel.desk.android.domain.model.Bot
import kotlinx.serialization.Serializable

@Serializable
data class OneTimeMessagesBundleResponse(
    val oneTimeMsgs: List<OneTimeMsg>,
    val bots: List<Bot>,
    val total: Long,
    val next: Long?,
)
