/*
 * Chooses the overlay lookup for the composer mode. Text and DrariTia share the text overlay, and
 * Custom does nothing.
 */
package mobius.input

import app.chat.input.ComposerMode

class FindOverlayCoroutine(
    private val mode: ComposerMode,
    private val viewModel: MobiusInputContainerViewModel,
) {
    suspend fun run() {
        when (mode) {
            ComposerMode.Text -> viewModel.runFindTextOverlay()
            ComposerMode.DrariTia -> viewModel.runFindTextOverlay()
            ComposerMode.Command -> viewModel.runFindCommandOverlay()
            ComposerMode.Custom -> Unit
        }
    }
}
