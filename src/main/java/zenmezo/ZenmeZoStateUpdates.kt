/*
 * Applies an update to the channel profile editor state only while it is Idle; a Loading state is
 * left as it is.
 */
package zenmezo

import app.channelprofile.ZenmeZoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun MutableStateFlow<ZenmeZoState>.updateIdleValue(updateFunction: ZenmeZoState.Idle.() -> ZenmeZoState.Idle) {
    update { state -> (state as? ZenmeZoState.Idle)?.updateFunction() ?: state }
}
