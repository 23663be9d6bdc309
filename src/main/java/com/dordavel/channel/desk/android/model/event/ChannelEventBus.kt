/*
 * Carries a ChannelEvent and an optional mutable payload; @JvmOverloads adds a one-argument Java
 * constructor.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.ChannelEvent

class ChannelEventBus @JvmOverloads constructor(
    val channelEvent: ChannelEvent,
    var `object`: Any? = null
)
