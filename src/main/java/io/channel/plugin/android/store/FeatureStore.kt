/*
 * The channel's plan features the plug-in reads: whether it is white-labelled (null until known).
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.state.BaseState

class FeatureStore private constructor() {
    val isWhiteLabelFeatureState = BaseState<Boolean?>(null)

    companion object {
        private val instance = FeatureStore()

        @JvmStatic
        fun get(): FeatureStore = instance
    }
}
