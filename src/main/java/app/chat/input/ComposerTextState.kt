/*
 * Read-only view of the composer text field: styled text, placeholders, hints, mode, focus,
 * cursor, and an optional range that a suggestion replaces.
 */
package app.chat.input

import android.text.Spannable
import app.composer.MobiusDynamicParam

interface ComposerTextState {

    val isEnabled: Boolean

    val text: Spannable
    val placeholders: e01.c_2<String>
    val hints: e01.c_2<String>

    val mode: MobiusDynamicParam.PlaceHolderType
    val isFocused: Boolean

    val cursor: SendAvailability
    val replaceTargetRange: ox0.i_2?
}
