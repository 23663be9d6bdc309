/*
 * The channel's operations and the managers operating now.
 */
package com.dordavel.channel.plugin.android.model.repo

import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.Manager

class ChannelOperationsRepo(
    val channelOperations: List<ChannelOperation>? = null,
    val operators: List<Manager>? = null,
)
