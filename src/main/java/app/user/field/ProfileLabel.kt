/*
 * The label of a profile field handed to an editor: a schema's own name as text, or a
 * translatable resource.
 */
package app.user.field

import app.ui.text.TextRes

sealed interface ProfileLabel {
    data class Text(val text: String) : ProfileLabel

    data class Res(val textRes: TextRes) : ProfileLabel
}
