/*
 * Serializable wrapper for a response carrying only a list of channels.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Channel
import kotlinx.serialization.Serializable

@Serializable
data class SamlAvailableChannelsResponse(val channels: List<Channel>)
