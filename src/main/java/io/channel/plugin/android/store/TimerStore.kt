/*
 * The current time in milliseconds, as the lifecycle controller last set it; views that show
 * times relative to now follow it.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.state.BaseState

class TimerStore private constructor() {
    val now = BaseState(System.currentTimeMillis())

    companion object {
        private val instance = TimerStore()

        @JvmStatic
        fun get(): TimerStore = instance
    }
}
