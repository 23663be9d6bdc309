/*
 * Read-only view of the composer text field: styled text, placeholders, hints, mode, focus,
 * cursor, and an optional range that a suggestion replaces.
 */
package app.chat.input

import android.text.Spannable
import app.composer.MobiusDynamicParam
import kotlinx.collections.immutable.ImmutableList

interface ComposerTextState {

    val isEnabled: Boolean

    val text: Spannable
    val placeholders: ImmutableList<String>
    val hints: ImmutableList<String>

    val mode: MobiusDynamicParam.PlaceHolderType
    val isFocused: Boolean

    val cursor: SendAvailability
    val replaceTargetRange: IntRange?
}
