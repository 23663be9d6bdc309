/*
 * The channel's managers by id, and the managers currently on duty as operators, in the order the
 * server lists them.
 */
package io.channel.plugin.android.store

import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.store.state.BaseState
import io.channel.plugin.android.store.state.MapState

class ManagerStore private constructor() {
    val managers = MapState<String, Manager> { it.id }
    val operators = BaseState<List<Manager>>(emptyList())

    companion object {
        private val instance = ManagerStore()

        @JvmStatic
        fun get(): ManagerStore = instance
    }
}
