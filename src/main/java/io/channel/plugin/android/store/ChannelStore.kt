/*
 * The channel the plug-in is booted into; null until a boot succeeds, which is how the plug-in
 * tells that it is booted.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.store.state.BaseState

class ChannelStore private constructor() {
    val channelState = BaseState<Channel?>(null)

    companion object {
        private val instance = ChannelStore()

        @JvmStatic
        fun get(): ChannelStore = instance
    }
}
