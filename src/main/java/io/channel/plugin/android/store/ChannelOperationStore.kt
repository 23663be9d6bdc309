/*
 * The channel's operations (operating hours, away option, expected response delay) by id.
 */
package io.channel.plugin.android.store

import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.plugin.android.store.state.MapState

class ChannelOperationStore private constructor() {
    val channelOperations = MapState<String, ChannelOperation> { it.id }

    companion object {
        private val instance = ChannelOperationStore()

        @JvmStatic
        fun get(): ChannelOperationStore = instance
    }
}
