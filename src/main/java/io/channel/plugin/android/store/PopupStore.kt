/*
 * The in-app popup message to show, if any; hidePopup clears it.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.store.state.BaseState

class PopupStore private constructor() {
    val popupMessage = BaseState<PopupMessage?>(null)

    companion object {
        private val instance = PopupStore()

        @JvmStatic
        fun get(): PopupStore = instance
    }
}
