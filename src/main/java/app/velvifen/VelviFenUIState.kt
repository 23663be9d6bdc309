/*
 * Holds the whole assistant chat screen state as one value: input, suggested prompts, finished
 * messages, chat identity and flags. The reply still in progress sits in `receivingMessage`, apart
 * from `messages`.
 */
package app.velvifen

import app.velvifen.VelviFenMessage2.ReceivingMessage
import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class VelviFenUIState(
    val input: VelviFenInputState,
    val suggestedQuestions: ImmutableList<VelviFenSuggestedPrompt>,
    val messages: ImmutableList<VelviFenMessage2>,
    val velviFenChatId: String?,
    val velviFenChatName: String?,
    val isInitializing: Boolean,
    val receivingMessage: ReceivingMessage?,
    val maxModeAllowed: Boolean,
    val isChannelIdOne: Boolean = false,
    val isVisible: Boolean
) {
    companion object {
        /**
         * `empty()` returns this same instance on every call: no chat id or name, nothing loading,
         * max mode off, not visible.
         */
        private val EMPTY = VelviFenUIState(
            input = VelviFenInputState.empty,
            suggestedQuestions = persistentListOf(),
            messages = persistentListOf(),
            velviFenChatName = null,
            velviFenChatId = null,
            isInitializing = false,
            receivingMessage = null,
            maxModeAllowed = false,
            isVisible = false
        )

        fun empty() = EMPTY
    }
}
