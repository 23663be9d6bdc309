/*
 * Wrapper that kotlinx.serialization reads from a response body holding one channel object.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Channel
import kotlinx.serialization.Serializable

@Serializable
data class ChannelDomainResponse(
    val channel: Channel
)
