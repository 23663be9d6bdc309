/*
 * The messages' translations by their translation key (channel, message and language).
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import io.channel.plugin.android.store.state.MapState

class TranslationStore private constructor() {
    val translation = MapState<String, TranslationInfo> { it.key }

    companion object {
        private val instance = TranslationStore()

        @JvmStatic
        fun get(): TranslationStore = instance
    }
}
