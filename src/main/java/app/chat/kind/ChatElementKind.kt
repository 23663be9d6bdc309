/*
 * Lists the kinds of element a chat message can carry.
 */
package app.chat.kind

/**
 * Type of Element
 */
enum class ChatElementKind {
    Button, WebPage, File, Reaction, Thread, Broadcasted, RootMessage, Form, MeetClip, Email
}
