/*
 * The channel's bots by id, and the id of the bot that answers by default (null while none is
 * known).
 */
package io.channel.plugin.android.store

import io.channel.desk.android.domain.model.Bot
import io.channel.plugin.android.store.state.BaseState
import io.channel.plugin.android.store.state.MapState

class BotStore private constructor() {
    val bots = MapState<String, Bot> { it.id }
    val defaultBotId = BaseState<String?>(null)

    companion object {
        private val instance = BotStore()

        @JvmStatic
        fun get(): BotStore = instance
    }
}
