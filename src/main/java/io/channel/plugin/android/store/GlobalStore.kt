/*
 * The plug-in's own state: whether it is booted, whether one of its screens (the messenger) is in
 * front, and whether the server found this version of it unsupported.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.state.BaseState

class GlobalStore private constructor() {
    val bootState = BaseState(false)
    val messengerState = BaseState(false)
    val isUnsupportedVersion = BaseState(false)

    companion object {
        private val instance = GlobalStore()

        @JvmStatic
        fun get(): GlobalStore = instance
    }
}
