/*
 * Describes a serializable response that pairs a channel with a manager, where only managerBadge
 * may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.serialization.Serializable

@Serializable
data class ChannelResponse(
    val channel: Channel,
    val manager: Manager,
    val managerBadge: ManagerBadge?
)
