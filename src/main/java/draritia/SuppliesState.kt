/*
 * Immutable snapshot of the composer's overlay, media picker, macro preview, dialog and toast that
 * implements ComposerState, and SuppliesStateStore changes it only by copy.
 */
package draritia

import app.chat.input.ChipResult
import app.chat.input.ComposerState
import app.chat.input.InputAction
import app.chat.input.SuggestionState
import app.composer.MessageDelivery
import app.composer.MobiusMediaPickerState

internal data class SuppliesState(
    override val overlayState: SuggestionState?,
    override val mediaPickerState: MobiusMediaPickerState?,
    override val previewMacroItem: MessageDelivery.Macro?,
    override val dialogState: InputAction,
    override val toastState: ChipResult,
) : ComposerState {

    /**
     * Prints under the label MobiusSuppliesStateImpl instead of the class name, listing all five
     * fields.
     */
    override fun toString(): String =
        "MobiusSuppliesStateImpl(overlayState=" + overlayState + ", mediaPickerState=" + mediaPickerState +
            ", previewMacroItem=" + previewMacroItem + ", dialogState=" + dialogState + ", toastState=" +
            toastState + ")"

    companion object {
        private val INITIAL = SuppliesState(
            overlayState = null,
            mediaPickerState = null,
            previewMacroItem = null,
            dialogState = InputAction.Cleared,
            toastState = ChipResult.Dismissed
        )

        /**
         * Every access returns the same INITIAL instance: nothing open, dialog Cleared and toast
         * Dismissed.
         */
        val initialState get() = INITIAL
    }
}
