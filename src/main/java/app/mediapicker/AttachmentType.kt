/*
 * Enumerates the attachment kinds that the attachment sheet reports to its caller.
 */
package app.mediapicker

enum class AttachmentType {
    Media,
    File,
    Form,
    ActionButton,
    ScheduledMessage;
}
