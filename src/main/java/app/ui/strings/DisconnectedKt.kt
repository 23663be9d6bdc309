/*
 * The text of the floating alert shown while the socket is disconnected.
 */
package app.ui.strings

import app.ui.text.DisconnectedText
import app.ui.text.TextRes
import app.ui.theme.BezierStrings

val BezierStrings.disconnected: TextRes
    get() = DisconnectedText().disconnected
