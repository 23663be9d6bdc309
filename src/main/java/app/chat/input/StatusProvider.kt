/*
 * Supplies a Status2 value; the default provider always reports Closed.
 */
package app.chat.input

import app.chat.input.ParamEditor.Status2

sealed interface StatusProvider {
    val status: Status2

    object DefaultStatusProvider : StatusProvider {
        override val status: Status2 = Status2.Closed
    }
}
