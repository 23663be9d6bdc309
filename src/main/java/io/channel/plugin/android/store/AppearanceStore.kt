/*
 * The colour scheme the host app chose for the plug-in; with none chosen, the device's own.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.state.BaseState

class AppearanceStore private constructor() {
    val appearance = BaseState<Appearance?>(Appearance.SYSTEM)

    companion object {
        private val instance = AppearanceStore()

        @JvmStatic
        fun get(): AppearanceStore = instance

        @JvmStatic
        fun getCurrentAppearance(): Appearance = instance.appearance.get() ?: Appearance.SYSTEM
    }
}
