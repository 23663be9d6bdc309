/*
 * Wraps one Channel in a data class that compares by value and implements SocketData.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.Channel

data class ChannelSocketData(
    val channel: Channel
)
    : SocketData
