/*
 * Gives the editor state flow a compare-and-set update helper that only transforms Idle states.
 */
package app.profile

import kotlinx.coroutines.flow.MutableStateFlow

// Replaces the state with the result of updateFunction applied to the current Idle state; no-op if not Idle.
internal fun MutableStateFlow<EditorState>.updateState(updateFunction: (EditorState.Idle) -> EditorState) {
    // Each pass re-reads value; compareAndSet fails if another writer changed the flow in between,
    // so the loop repeats until the swap lands.
    while (true) {
        val current = value as? EditorState.Idle ?: return
        val updated = updateFunction(current)
        if (compareAndSet(current, updated)) break
    }
}
