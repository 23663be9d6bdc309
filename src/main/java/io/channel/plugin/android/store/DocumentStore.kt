/*
 * The patterns of the channel's document web site addresses, so that links to it open inside the
 * plug-in (null until known).
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.state.BaseState

class DocumentStore private constructor() {
    val webSiteUrlRegexes = BaseState<Collection<Regex>?>(null)

    companion object {
        private val instance = DocumentStore()

        @JvmStatic
        fun get(): DocumentStore = instance
    }
}
