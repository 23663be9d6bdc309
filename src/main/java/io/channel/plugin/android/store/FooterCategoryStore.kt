/*
 * The footers a chat screen can show, by their key, as the server lists them (empty until asked).
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.store.state.MapState

class FooterCategoryStore private constructor() {
    val footerCategoryMap = MapState<String, FooterCategory> { it.key }

    fun isEmpty(): Boolean = footerCategoryMap.isEmpty()

    companion object {
        private val instance = FooterCategoryStore()

        @JvmStatic
        fun get(): FooterCategoryStore = instance
    }
}
