/*
 * Applies an update to the editor state only while it is Idle; a Loading state is left as it is.
 */
package managerprofile

import app.profile.EditorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun MutableStateFlow<EditorState>.updateIdleValue(updateFunction: EditorState.Idle.() -> EditorState.Idle) {
    update { state -> (state as? EditorState.Idle)?.updateFunction() ?: state }
}
