/*
 * Runs the animated toggle launched when the switch is clicked.
 */
package app.bezier.component

internal class SwitchResetEffect(
    private val state: SwitchState,
) {
    suspend fun run() {
        state.toggleAnimated()
    }
}
