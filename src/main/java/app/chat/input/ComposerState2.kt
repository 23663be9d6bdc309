/*
 * Groups the composer's chip, media picker, result, suggestion popup and option states into one
 * read-only view.
 */
package app.chat.input

import app.composer.MobiusMediaPickerState
import app.composer.MessageDelivery.Macro2

interface ComposerState2 {
    val chipState: InputAction
    val suggestions: MobiusMediaPickerState
    val result: ChipResult
    val suggestion: SuggestionState?
    val options: Macro2?
}
