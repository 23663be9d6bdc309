/*
 * An item of the saved list's event stream, known by the id of the message it is about.
 */
package app.chat.message

interface MessageIdentity {
    val messageId: String
}
