/*
 * Attachment states; unlike most neighboring enums, it has no serialization annotations.
 */
package io.channel.desk.android.domain.enumerate

enum class AttachmentState {
    Sendable,
    Empty,
    FileUploading,
    FileUploadError,
}
