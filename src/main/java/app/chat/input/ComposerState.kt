/*
 * Exposes the composer's flags for sending, attaching, loading, errors and enablement, plus the
 * draft's text field state.
 */
package app.chat.input

import androidx.compose.foundation.text.input.TextFieldState

interface ComposerState {
    val canSend: Boolean
    val canAttach: Boolean
    val isLoading: Boolean
    val hasError: Boolean
    val isEnabled: Boolean
    val draft: TextFieldState

}
