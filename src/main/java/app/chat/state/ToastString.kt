/*
 * Wraps raw text as a toast message; toString shows the text.
 */
package app.chat.state

import kotlin.jvm.JvmInline

@JvmInline
value class ToastString(val text: String) : ToastMessage {
    override fun toString(): String {
        return "ToastString(text=$text)"
    }
}
