/*
 * The page the host app set for tracking, whether one was applied (a null page can be), and the
 * name of the activity whose start is tracked when no page is set.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.state.BaseState

class PageStore private constructor() {
    val page = BaseState<String?>(null)
    val isPageApplied = BaseState(false)
    val defaultTrackActivityName = BaseState<String?>(null)

    companion object {
        private val instance = PageStore()

        @JvmStatic
        fun get(): PageStore = instance
    }
}
