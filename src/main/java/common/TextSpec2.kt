/*
 * A text that a screen shows: either text as it is (Idle) or the text of a translation key
 * (ChatTarget), resolved when it is shown.
 */
package common

import app.ui.text.TranslationKey

sealed interface TextSpec2 {
    data class Idle(val text: String) : TextSpec2

    data class ChatTarget(val target: TranslationKey) : TextSpec2
}
