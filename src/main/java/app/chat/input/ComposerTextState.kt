/*
 * Read-only view of the composer text field: styled text, used and recommended macros, placeholder, focus,
 * send availability, the selection and whether Enter is handled.
 */
package app.chat.input

import android.text.Spannable
import app.composer.MobiusDynamicParam
import kotlinx.collections.immutable.ImmutableList

interface ComposerTextState {

    val handleOnEnter: Boolean

    val text: Spannable
    val usedMacroIds: ImmutableList<String>
    val recommendedMacroIds: ImmutableList<String>

    val placeHolder: MobiusDynamicParam.PlaceHolderType
    val isFocused: Boolean

    val inputState: SendAvailability
    val selection: IntRange
}
