/*
 * The channel's teams by id, as the plug-in's chat screens read them (each team names the
 * operation hours it follows).
 */
package io.channel.plugin.android.store

import io.channel.desk.android.domain.model.Team
import io.channel.plugin.android.store.state.MapState

class TeamStore private constructor() {
    val teams = MapState<String, Team> { it.id }

    companion object {
        private val instance = TeamStore()

        @JvmStatic
        fun get(): TeamStore = instance
    }
}
