/*
 * Reports input as enabled only while the composer is focused and its text is not a SpecialText.
 */
package mobius.input

import app.chat.input.ComposerTextState
import app.chat.text.SpecialText

internal class MobiusInputEnabledCheck {

    suspend operator fun invoke(editorState: ComposerTextState): Boolean {
        return editorState.isFocused()
                && editorState.text !is SpecialText
    }
}
