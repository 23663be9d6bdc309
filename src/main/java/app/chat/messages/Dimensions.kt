/*
 * Declares an attachment reference that also exposes integer height and width.
 */
package app.chat.messages

import app.chat.messages.RemoteAttachmentRef

interface Dimensions : RemoteAttachmentRef {
    val height: Int
    val width: Int
}
