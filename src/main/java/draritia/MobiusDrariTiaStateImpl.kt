/*
 * Immutable ComposerState snapshot for the DrariTia composer: the draft TextFieldState plus flags
 * for applied response, undo, redo, AI processing and focus, with the ComposerState properties
 * read from those flags. Flag changes are made with copy, which keeps the same TextFieldState.
 */
package draritia

import androidx.compose.foundation.text.input.TextFieldState
import app.chat.input.ComposerState
import app.chat.input.MessageContent2

data class MobiusDrariTiaStateImpl(
    val textFieldState: TextFieldState,
    val isResponseApplied: Boolean,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val isAiProcessing: Boolean,
    val isFocused: Boolean
) : ComposerState {
    companion object {
        private val EMPTY = MobiusDrariTiaStateImpl(
            textFieldState = TextFieldState(),
            isResponseApplied = false,
            canUndo = false,
            canRedo = false,
            isAiProcessing = false,
            isFocused = false
        )

        /**
         * Returns a copy of EMPTY with its own new TextFieldState each time, so no draft is
         * shared between holders.
         */
        val empty: MobiusDrariTiaStateImpl
            get() = EMPTY.copy(textFieldState = TextFieldState())

        /**
         * Only TextContent seeds the draft, from aiPrompt or an empty string, and sets
         * isResponseApplied from isDrariTiaUsed; every other content type starts from empty.
         */
        fun create(initialInputParam: MessageContent2): MobiusDrariTiaStateImpl {
            when (initialInputParam) {
                is MessageContent2.TextContent -> {
                    return MobiusDrariTiaStateImpl(
                        textFieldState = TextFieldState(initialInputParam.aiPrompt ?: ""),
                        isResponseApplied = initialInputParam.isDrariTiaUsed,
                        canUndo = false,
                        canRedo = false,
                        isAiProcessing = false,
                        isFocused = false
                    )
                }
                else -> return empty
            }
        }
    }

    override val canSend: Boolean
        get() = isFocused

    override val canAttach: Boolean
        get() = canRedo
    override val isLoading: Boolean
        get() = isResponseApplied

    override val hasError: Boolean
        get() = isAiProcessing

    override val isEnabled: Boolean
        get() = canUndo

    override val draft: TextFieldState
        get() = textFieldState
}
