/*
 * Joins a private attachment title holder with a private message placeholder-title state.
 */
package app.ui.text

class AttachmentMessage(
    private val attachment: DefaultTitleHolder = DefaultTitleHolder(),
    private val message: PlaceholderTitleState = PlaceholderTitleState()
)
