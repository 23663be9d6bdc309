/*
 * Waits for the caller to confirm a user toggle, keeping the switch disabled meanwhile and forcing
 * a resync if confirmation never comes.
 */
package app.bezier.component

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class SwitchToggleEffect(
    private val checkedState: State<Boolean>,
    private val isNotTracking: MutableState<Boolean>,
    private val updateTrigger: MutableState<Boolean>,
) {
    suspend fun emitValue(newChecked: Boolean) {
        if (readCheckedState(checkedState) != newChecked) {
            writeSwitchFlag(isNotTracking, false)
            // If the caller does not confirm the change in time, force a resync with the checked value.
            delay(10_000)
            // Flipping the trigger restarts the keyed effect in Switch, which animates back to the
            // checked value.
            writeSwitchState(updateTrigger, !readSwitchFlag(updateTrigger))
        }
    }
}
