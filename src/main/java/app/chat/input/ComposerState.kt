/*
 * Exposes the composer's flags for sending, attaching, loading, errors and enablement, plus a
 * draft typed as DeskDaggerComponent.
 */
package app.chat.input

import injection.DeskDaggerComponent

sealed interface ComposerState {
    val canSend: Boolean
    val canAttach: Boolean
    val isLoading: Boolean
    val hasError: Boolean
    val isEnabled: Boolean
    val draft: DeskDaggerComponent

}
